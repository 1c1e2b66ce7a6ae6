/*
 * Returns a state-transforming function that sets bestReviews, keeping the previous value when the
 * given reviews are null.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.tortefen.network.model.store.BestReviews

internal class BestReviewsReducer(
    private val reviews: BestReviews?
) : (BrandDetailState) -> BrandDetailState {
    override fun invoke(state: BrandDetailState) =
        state.copy(
            bestReviews = reviews ?: state.bestReviews
        )
}
