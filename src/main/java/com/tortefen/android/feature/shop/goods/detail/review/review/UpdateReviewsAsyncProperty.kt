/*
 * Operator get returns updateReviewsAsync from the state through bracket syntax.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review

internal object UpdateReviewsAsyncProperty {
    operator fun get(state : ReviewListState) = state.updateReviewsAsync
}
