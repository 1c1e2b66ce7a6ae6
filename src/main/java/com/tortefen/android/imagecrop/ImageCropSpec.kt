/*
 * Serializable crop aspect ratio, given as separate X and Y values.
 */
package com.tortefen.android.imagecrop

import java.io.Serializable

data class ImageCropSpec(
    val aspectX: Int,
    val aspectY: Int
) : Serializable
