/*
 * Holds a property reference to StylingListState.initializeAsync, typed as a KProperty1.
 */
package com.tortefen.android.feature.shop.goods.detail.review.styling

private object InitializeAsyncProperty {
    val property = StylingListState::initializeAsync
}
