/*
 * A small hashtag card with 8 dp corners showing a label and a thumbnail with a gradient. It
 * reports its own position when tapped. The position field is set separately from setOnClick, and
 * the click handler reads the field each time.
 */
package com.tortefen.android.feature.shared.design

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.binding.DesignHashtagCardSmallBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.onResourceReady
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible

class HashtagCardSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding = DesignHashtagCardSmallBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        cardElevation = 0f
        radius = dipIntToPixels(8).toFloat()
        foreground = ContextCompat.getDrawable(context, R.drawable.btn_gray_rect)
    }

    fun setHashtagLabel(label: CharSequence?) {
        // The label is shown with "#" in front: "cake" becomes "#cake".
        binding.tvHashtagLabel.text = "#" + label
    }

    /**
     * Passing null still sets a listener, so the card keeps reacting to taps but calls nothing.
     */
    fun setOnClick(onClick: ((position: Int?) -> Unit)?) {
        setOnClickListener {
            // position is read when the tap happens, not when setOnClick runs, so setting position
            // later still reaches the callback.
            onClick?.invoke(position)
        }
    }

    fun setThumbnail(url: String?) {
        // Same order as the other cards: the gradient is hidden first and shown again only in the
        // onResourceReady block.
        binding.vGradient.setInvisible()
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.shape_placeholder_thumbnail_image_normal)
            .error(R.color.gray300)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .onResourceReady { binding.vGradient.setVisible() }
            .into(binding.thumbnail)
    }

    /**
     * Stays null until a caller sets it, and in that case the click callback receives null.
     */
    var position: Int? = null
}
