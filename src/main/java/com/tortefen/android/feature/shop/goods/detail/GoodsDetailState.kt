/*
 * Holds the MvRx screen state for one goods detail page: the goods id it was opened with, the
 * Async status of each request, the loaded goods, review, Q&A and recommendation data, and UI
 * flags such as expansion and bottom sheet visibility. Being an immutable data class, it changes
 * only through copy, so each update makes a new state. Its two helper methods rewrite only the
 * nested goods and leave every other field untouched.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.feature.shop.goods.detail.optionselector.SubOption
import com.tortefen.android.event.CouponEvent
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.goods.GoodsRelatedContents
import com.tortefen.network.model.goods.Qna
import com.tortefen.network.model.goods.RecommendedGoods
import com.tortefen.network.model.review.ReviewStatistics
import com.tortefen.network.model.shop.GoodsDetailVideo
import com.tortefen.network.model.shop.coupon.Coupon
import com.tortefen.network.model.shop.restock.RestockNotification
import com.tortefen.network.model.mypage.StyleContents
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1GoodsReview

/**
 * Only goodsId has no default. Each Async field starts as Uninitialized and each nullable data
 * field starts as null, so the screen must handle the case where nothing has loaded yet.
 */
data class GoodsDetailState(

    // Parameters
    val goodsId: String,
    val selectedContentsTabItem: GoodsDetailContentsTab.TabItem = GoodsDetailContentsTab.TabItem.DESCRIPTION,

    // Network
    val initialFetchRequest: Async<Goods> = Uninitialized,
    val goods: Goods? = null,
    val primaryOptionName: Goods.Option? = null,
    val reviewAsync: Async<Unit> = Uninitialized,
    val reviewRequest: Async<GoodsDetailReview> = Uninitialized,

    val reviewStatistics: ReviewStatistics? = null,
    val reviewsTotal: Int? = null,
    val reviews: List<GetLatestGoodsReview200V1GoodsReview>? = null,
    val styleReviews: List<GetLatestGoodsReview200V1GoodsReview>? = null,
    val styleReviewsTotal: Int? = null,
    val reviewDescriptionExpandedMap: Map<Int, Boolean> = emptyMap(),
    val isReviewAnswersExpanded: Boolean = false,

    val goodsRelatedContents: GoodsRelatedContents? = null,
    val styling: StyleContents? = null,

    val recommendedGoods: RecommendedGoods? = null,

    // Ui
    val isDescriptionExpand: Boolean = false,

    val addCartRequest: Async<Unit> = Uninitialized,
    val orderGoodsRequest: Async<Unit> = Uninitialized,
    val giftGoodsRequest: Async<Unit> = Uninitialized,
    val restockNotificationRequest: Async<Unit> = Uninitialized,
    val restockOptionNames: List<String> = emptyList(),
    val restockRequests: List<RestockNotification> = emptyList(),
    val initialOptionSelectionInfo: Map<Goods.Option, Int>? = null,
    val isBottomSheetVisible: Boolean = false,
    val likeRequest: Async<Unit> = Uninitialized,

    // SubOption
    val selectedSubOptions: List<SubOption> = emptyList(),
    val selectedOptions: Map<Goods.Option, Int> = emptyMap(),

    // Qna
    val qnaRequest: Async<Qna> = Uninitialized,
    val qna: Qna? = null,
    val qnaReplyOpenedIds: List<String> = emptyList(),

    val goodsDetailVideos: List<GoodsDetailVideo>? = null
) : MvRxState {
    // Builds the initial state from the screen arguments. Only goodsId is taken from them, so
    // every other field keeps its default.
    constructor(args: GoodsDetailArgs) : this(goodsId = args.goodsId)

    /**
     * The goods with the given like state and count; null goods stay null.
     */
    fun updateLike(goods: Goods?, isLiked: Boolean?, likeCount: Int?): GoodsDetailState =
        copy(goods = goods?.copy(isLiked = isLiked, likeCount = likeCount))

    /**
     * A downloaded coupon of these goods turns from receivable into usable.
     */
    fun applyDownloadedCoupon(download: CouponEvent.Download): GoodsDetailState =
        copy(goods = goods?.copy(coupons = goods.coupons?.map {
            // Coupons are matched by id, so every coupon whose id equals download.couponId gets
            // the usable status. With ids [a, b] and couponId b, only b changes. If goods or its
            // coupons list is null, the result stays null.
            if (it.id == download.couponId) it.copy(status = Coupon.StatusType.Usable.value) else it
        }))
}
