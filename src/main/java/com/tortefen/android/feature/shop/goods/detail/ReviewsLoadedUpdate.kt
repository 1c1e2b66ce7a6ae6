/*
 * Marks reviews as loaded and copies the statistics, plus the totals and lists for goods reviews
 * and style reviews, from the two responses into state.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.mvrx.Success
import com.tortefen.network.model.review.ReviewStatistics
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1Response

class ReviewsLoadedUpdate(
        private val statistics: ReviewStatistics?,
        private val goodsReviewsResponse: GetLatestGoodsReview200V1Response?,
        private val styleReviewsResponse: GetLatestGoodsReview200V1Response?,
) : (GoodsDetailState) -> GoodsDetailState {

    override fun invoke(state: GoodsDetailState): GoodsDetailState =
        state.copy(
                reviewAsync = Success(Unit),
                reviewStatistics = statistics,
                reviewsTotal = goodsReviewsResponse?.total,
                reviews = goodsReviewsResponse?.goodsReviews,
                styleReviews = styleReviewsResponse?.goodsReviews,
                styleReviewsTotal = styleReviewsResponse?.total,
        )
}
