/*
 * A flat card with 10 dp rounded corners showing a badge label, a title and a cover image with a
 * gradient over it. Callers fill it through the setters, and setCover may be called again.
 */
package com.tortefen.android.feature.shared.design

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.binding.EditorialCardLargeBinding3
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.onResourceReady
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible

class EditorialCardLarge16to9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    /**
     * Uses the layout inflater from the system service, with this card passed as the parent.
     */
    private val binding = EditorialCardLargeBinding3.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        // Zero elevation removes the card shadow. The foreground drawable is painted over all of
        // the card's content.
        cardElevation = 0f
        radius = dipIntToPixels(10).toFloat()
        foreground = ContextCompat.getDrawable(context, R.drawable.btn_gray_rect)
    }

    fun setBadgeLabel(label: CharSequence) {
        binding.badgeText.text = label
    }

    /**
     * The listener goes on the whole card, so a tap anywhere on it, including the cover, triggers
     * it.
     */
    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setCover(url: String?) {
        // The gradient is hidden before each load, so a gradient left from an earlier cover does
        // not sit over the placeholder. The onResourceReady block shows it again only when an
        // image is ready.
        binding.gradientView.setInvisible()
        // Glide scopes the request to this view, so calling setCover again starts a new load into
        // the same coverImage.
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.shape_placeholder_thumbnail_image_normal)
            .error(R.color.gray300)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .onResourceReady {
                binding.gradientView.setVisible()
            }
            .into(binding.coverImage)
    }

    fun setTitle(title: CharSequence?) {
        binding.titleText.text = title
    }

}
