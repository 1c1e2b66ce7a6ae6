/*
 * Holds a property reference to StylingListState.styles, a nullable list typed as a KProperty1.
 */
package com.tortefen.android.feature.shop.goods.detail.review.styling

private object StylesProperty {
    val property = StylingListState::styles
}
