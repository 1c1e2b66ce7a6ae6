/*
 * Rounded, flat card showing a cover image, a badge, a title and a gradient mask, with a 16:9
 * height worked out from the screen width. The cover loader makes the mask visible once an image
 * is ready, and hideGradientMask hides it again. The other setters copy text or the click listener
 * straight onto the bound views.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredcontents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.binding.EditorialCardLargeBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.onResourceReady
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible
import com.tortefen.common.utils.ScreenUtils

class RectangleFeaturedView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    /**
     * Inflates the layout and attaches it under this card.
     */
    private val binding = EditorialCardLargeBinding.inflate(
        getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * No shadow, 10dp corners, and a foreground drawable drawn over the children.
     */
    init {
        cardElevation = 0.0f
        radius = dipIntToPixels(10).toFloat()
        foreground = ContextCompat.getDrawable(context, R.drawable.btn_gray_rect)
    }

    fun hideGradientMask() {
        binding.gradientMaskView.setInvisible()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Uses screen width less 16dp on each side, not the measured width. Example: a 1080px
        // screen at density 3 gives 1080 - 96 = 984, so the height is 984 × 9 / 16 = 553.5,
        // truncated to 553px.
        val width = ScreenUtils.getScreenWidth(context) - (2 * dipIntToPixels(16))
        val finalHeightSpec = View.MeasureSpec.makeMeasureSpec((width * 9f / 16).toInt(), View.MeasureSpec.EXACTLY)

        super.onMeasure(widthMeasureSpec, finalHeightSpec)
    }

    fun setBadgeTitle(badgeTitle: CharSequence?) {
        binding.badgeView.text = badgeTitle
    }

    fun setCoverImageUrl(url: String?) {
        // While loading, a placeholder shows; a quarter-size thumbnail may appear first and then
        // cross-fade to the full image, center-cropped. On failure the gray300 color shows and the
        // mask stays as it was.
        Glide.with(this).load(url)
                .error(R.color.gray300)
                .placeholder(R.drawable.shape_placeholder_thumbnail_image_normal)
                .thumbnail(0.25f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .onResourceReady { binding.gradientMaskView.setVisible() }
                .into(binding.coverView)
    }

    fun setOnClick(clickListener: View.OnClickListener?) {
        setOnClickListener(clickListener)
    }

    fun setTitle(title: CharSequence?) {
        binding.titleView.text = title
    }
}
