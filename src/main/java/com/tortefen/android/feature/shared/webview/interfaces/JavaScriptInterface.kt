/*
 * Contract for bridge objects: name is the JavaScript global they are registered under.
 */
package com.tortefen.android.feature.shared.webview.interfaces

interface JavaScriptInterface {
    val name: String
}
