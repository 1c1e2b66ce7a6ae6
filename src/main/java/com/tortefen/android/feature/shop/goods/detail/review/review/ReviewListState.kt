/*
 * Holds the immutable screen state for the review list of one goods item, built either from
 * explicit values or from navigation arguments through the secondary constructor. The first
 * request keeps its whole response in an Async, while later loads and updates only track progress
 * as Async<Unit>, so the review list, total and nextUrl are kept in separate fields.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListArgs
import com.tortefen.android.feature.shop.goods.detail.review.ReviewStylingListTab
import com.tortefen.android.feature.upload.mvrx.shared.ReviewType
import com.tortefen.network.model.user.BodySpec
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1GoodsReview
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1Response

/**
 * Since reviews, reviewsTotal and nextUrl default to null, a state with no data set differs from
 * one holding an empty list; the expansion map starts empty, so no review has a stored flag at
 * first.
 */
data class ReviewListState(
    val goodsId: Int,
    val initializeAsync: Async<GetLatestGoodsReview200V1Response> = Uninitialized,
    val loadMoreAsync: Async<Unit> = Uninitialized,
    val updateReviewsAsync: Async<Unit> = Uninitialized,
    val selectedReviewType: ReviewType = ReviewType.ALL,
    val isSimilarUserFilterEnabled: Boolean = false,
    val bodySpec: BodySpec? = null,
    val viewMode: ThumbnailType = ThumbnailType.BLOG,
    val reviews: List<GetLatestGoodsReview200V1GoodsReview>? = null,
    val reviewDescriptionExpandedMap: Map<Int, Boolean> = emptyMap(),
    val reviewsTotal: Int? = null,
    val nextUrl: String? = null
) : MvRxState {

    // Review type and view mode come from the initial tab only when it is a review tab.
    constructor(args: ReviewStylingListArgs) : this(
        goodsId = args.goodsId,
        selectedReviewType = (args.initialTab as? ReviewStylingListTab.Review)?.reviewType
            ?: ReviewType.ALL,
        viewMode = (args.initialTab as? ReviewStylingListTab.Review)?.viewMode
            ?: ThumbnailType.BLOG
    )
}
