/*
 * An exception that carries only a message, with no cause attached.
 */
package com.tortefen.android.feature.webview

class WebViewResourceError(message: String) : Exception(message)
