/*
 * Shows one image, scaled to fit, filling a ConstraintLayout. The child image view is built while
 * the properties initialize and added to the layout in init. Its image is then loaded through a
 * Glide-backed loader each time setImageUrl gets a non-empty URL.
 */
package com.tortefen.android.photopicker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import com.tortefen.android.feature.shared.imageloader.GlideImageLoader
import com.tortefen.android.feature.shared.imageloader.ImageLoader
import com.tortefen.android.widget.imageview.GlideImageView

class PhotoDetailImageCheckView(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private var imageView: GlideImageView? = createImageView()
    private val imageLoader: ImageLoader

    init {
        addView(imageView)

        imageLoader = GlideImageLoader.with(context)
    }

    /**
     * Image View 생성 및 Constraint 설정
     */
    private fun createImageView(): GlideImageView = GlideImageView(getContext()).also {
        // Zero width and height with all four edges tied to the parent make the image view take
        // the full size of this layout.
        it.layoutParams = ConstraintLayout.LayoutParams(0, 0).also { params ->
            params.topToTop = PARENT_ID
            params.bottomToBottom = PARENT_ID
            params.leftToLeft = PARENT_ID
            params.rightToRight = PARENT_ID
        }
        it.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /**
     * 이미지 로딩
     */
    fun setImageUrl(url: String?) {
        // A null or empty URL is ignored, so whatever image was shown before stays.
        if (!url.isNullOrEmpty() && imageView != null) {
            imageLoader.loadImage(url, imageView!!)
        }
    }
}
