/*
 * Holds a property reference that reads goodsBundlePaths from a GoodsBundleDetailState.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

internal object GoodsBundlePathsPropertyReference {
    val instance = GoodsBundleDetailState::goodsBundlePaths
}
