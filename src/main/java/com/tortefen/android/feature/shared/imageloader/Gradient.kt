/*
 * Holds a gradient's two colors, defaulting to opaque black fading to transparent.
 */
package com.tortefen.android.feature.shared.imageloader

import android.graphics.Color
import androidx.annotation.ColorInt

data class Gradient(
        @ColorInt
        val startColor: Int = Color.BLACK,
        @ColorInt
        val endColor: Int = Color.TRANSPARENT
)
