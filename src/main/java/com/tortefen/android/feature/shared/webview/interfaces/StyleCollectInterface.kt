/*
 * Forwards a page's request to collect a style to a callback given by the owner, after Gson parses
 * the JSON argument. WebView calls bridge methods on a background thread, so the callback runs
 * there too.
 */
package com.tortefen.android.feature.shared.webview.interfaces

import android.webkit.JavascriptInterface

import com.google.gson.annotations.SerializedName
import com.tortefen.common.GsonProvider

class StyleCollectInterface(private val onRequestCollect: (styleId: String, currentScreen: String) -> Unit) :
    JavaScriptInterface {

    override val name: String = StyleCollectInterface::class.java.simpleName

    @JavascriptInterface
    fun collectStyle(json: String) {
        val styleCollectModel: StyleCollectParameter = GsonProvider.gson.fromJson(json, StyleCollectParameter::class.java)

        onRequestCollect(styleCollectModel.styleId, styleCollectModel.currentScreen)
    }

    /**
     * The screen comes from the JSON key current_screen, while styleId keeps its own name.
     */
    private data class StyleCollectParameter(val styleId: String, @SerializedName("current_screen") val currentScreen: String)
}
