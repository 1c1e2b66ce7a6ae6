/*
 * An image view that loads a `Picture` through Glide at a fixed 640-size resized URL, with a white
 * placeholder and a cross-fade. It satisfies `VideoPlayerHost` with methods that do nothing,
 * because a still image has no playback to pause or resume.
 */
package com.tortefen.ui.designsystem.imageviewer.n1grid

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.ColorIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.common.image.ImageSize
import com.tortefen.network.model.media.Picture

class ImageItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), VideoPlayerHost {

    private val imageSize = ImageSize.S_640.pixelSize

    override fun setVisibleInWindow(visible: Boolean) = Unit
    override fun setVisibleHint(visible: Boolean) = Unit

    fun loadPicture(picture: Picture, isSlow: Boolean) {
        // A slow item is center-cropped to fill the view, and every other item is fit-centered so
        // the whole image stays visible.
        if (isSlow) {
            Glide.with(this)
                .load(picture.getResizedRatioUrl(imageSize))
                .centerCrop()
                .placeholder(ColorIds.white)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this)
        } else {
            Glide.with(this)
                .load(picture.getResizedRatioUrl(imageSize))
                .placeholder(ColorIds.white)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this)
        }
    }
}
