/*
 * Returns the screen height in pixels: on API 30 and later it comes from the current window's
 * bounds, and on earlier versions from the default display's real size, which is why the
 * deprecation warning is suppressed.
 */
package com.tortefen.android.shared.utils

import android.graphics.Point
import android.os.Build
import com.tortefen.android.app.TorteFenApp
import com.tortefen.common.util.windowManager

class ScreenHeightProvider(private val application: TorteFenApp) {
    @Suppress("DEPRECATION")
    fun getScreenHeight(): Int {
        //1. 전체 스크린 사이즈를 취득한다.
        // 버전에 따라 분기처리 required
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            application.windowManager().currentWindowMetrics.let { it ->
                it.bounds.height()
            }
        } else {
            Point().also { outPoint ->
                application.windowManager().defaultDisplay.getRealSize(outPoint);
            }.y
        }
    }
}
