/*
 * Holds a property reference to StylingListState.isSimilarUserFilterEnabled, typed as a
 * KProperty1.
 */
package com.tortefen.android.feature.shop.goods.detail.review.styling

private object IsSimilarUserFilterEnabledProperty {
    val property = StylingListState::isSimilarUserFilterEnabled
}
