/*
 * Reducer that stores the best reviews.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.tortefen.network.model.store.BestReviews

/**
 * 최상위 리뷰 저장
 */
class SetBestReviewsReducer(
    private val reviews: BestReviews?

) : (BrandDetailState) -> BrandDetailState {
    /**
     * Null keeps the previous reviews instead of clearing them.
     */
    override fun invoke(state: BrandDetailState) = state.copy(
        bestReviews = reviews ?: state.bestReviews
    )
}
