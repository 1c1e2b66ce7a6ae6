/*
 * Returns a colour with its alpha channel replaced by a fraction scaled to 0..255.
 */
package com.tortefen.common.utils

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.graphics.ColorUtils

object ColorAlphaUtils {

    @ColorInt
    fun withAlpha(
            @ColorInt color: Int,
            @FloatRange(from = 0.0, to = 1.0) alpha: Float
    ): Int {
        // The scaled value is truncated, so 0.5 gives 127 rather than 128.
        return ColorUtils.setAlphaComponent(color, (alpha * 255).toInt())
    }

}
