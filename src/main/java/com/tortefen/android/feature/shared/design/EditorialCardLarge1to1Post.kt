/*
 * A post card with 10 dp rounded corners showing a cover with a gradient, an author avatar, a
 * nickname, a title and an optional badge. Each setter writes straight into the binding. The two
 * image setters start independent Glide loads, so they can be called in any order.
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
import com.tortefen.android.binding.DesignEditorialCardLarge1to1PostBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.onResourceReady
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible

class EditorialCardLarge1to1Post @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    /**
     * Uses the layout inflater from the system service, with this card passed as the parent.
     */
    private val binding = DesignEditorialCardLarge1to1PostBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        cardElevation = 0f
        radius = dipIntToPixels(10).toFloat()
        foreground = ContextCompat.getDrawable(context, R.drawable.btn_gray_rect)
    }

    /**
     * The image is circle-cropped. A grey circle shows while it loads, and a profile drawable
     * shows if the load fails.
     */
    fun setAvatar(url: String?) {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.shape_circle_gray_200)
            .error(R.drawable.profile_140x140)
            .transition(DrawableTransitionOptions.withCrossFade())
            .circleCrop()
            .into(binding.avatar)
    }

    /**
     * The badge is hidden with setInvisible rather than being removed. Calling this with true
     * again makes it visible.
     */
    fun setBadgeVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.ivBadge.setVisible()
        } else {
            binding.ivBadge.setInvisible()
        }
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setCover(url: String?) {
        // The gradient is hidden for each new cover and shown again only in the onResourceReady
        // block. A failed load, which shows the grey error colour, goes through that block only if
        // the helper also runs it on errors.
        binding.vGradient.setInvisible()
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.shape_placeholder_thumbnail_image_normal)
            .error(R.color.gray300)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .onResourceReady { binding.vGradient.setVisible() }
            .into(binding.cover)
    }

    fun setNickname(nickname: CharSequence?) {
        binding.tvNickname.text = nickname
    }
    fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
    }
}
