package com.tortefen.common.util

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Sets the opacity.
 */
fun Drawable.setOpacity(@FloatRange(from = 0.0, to = 1.0) opacity: Float) {
    val wrapped = DrawableCompat.wrap(this)
    // Values are truncated, so an opacity of 0.5 gives an alpha of 127 and 1.0 gives 255.
    wrapped.alpha = (opacity * 255).toInt()
}

/**
 * Applies tint color from [colorRes] to the wrapped and mutated drawable.
 */
fun Drawable.setTint(context: Context, @ColorRes colorRes: Int) {
    // mutate keeps the tint from spreading to other drawables that share the same resource state.
    val drawable = DrawableCompat.wrap(this).mutate()
    DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes))
}
