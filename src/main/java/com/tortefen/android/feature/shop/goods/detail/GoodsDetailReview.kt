package com.tortefen.android.feature.shop.goods.detail

import com.tortefen.network.model.review.ReviewStatistics
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1Response

/**
 * The review section's data: statistics, the latest reviews and the latest style reviews. A part
 * whose request failed is null.
 */
data class GoodsDetailReview(
    val statistics: ReviewStatistics?,
    val reviews: GetLatestGoodsReview200V1Response?,
    val styles: GetLatestGoodsReview200V1Response?
)
