/*
 * Exposes one JavaScript-callable method that forwards the page's cart-count signal to a Kotlin
 * callback on the main thread.
 */
package com.tortefen.android.feature.order.history

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

class CartInterface(
    private val onCartCountUpdated: () -> Unit = {}
) {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun handleCartCountUpdated() {
        mainHandler.post { onCartCountUpdated() }
    }
}
