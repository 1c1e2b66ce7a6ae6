/*
 * Receives a style's like state from page script as JSON and republishes it on StyleEvent.subject
 * as one StyleLikedChangedOnWebView event carrying both styleId and isLiked.
 */
package com.tortefen.android.feature.shared.webview.interfaces

import android.webkit.JavascriptInterface

import com.tortefen.android.event.StyleEvent
import com.tortefen.common.GsonProvider

class StyleLikeStateInterface : JavaScriptInterface {

    override val name: String = StyleLikeStateInterface::class.java.simpleName

    @JavascriptInterface
    fun updateStyleLike(jsonArgument: String) {
        val styleLike = GsonProvider.gson.fromJson(jsonArgument, StyleLikeState::class.java)
        StyleEvent.subject.onNext(StyleEvent.StyleLikedChangedOnWebView(styleLike.styleId, styleLike.isLiked))
    }

    private data class StyleLikeState(val styleId: String, val isLiked: Boolean)
}
