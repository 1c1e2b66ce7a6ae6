/*
 * Holds a property reference that reads goodsListUpdateRequest from a GoodsBundleDetailState.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

internal object GoodsListUpdateRequestPropertyReference {
    val instance = GoodsBundleDetailState::goodsListUpdateRequest
}
