/*
 * Holds a property reference that reads goodsList from a GoodsBundleDetailState.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

internal object GoodsListPropertyReference {
    val instance = GoodsBundleDetailState::goodsList
}
