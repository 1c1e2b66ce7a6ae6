package com.tortefen.android.feature.shared.imageloader

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.o.e.c_2
import com.bumptech.glide.load.resource.bitmap.f_2
import com.bumptech.glide.load.resource.bitmap.z
import com.bumptech.glide.q.h_2
import com.tortefen.android.image.GlideApp
import com.tortefen.android.image.GlideRequests
import com.tortefen.common.image.RoundedCornersTransformation

/**
 * The constructor is private, so instances come only from with().
 */
class GlideImageLoader private constructor(private val requestManager: GlideRequests) : ImageLoader {

    companion object {
        /**
         * Requests are tied to this activity's lifecycle.
         */
        fun with(activity: Activity): GlideImageLoader {
            val requestManager = GlideApp.with(activity)
            return GlideImageLoader(requestManager)
        }

        fun with(context: Context): GlideImageLoader {
            val requestManager = GlideApp.with(context)
            return GlideImageLoader(requestManager)
        }
    }

    override fun loadImage(path: String, imageView: ImageView) {
        requestManager.v(path)
                .o()
                .R0(c_2.j())
                .D0(imageView)
    }

    override fun loadRoundRect(drawable: Drawable, imageView: ImageView, radius: Int, borderWidth: Int, borderColor: Int, overrideWidth: Int, overrideHeight: Int) {
        // A border is drawn only when borderWidth > 0; zero or negative falls back to z(radius).
        val transformation: f_2 = when {
            borderWidth > 0 -> RoundedCornersTransformation(radius).also {
                it.setBorderWidth(borderWidth)
                it.setBorderColor(borderColor)
            }
            else -> z(radius)
        }
        val options = h_2().l0(transformation) as h_2

        // The size is overridden only when both dimensions are nonzero; a single nonzero value is
        // ignored.
        if (overrideWidth != 0 && overrideHeight != 0) {
            options.a0(overrideWidth, overrideHeight)
        }

        requestManager.J(drawable)
                .a(options)
                .R0(c_2.j())
                .D0(imageView)
    }

    override fun loadRoundRect(path: String, imageView: ImageView, radius: Int, borderWidth: Int, borderColor: Int) {
        val transformation: f_2 = when {
            borderWidth > 0 -> RoundedCornersTransformation(radius).also {
                it.setBorderWidth(borderWidth)
                it.setBorderColor(borderColor)
            }
            else -> z(radius)
        }

        requestManager.v(path)
                .a(h_2().l0(transformation))
                .R0(c_2.j())
                .D0(imageView)
    }

    /**
     * Not part of ImageLoader, so callers need a GlideImageLoader reference.
     */
    fun loadCircle(drawable: Drawable, imageView: ImageView) {
        requestManager.J(drawable)
                .a(h_2().g())
                .R0(c_2.j())
                .D0(imageView)
    }

    fun loadCircle(path: String, imageView: ImageView) {
        requestManager.v(path)
                .a(h_2().g())
                .R0(c_2.j())
                .D0(imageView)
    }
}
