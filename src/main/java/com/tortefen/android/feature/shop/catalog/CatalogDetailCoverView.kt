/*
 * An image view stretched with FIT_XY that loads URLs through GlideImageView.loadImage. Its size
 * is set in pixels by callers.
 */
package com.tortefen.android.feature.shop.catalog

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.Px
import com.tortefen.android.widget.imageview.GlideImageView

class CatalogDetailCoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : GlideImageView(context, attrs, defStyleAttr) {

    fun setImageUrl(url: String?) {
        loadImage(url)
    }

    init {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    /**
     * Both size setters change the existing layoutParams, so they need layout params before they
     * are called.
     */
    fun setHeight(@Px height: Int) {
        layoutParams.height = height
    }

    fun setWidth(@Px width: Int) {
        layoutParams.width = width
    }
}
