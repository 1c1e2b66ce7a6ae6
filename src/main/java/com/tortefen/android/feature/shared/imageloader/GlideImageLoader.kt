/*
 * Loads images into ImageViews through one Glide RequestManager, building each request in the same
 * order: source (path or Drawable), then a crop or corner transformation, then a cross-fade, then
 * the target view. Instances come only from the companion `with` functions, which bind the
 * RequestManager to an Activity or Context so requests follow Glide's handling for that object.
 * The round-rect methods choose between a bordered RoundedCornersTransformation and a plain
 * RoundedCorners based on borderWidth. Beyond the RequestManager no state is kept, so calls are
 * independent of each other.
 */
package com.tortefen.android.feature.shared.imageloader

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.tortefen.common.image.RoundedCornersTransformation

class GlideImageLoader private constructor(private val requestManager: RequestManager) : ImageLoader {

    companion object {
        fun with(activity: Activity): GlideImageLoader {
            val requestManager = Glide.with(activity)
            return GlideImageLoader(requestManager)
        }

        /**
         * Covers any non-Activity Context; an Activity argument resolves to the more specific
         * overload above.
         */
        fun with(context: Context): GlideImageLoader {
            val requestManager = Glide.with(context)
            return GlideImageLoader(requestManager)
        }
    }

    /**
     * centerCrop scales the image to fill the view and crops whatever overflows, so the view's
     * bounds decide what is visible.
     */
    override fun loadImage(path: String, imageView: ImageView) {
        requestManager.load(path)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
    }

    override fun loadRoundRect(drawable: Drawable, imageView: ImageView, radius: Int, borderWidth: Int, borderColor: Int, overrideWidth: Int, overrideHeight: Int) {
        // A border is drawn only when borderWidth > 0; zero or negative falls back to RoundedCorners(radius).
        val transformation: BitmapTransformation = when {
            borderWidth > 0 -> RoundedCornersTransformation(radius).also {
                it.setBorderWidth(borderWidth)
                it.setBorderColor(borderColor)
            }
            else -> RoundedCorners(radius)
        }
        val options = RequestOptions().transform(transformation) as RequestOptions

        // Both sizes must be nonzero to fix the decode size; for example, 200 by 0 (the interface
        // default for height) skips the override and leaves Glide to size from the view.
        if (overrideWidth != 0 && overrideHeight != 0) {
            options.override(overrideWidth, overrideHeight)
        }

        requestManager.load(drawable)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
    }

    /**
     * Picks the transformation the same way as the Drawable overload, but has no size override.
     */
    override fun loadRoundRect(path: String, imageView: ImageView, radius: Int, borderWidth: Int, borderColor: Int) {
        val transformation: BitmapTransformation = when {
            borderWidth > 0 -> RoundedCornersTransformation(radius).also {
                it.setBorderWidth(borderWidth)
                it.setBorderColor(borderColor)
            }
            else -> RoundedCorners(radius)
        }

        requestManager.load(path)
                .apply(RequestOptions().transform(transformation))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
    }

    /**
     * Not declared on ImageLoader, so callers must hold a GlideImageLoader to use the circle
     * loaders.
     */
    fun loadCircle(drawable: Drawable, imageView: ImageView) {
        requestManager.load(drawable)
                .apply(RequestOptions().circleCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
    }

    fun loadCircle(path: String, imageView: ImageView) {
        requestManager.load(path)
                .apply(RequestOptions().circleCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
    }
}
