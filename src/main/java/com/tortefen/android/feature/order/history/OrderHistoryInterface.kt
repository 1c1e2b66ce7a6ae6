/*
 * Exposes three JavaScript-callable methods that turn JSON strings from the page into native
 * callbacks. Each method parses its argument with Gson and drops malformed or incomplete input
 * after printing the stack trace. It then posts the callback to the main thread, because bridge
 * calls arrive off it.
 */
package com.tortefen.android.feature.order.history

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.tortefen.android.feature.shared.webview.JsConfirm

class OrderHistoryInterface(
    private val detailCallback: (String) -> Unit = {},
    private val updatedCallback: (String) -> Unit = {},
    private val confirmCallback: (JsConfirm) -> Unit = {}
) {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun openOrderHistoryDetail(rawJson: String) {
        val orderId = try {
            // For {"orderId":"A7"} this yields A7, and a missing key yields null; parse and type
            // errors are caught below.
            Gson().fromJson(rawJson, JsonObject::class.java).get("orderId")?.asString
        } catch (e: RuntimeException) {
            e.printStackTrace()
            null
        }
        if (orderId != null) {
            mainHandler.post { detailCallback(orderId) }
        }
    }

    @JavascriptInterface
    fun handleOrderHistoryUpdated(rawJson: String) {
        val orderId = try {
            Gson().fromJson(rawJson, JsonObject::class.java).get("orderId")?.asString
        } catch (e: RuntimeException) {
            e.printStackTrace()
            null
        }
        if (orderId != null) {
            mainHandler.post { updatedCallback(orderId) }
        }
    }

    @JavascriptInterface
    fun confirmOrderCancel(rawJson: String) {
        val jsConfirm = try {
            // Only syntax errors are caught here, and a null result is dropped by the check below.
            Gson().fromJson(rawJson, JsConfirm::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
        if (jsConfirm != null) {
            mainHandler.post { confirmCallback(jsConfirm) }
        }
    }
}
