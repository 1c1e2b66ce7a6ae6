/*
 * Holds a property reference to StylingListState.updateStylesAsync, typed as a KProperty1.
 */
package com.tortefen.android.feature.shop.goods.detail.review.styling

private object UpdateStylesAsyncProperty {
    val property = StylingListState::updateStylesAsync
}
