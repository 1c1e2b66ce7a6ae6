/*
 * Shows one sticker image, loaded by URL through Glide, inside a padded frame fixed at 76 dp tall,
 * and reports the shown bitmap on click. Each setStickerUrl call clears the previous load before
 * starting a new one, so only the latest URL's image lands in the inner image view.
 */
package com.tortefen.android.feature.photopicker.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tortefen.common.util.dipIntToPixels

/**
 * Sticker View 컴포넌트
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built without the frame's attrs and defStyleAttr, so the XML attributes apply only to the
     * frame.
     */
    private val imageView = AppCompatImageView(context).also { addView(it) }

    private var stickerTarget: CustomTarget<Drawable>? = null

    init {
        setPadding(dipIntToPixels(11), dipIntToPixels(8), dipIntToPixels(11), dipIntToPixels(8))
    }

    /**
     * Height is forced to exactly 76 dp whatever the parent asks; width keeps the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(76), View.MeasureSpec.EXACTLY)
        )
    }

    fun setStickerClickListener(clickListener: ((Bitmap?) -> Unit)?) {
        // A null listener is ignored, leaving any earlier click listener in place.
        clickListener?.let { listener ->
            setOnClickListener {
                // Null before a load finishes or when Glide delivers a drawable that is not a
                // BitmapDrawable.
                val bitmap = (imageView.drawable as? BitmapDrawable)?.bitmap
                listener.invoke(bitmap)
            }
        }
    }

    fun setStickerUrl(stickerUrl: String) {
        // Clearing the old target stops a slower earlier request from replacing a newer sticker.
        stickerTarget?.let { Glide.with(this).clear(it) }
        stickerTarget = Glide.with(this)
            .load(stickerUrl)
            .fitCenter()
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    imageView.setImageDrawable(resource)
                    // Remeasures so the frame can fit the new drawable's size.
                    requestLayout()
                }
            })
    }
}
