/*
 * Converts dp to pixels and reports the screen size and navigation bar details. Width and height
 * are cached in companion fields that start at 0. The cached getters fill them from the default
 * display only while the requested value is still 0, and refreshScreenMetrics forces a fresh read.
 * With a null context the getters return the cached value, which is 0 before any successful read.
 */
package com.tortefen.common.utils

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.KeyCharacterMap
import android.view.KeyEvent
import com.tortefen.common.util.windowManager

class ScreenUtils private constructor() {

    companion object {

        /**
         * Shared by all callers for the life of the process, where 0 means not yet measured.
         */
        private var screenHeight: Int = 0
        private var screenWidth: Int = 0

        fun dpToPixelsFloat(context: Context, dp: Float): Float {
            val resources = context.resources
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp, resources.displayMetrics
            )
        }

        /**
         * Truncates toward zero, so 10.7 px becomes 10.
         */
        fun dpToPixels(context: Context, dp: Float): Int {
            return dpToPixelsFloat(context, dp).toInt()
        }

        fun getScreenWidthCached(context: Context?): Int {
            context?.let {
                if (screenWidth == 0) {
                    updateScreenMetrics(it)
                }
                return screenWidth
            }
            return screenWidth
        }

        fun getScreenWidth(context: Context?): Int = getScreenWidthCached(context)

        fun getScreenHeightCached(context: Context?): Int {
            context?.let {
                if (screenHeight == 0) {
                    updateScreenMetrics(it)
                }
                return screenHeight
            }

            return screenHeight
        }

        fun getNavigationBarHeight(context: Context): Int {
            var result = 0
            // getIdentifier returns 0 when the system has no such resource, in which case the
            // height stays 0.
            val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId != 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

        fun hasNavigationBar(context: Context): Boolean {
            val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
            return if (id > 0) {
                context.resources.getBoolean(id)
            } else {
                // Without the config flag, assume a soft navigation bar when there are no hardware home/back keys
                !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME) && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            }
        }

        fun refreshScreenMetrics(context: Context) {
            updateScreenMetrics(context)
        }

        /**
         * A null display leaves both cached values unchanged, so a value of 0 stays 0.
         */
        private fun updateScreenMetrics(context: Context) {
            val displayMetrics = DisplayMetrics()
            val display = context.windowManager().defaultDisplay
            display?.let {
                it.getMetrics(displayMetrics)
                screenWidth = displayMetrics.widthPixels
                screenHeight = displayMetrics.heightPixels
            }
        }
    }
}
