/*
 * When a BaseWebView page finishes, starts a 500 fade-in, clears the background to transparent and
 * switches the view to software layer rendering.
 */
package com.tortefen.android.feature.growth.floatingwebview

import android.graphics.Color
import android.view.View
import com.tortefen.android.feature.webview.BaseWebView
import com.tortefen.common.util.fadeIn

internal class PageFinishedAnimator(private val view: BaseWebView) : () -> Unit {
    override fun invoke() {
        view.fadeIn(500).start()
        view.setBackgroundColor(Color.TRANSPARENT)
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
}
