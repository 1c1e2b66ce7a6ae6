/*
 * Abstracts loading into an ImageView from a path string or a Drawable, either plainly or with
 * rounded corners and an optional border. The defaults make every rounded-rect option optional:
 * zero radius, no border, a black border color and no forced size.
 */
package com.tortefen.android.feature.shared.imageloader

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView

interface ImageLoader {
    fun loadImage(path: String, imageView: ImageView)
    fun loadRoundRect(drawable: Drawable,
                      imageView: ImageView,
                      radius: Int = 0,
                      borderWidth: Int = 0,
                      borderColor: Int = Color.BLACK,
                      overrideWidth: Int = 0,
                      overrideHeight: Int = 0)
    /**
     * Unlike the Drawable overload, this one has no override width or height.
     */
    fun loadRoundRect(path: String,
                      imageView: ImageView,
                      radius: Int = 0,
                      borderWidth: Int = 0,
                      borderColor: Int = Color.BLACK)
}
