/*
 * Operator get returns the state's initializeAsync value through bracket syntax.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review

internal object InitializeAsyncProperty {
    operator fun get(state : ReviewListState) = state.initializeAsync
}
