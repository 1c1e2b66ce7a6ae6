/*
 * Holds a property reference that reads fetchRequest from a GoodsBundleDetailState.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

internal object FetchRequestPropertyReference {
    val instance = GoodsBundleDetailState::fetchRequest
}
