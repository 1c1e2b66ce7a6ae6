/*
 * Operator get returns the state's reviews through bracket syntax.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review

internal object ReviewsProperty {
    operator fun get(state : ReviewListState) = state.reviews
}
