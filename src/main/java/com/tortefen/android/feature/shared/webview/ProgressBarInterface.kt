/*
 * Exposes startLoading and stopLoading to page script. Each call is posted to the main thread and
 * forwarded to its optional callback. When that callback is null, the call does nothing.
 */
package com.tortefen.android.feature.shared.webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

class ProgressBarInterface(
    private val onStartLoading: (() -> Unit)? = null,
    private val onStopLoading: (() -> Unit)? = null
) {
    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun startLoading() {
        handler.post {
            onStartLoading?.invoke()
        }
    }

    @JavascriptInterface
    fun stopLoading() {
        handler.post {
            onStopLoading?.invoke()
        }
    }
}
