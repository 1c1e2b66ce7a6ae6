/*
 * Sizes a coupon image to the screen width using the picture's ratio and loads a resized copy with
 * Glide. Callers set picture first and then call bindPicture, which also binds the picture's
 * links.
 */
package com.tortefen.android.feature.shop.catalog

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.feature.store.CouponImageView
import com.tortefen.common.image.ImageSize
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.media.Picture

class CatalogDetailCouponView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CouponImageView(context, attrs, defStyleAttr) {

    private val screenWidth: Int = ScreenUtils.DisplayHelper.getScreenWidth(context)

    var picture: Picture? = null

    init {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    fun bindPicture() {
        // Nothing happens while no picture is set.
        val picture = picture ?: return

        val ratio = picture.originalRatio
        val size = ImageSize.S_640.value()
        // The requested image is scaled from the S_640 size, the view itself from the screen width.
        val resizeHeight: Int
        val viewHeight: Float
        // Orientation 1 multiplies by the ratio and any other value divides by it. With a screen
        // 1080 px wide and a ratio of 1.5, the view is 1620 px tall in the first case and 720 px
        // in the second.
        if (picture.orientation == 1) {
            resizeHeight = (size * ratio).toInt()
            viewHeight = screenWidth * ratio
        } else {
            resizeHeight = (size / ratio).toInt()
            viewHeight = screenWidth / ratio
        }
        // Writes into the existing layoutParams, so the view must already have layout params.
        layoutParams.height = viewHeight.toInt()

        // If the size or the computed height is zero, no resize URL is requested. The parent's
        // loadPicture is used with the current width instead.
        if (size != 0 && resizeHeight != 0) {
            Glide.with(this)
                    .load(picture.getResizeUrl(size, resizeHeight))
                    .fitCenter()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.color.gray100)
                    .into(this)
        } else {
            loadPicture(picture, width)
        }
        bindLinks(picture.links)
    }
}
