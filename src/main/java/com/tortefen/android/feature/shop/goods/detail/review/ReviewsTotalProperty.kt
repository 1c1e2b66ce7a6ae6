/*
 * Operator get lets callers write ReviewsTotalProperty[state] to read the review total.
 */
package com.tortefen.android.feature.shop.goods.detail.review

import com.tortefen.android.feature.shop.goods.detail.review.review.ReviewListState

internal object ReviewsTotalProperty {
    operator fun get(state : ReviewListState) = state.reviewsTotal
}
