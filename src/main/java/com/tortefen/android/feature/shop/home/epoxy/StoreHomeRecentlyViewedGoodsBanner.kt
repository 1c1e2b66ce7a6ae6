/*
 * Banner view for a recently viewed product that shows brand and product names and a rounded,
 * center-cropped thumbnail loaded with Glide. Each thumbnail load first hides the overlay view.
 * The overlay is shown again from the request's onLoaded callback, so it appears only after that
 * callback runs for the new image.
 */
package com.tortefen.android.feature.shop.home.epoxy

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.databinding.ViewStoreHomeRecentlyViewedGoodsBannerBinding
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.invisible
import com.tortefen.common.extensions.onLoaded
import com.tortefen.common.util.visible

class StoreHomeRecentlyViewedGoodsBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    private val binding: ViewStoreHomeRecentlyViewedGoodsBannerBinding =
        ViewStoreHomeRecentlyViewedGoodsBannerBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * Built once and reused by every load. Enabling cross-fade makes the placeholder fade out
     * while the image fades in.
     */
    private val imageOptions = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    fun setBrandName(text: CharSequence?) {
        binding.brandName.text = text
    }

    fun setGoodsName(text: CharSequence?) {
        binding.goodsName.text = text
    }

    fun setGoodsThumbnail(imageUrl: String?) {
        // Hidden before the new request so a reused view does not show the previous overlay over
        // the placeholder.
        binding.goodsThumbnailOverlay.invisible()
        var request = Glide.with(this)
            .load(imageUrl)
            .thumbnail(0.2f)
            .transform(CenterCrop(), RoundedCorners(dpToPx(4)))
            .placeholder(R.drawable.shape_placeholder_image_viewer_h140)
            .transition(DrawableTransitionOptions.withCrossFade(imageOptions))

        // onLoaded returns a request, and it is reassigned so that the request with the callback
        // is the one passed to into.
        request = request.onLoaded {
            binding.goodsThumbnailOverlay.visible()
        }

        request.into(binding.goodsThumbnail)
    }

    fun setOnClick(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    /**
     * A null Rect leaves the padding unchanged. The inner call goes to the four-int
     * View.setPadding, not back to this method.
     */
    fun setPadding(padding: Rect?) {
        padding?.let {
            setPadding(it.left, it.top, it.right, it.bottom)
        }
    }
}
