/*
 * Shows one guide image by id: loadImage has Glide fetch the id's original-size URL into this view
 * and, when the resource is ready, reports the id through onLoaded. Set imageId and onLoaded
 * before calling loadImage.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.guide

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.tortefen.common.ImageUrls
import com.tortefen.common.util.onResourceReady

class ReviewEditorGuideImage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    var imageId: String? = null
    var onLoaded: ((imageId: String) -> Unit)? = null

    init {
        adjustViewBounds = true
    }

    fun setViewVisible(isVisible: Boolean?) {
        this.visibility = if (isVisible == true) View.VISIBLE else View.GONE
    }

    fun loadImage() {
        Glide.with(this).load(imageId?.let { ImageUrls.instance.originalUrl(it) }).onResourceReady {
            // imageId is read when the load finishes, so if it changed meanwhile the newer id is
            // reported.
            imageId?.let { itId ->
                onLoaded?.invoke(itId)
            }
        }.into(this)
    }
}
