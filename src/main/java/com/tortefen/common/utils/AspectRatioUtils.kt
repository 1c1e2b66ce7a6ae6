/*
 * Scales a size to a "W:H" ratio string: the larger ratio side is capped at sizeUnit, and the
 * other side comes from the ratio.
 */
package com.tortefen.common.utils

import com.tortefen.common.Size

object AspectRatioUtils {
    fun resizeToAspectRatio(size: Size, sizeUnit: Int, aspectRatio: String): Size {
        val info = aspectRatio.split(":")
        val ratioWidth = info[0].toFloat()
        val ratioHeight = info[1].toFloat()

        // For example, size 2000x900 with sizeUnit 1080 and "16:9" gives width 1080 and height
        // 1080*9/16 = 607. Equal ratio sides take the else branch.
        return if (ratioWidth > ratioHeight) {
            val w = size.width.coerceAtMost(sizeUnit)
            val h = (w * ratioHeight) / ratioWidth

            Size(w, h.toInt())
        } else {
            val h = size.height.coerceAtMost(sizeUnit)
            val w = (h * ratioWidth) / ratioHeight

            Size(w.toInt(), h)
        }
    }
}
