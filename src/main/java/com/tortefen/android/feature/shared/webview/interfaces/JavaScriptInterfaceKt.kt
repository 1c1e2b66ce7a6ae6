/*
 * Registers a bridge object on a WebView under its own name. The two-argument call inside resolves
 * to WebView's member method, not to this extension.
 */
@file:JvmName("JavaScriptInterfaceKt")

package com.tortefen.android.feature.shared.webview.interfaces

import android.annotation.SuppressLint
import android.webkit.WebView

@SuppressLint("JavascriptInterface")
fun WebView.addJavascriptInterface(javaScriptInterface: JavaScriptInterface) {
    this.addJavascriptInterface(javaScriptInterface, javaScriptInterface.name)
}
