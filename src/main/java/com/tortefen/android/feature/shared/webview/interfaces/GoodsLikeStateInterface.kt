/*
 * Receives goods like-state changes from page script as JSON, parses them with Gson and
 * republishes them on GoodsEvent.subject as LikeGoods or ClearLikeGoods, depending on isLiked.
 */
package com.tortefen.android.feature.shared.webview.interfaces

import android.webkit.JavascriptInterface

import com.google.gson.annotations.SerializedName
import com.tortefen.android.event.GoodsEvent
import com.tortefen.common.GsonProvider

class GoodsLikeStateInterface : JavaScriptInterface {

    override val name: String = GoodsLikeStateInterface::class.java.simpleName

    @JavascriptInterface
    fun updateGoodsLikeState(jsonArgument: String) {
        val goodsLikeState = GsonProvider.gson.fromJson(jsonArgument, GoodsLikeState::class.java)

        if (goodsLikeState.isLiked) {
            GoodsEvent.subject.onNext(GoodsEvent.LikeGoods(goodsLikeState.goodsId))
        } else {
            GoodsEvent.subject.onNext(GoodsEvent.ClearLikeGoods(goodsLikeState.goodsId))
        }
    }

    /**
     * The page must send the key goodsID, which SerializedName maps onto goodsId.
     */
    private data class GoodsLikeState(@SerializedName("goodsID") val goodsId: String, val isLiked: Boolean)
}
