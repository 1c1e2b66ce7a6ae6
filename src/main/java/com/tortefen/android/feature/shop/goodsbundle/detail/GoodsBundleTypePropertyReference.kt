/*
 * Holds a property reference that reads type from a GoodsBundleDetailState.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

internal object GoodsBundleTypePropertyReference {
    val instance = GoodsBundleDetailState::type
}
