/*
 * Gives Java callers static access to this package's Context extensions dip and getScreenWidth.
 */
package com.tortefen.common.util

import android.content.Context

object DimensionUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = context.dip(dp)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.getScreenWidth()
}
