/*
 * Shows one goods image as a fixed 140dp square card with rounded corners. The image is loaded
 * with Glide into the thumbnail view. The overlay is hidden at the start of each load and shown
 * again from the onResourceReady callback, so it never sits over the placeholder. Clicks are
 * handled by the card's root view.
 */
package com.tortefen.ui.epoxy.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.DrawableIds
import app.ui.binding.CardCarouselBrandGoodsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.onResourceReady
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible

class CardCarouselBrandGoods @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CardCarouselBrandGoodsBinding

    /**
     * The size is converted from dp to pixels once, when the view is built, and onMeasure uses it
     * on every pass.
     */
    private val thumbnailSize = dipIntToPixels(140)
    /**
     * Cross-fade is enabled, so the placeholder fades out while the loaded image fades in, rather
     * than staying under it.
     */
    private val transitionOptions =
        DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CardCarouselBrandGoodsBinding.inflate(inflater, this)
    }

    /**
     * The parent's measure specs are ignored: the card is always exactly thumbnailSize wide and
     * high, whatever the layout asks for.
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

    fun setGoodsThumbnail(url: String?) {
        // Hidden first, so a reused card doesn't keep the overlay from its previous image while
        // the new image loads.
        binding.goodsThumbnailOverlay.setGone()
        Glide.with(this)
            .load(url)
            .placeholder(DrawableIds.shape_placeholder_rounded_rect_4_image_viewer_h140)
            .transform(CenterCrop(), RoundedCorners(dipIntToPixels(4)))
            .transition(DrawableTransitionOptions.withCrossFade(transitionOptions))
            .onResourceReady {
                // Runs from the onResourceReady callback, so the overlay is tied to the image
                // being delivered.
                binding.goodsThumbnailOverlay.setVisible()
            }
            .into(binding.goodsThumbnail)
    }
}
