package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.feature.shop.goods.detail.optionselector.SubOption
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.goods.GoodsRelatedContents
import com.tortefen.network.model.goods.Qna
import com.tortefen.network.model.goods.RecommendedGoods
import com.tortefen.network.model.review.ReviewStatistics
import com.tortefen.network.model.shop.GoodsDetailVideo
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1GoodsReview

/**
 * MvRx state must stay immutable, so updates produce a new instance via copy. Each Async field
 * tracks one request's status, separate from the data it loads.
 */
data class GoodsDetailState(

    // Parameters
    val goodsId: String,
    val selectedContentsTabItem: GoodsDetailContentsTab.TabItem = GoodsDetailContentsTab.TabItem.DESCRIPTION,

    // Network
    val initialFetchRequest: Async<Goods> = Uninitialized,
    val goods: Goods? = null,
    val reviewAsync: Async<Unit> = Uninitialized,

    val reviewStatistics: ReviewStatistics? = null,
    val reviewsTotal: Int? = null,
    val reviews: List<GetLatestGoodsReview200V1GoodsReview>? = null,
    val styleReviews: List<GetLatestGoodsReview200V1GoodsReview>? = null,
    val styleReviewsTotal: Int? = null,
    val reviewDescriptionExpandedMap: Map<Int, Boolean> = emptyMap(),
    val isReviewAnswersExpanded: Boolean = false,

    val goodsRelatedContents: GoodsRelatedContents? = null,

    val recommendedGoods: RecommendedGoods? = null,

    // Ui
    val isDescriptionExpand: Boolean = false,

    val addCartRequest: Async<Unit> = Uninitialized,
    val orderGoodsRequest: Async<Unit> = Uninitialized,
    val giftGoodsRequest: Async<Unit> = Uninitialized,
    val restockNotificationRequest: Async<Unit> = Uninitialized,
    val likeRequest: Async<Unit> = Uninitialized,

    // SubOption
    val selectedSubOptions: List<SubOption> = emptyList(),
    val selectedOptions: Map<Goods.Option, Int> = emptyMap(),

    // Qna
    val getQnaRequest: Async<Qna> = Uninitialized,
    val qna: Qna? = null,
    val qnaReplyOpenedIds: List<String> = emptyList(),

    val goodsDetailVideos: List<GoodsDetailVideo>? = null
) : MvRxState {
    /**
     * MvRx builds the initial state through this constructor from the screen's GoodsDetailArgs.
     * Only goodsId is taken from them, so every request starts Uninitialized, all loaded data is
     * null or empty, and the contents tab starts at DESCRIPTION.
     */
    constructor(args: GoodsDetailArgs) : this(goodsId = args.goodsId)
}
