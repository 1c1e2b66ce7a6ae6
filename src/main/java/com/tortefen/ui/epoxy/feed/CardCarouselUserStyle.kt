/*
 * Shows a user style image as a fixed 140dp square card with rounded corners.
 * setUserStyleThumbnail hides the overlay, loads the image with Glide, and shows the overlay again
 * from the onResourceReady callback. This load uses Glide's default cross-fade, with no custom
 * factory. Clicks go to the card's root view.
 */
package com.tortefen.ui.epoxy.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.DrawableIds
import app.ui.binding.UserStyleCardBinding as CardCarouselUserStyleBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.onResourceReady
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible

class CardCarouselUserStyle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CardCarouselUserStyleBinding

    /**
     * The value is in pixels, converted from 140dp once, and onMeasure reuses it for both
     * dimensions.
     */
    private val thumbnailSize = dipIntToPixels(140)

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CardCarouselUserStyleBinding.inflate(inflater, this)
    }

    /**
     * The parent's constraints are dropped, so the card is always an exact thumbnailSize square.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(thumbnailSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(thumbnailSize, MeasureSpec.EXACTLY)
        )
    }

    fun setOnItemClick(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setUserStyleThumbnail(url: String?) {
        // Reset before each load, so the overlay left from an earlier bind never shows over the
        // placeholder.
        binding.userStyleThumbnailOverlay.setGone()
        Glide.with(this)
            .load(url)
            .placeholder(DrawableIds.shape_placeholder_rounded_rect_4_image_viewer_h140)
            .transform(CenterCrop(), RoundedCorners(dipIntToPixels(4)))
            .transition(DrawableTransitionOptions.withCrossFade())
            .onResourceReady {
                // Shown only from the callback, which keeps the overlay tied to the loaded image.
                binding.userStyleThumbnailOverlay.setVisible()
            }
            .into(binding.userStyleThumbnail)
    }
}
