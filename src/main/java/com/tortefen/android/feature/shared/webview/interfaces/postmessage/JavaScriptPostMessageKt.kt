/*
 * Lets a WebView send a JavaScriptPostMessage by loading that message's javascript: URL into
 * itself.
 */
@file:JvmName("JavaScriptPostMessageKt")

package com.tortefen.android.feature.shared.webview.interfaces.postmessage

import android.webkit.WebView

fun WebView.postMessage(message: JavaScriptPostMessage) {
    loadUrl(message.toUrl())
}
