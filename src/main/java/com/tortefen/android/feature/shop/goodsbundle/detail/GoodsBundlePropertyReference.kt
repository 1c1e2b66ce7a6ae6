/*
 * Holds a property reference that reads goodsBundle from a GoodsBundleDetailState.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

internal object GoodsBundlePropertyReference {
    val instance = GoodsBundleDetailState::goodsBundle
}
