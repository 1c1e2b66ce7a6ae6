/*
 * Pairs a ratio menu title with its width and height parts.
 */
package com.tortefen.android.feature.photopicker

data class RatioItem(
    val title: String,
    val widthRatio: Int,
    val heightRatio: Int,
)
