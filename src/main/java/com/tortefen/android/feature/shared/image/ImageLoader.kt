/*
 * Wraps one Glide RequestManager bound to the given context and sends most loads through into.
 * That method always center-crops, optionally rounds the corners with or without a border,
 * optionally fixes the decode size, and cross-fades the result. The factory object and both
 * companion methods build the same kind of instance. The public overloads differ only in source
 * (URL or drawable) and in which of these options they pass. loadDrawable and loadProfileImage
 * bypass into: the first applies no transform or transition, and the second circle-crops instead.
 */
package com.tortefen.android.feature.shared.image

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.common.image.RoundedCornersTransformation
import android.graphics.Bitmap

/**
 * Loads the store's images into their views with Glide: cropped to the view, with rounded corners
 * and a border when asked, and cross-faded in.
 */
class ImageLoader private constructor(private val requestManager: RequestManager) {

    object ImageLoaderFactory {
        /**
         * Glide.with ties the requests to the context's lifecycle, so a loader made from an
         * Activity stops its loads when that Activity is destroyed.
         */
        fun create(context: Context): ImageLoader = ImageLoader(Glide.with(context))
    }

    companion object {
        fun create(context: Context): ImageLoader = ImageLoaderFactory.create(context)

        fun from(context: Context): ImageLoader = ImageLoaderFactory.create(context)
    }

    fun load(
        url: String?,
        imageView: ImageView,
        cornerRadius: Int = 0,
        borderWidth: Int = 0,
        borderColor: Int = Color.TRANSPARENT
    ) {
        into(requestManager.load(url), imageView, cornerRadius, borderWidth, borderColor, 0, 0)
    }

    /**
     * The image is decoded at originalImageWidth x originalImageHeight before it is cropped.
     */
    fun load(
        url: String?,
        imageView: ImageView,
        cornerRadius: Int,
        strokeWidth: Int,
        strokeColor: Int,
        originalImageWidth: Int,
        originalImageHeight: Int
    ) {
        into(requestManager.load(url), imageView, cornerRadius, strokeWidth, strokeColor, originalImageWidth, originalImageHeight)
    }

    /**
     * Same pipeline as a URL load, but never with a border or a fixed decode size.
     */
    fun load(drawable: Drawable, imageView: ImageView, cornerRadius: Int = 0) {
        into(requestManager.load(drawable), imageView, cornerRadius, 0, Color.TRANSPARENT, 0, 0)
    }

    fun loadWithResizeIfNeed(
        url: String?,
        imageView: ImageView,
        cornerRadius: Int,
        borderWidth: Int,
        borderColor: Int,
        width: Int,
        height: Int
    ) = load(url, imageView, cornerRadius, borderWidth, borderColor, width, height)

    /**
     * Resolves to the first load with its default border values, so this gives rounded corners
     * only.
     */
    fun loadRoundedUrl(url: String?, imageView: ImageView, round: Int) = load(url, imageView, round)

    fun loadRounded(drawable: Drawable, imageView: ImageView, radius: Int, width: Int = 0, height: Int = 0) {
        into(requestManager.load(drawable), imageView, radius, 0, Color.TRANSPARENT, width, height)
    }

    fun loadDrawable(drawable: Drawable, imageView: ImageView) {
        requestManager.load(drawable).into(imageView)
    }

    fun loadProfileImage(url: String?, imageView: ImageView) {
        requestManager.load(url)
            .circleCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    private fun into(
        request: RequestBuilder<Drawable>,
        imageView: ImageView,
        cornerRadius: Int,
        borderWidth: Int,
        borderColor: Int,
        width: Int,
        height: Int
    ) {
        // A radius of 0 only crops; a border is drawn only with a positive width.
        val corners: Transformation<Bitmap>? = when {
            borderWidth > 0 && cornerRadius > 0 -> RoundedCornersTransformation(cornerRadius).also {
                it.setBorderWidth(borderWidth)
                it.setBorderColor(borderColor)
            }
            cornerRadius > 0 -> RoundedCorners(cornerRadius)
            else -> null
        }
        // CenterCrop runs first so the corners are cut from the already cropped bitmap. For
        // example, radius 8 with border 0 gives CenterCrop then RoundedCorners(8), while border 2
        // with radius 0 gives only CenterCrop.
        var builder = if (corners != null) request.transform(CenterCrop(), corners) else request.transform(CenterCrop())
        // Both sizes must be positive for the override; the 0 defaults let Glide size the image
        // from the view.
        if (width > 0 && height > 0) {
            builder = builder.override(width, height)
        }
        builder.transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }
}
