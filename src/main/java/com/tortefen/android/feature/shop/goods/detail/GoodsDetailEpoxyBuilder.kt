/*
 * Builds the Epoxy model list for a goods detail screen from a GoodsDetailState and a
 * ReviewReactionsState, and is called as a three-argument function. Models are added in a fixed
 * order: header pictures, the price and coupon block, an optional brand row framed by spacers, the
 * first related content, the contents tab with the selected tab's section, the remaining related
 * contents, then recommended goods. Clicks and visibility changes go to listener objects built
 * from the fragment, the current state and sometimes the controller or this builder. Nothing is
 * built until the initial fetch has succeeded and goods are present.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.graphics.Rect
import android.text.SpannableStringBuilder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.R
import com.tortefen.android.feature.feed.oldhashtag.epoxy.GoodsListItemModelView
import com.tortefen.android.feature.feed.oldhashtag.epoxy.GoodsListItemModelViewModel
import com.tortefen.android.feature.shared.design.SmallLoadingIndicatorModel
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactionsState
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.appendDrawable
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.getColor
import com.tortefen.common.util.getDrawable
import com.tortefen.common.util.formatWithCommas as toCommaFormat
import com.tortefen.common.util.toIntOrZero
import com.tortefen.common.util.toShortString
import com.tortefen.common.utils.SpanUtils
import com.tortefen.network.model.shop.content.GoodsStatus
import com.tortefen.network.model.shop.coupon.Coupon
import com.tortefen.ui.designsystem.list.compact.LeftThumbnailTextModel
import com.tortefen.ui.designsystem.space.SpaceModel

/**
 * Implementing Function3 lets an instance be passed wherever a (controller, state, review
 * reactions state) -> Unit builder is expected; the fragment supplies context, resources, the view
 * model and navigation for every model.
 */
class GoodsDetailEpoxyBuilder(val fragment: GoodsDetailFragment) : Function3<EpoxyController, GoodsDetailState, ReviewReactionsState, Unit> {
    /**
     * Forwards straight to the private extension so that models are added with the controller as
     * receiver.
     */
    override fun invoke(models: EpoxyController, state: GoodsDetailState, reviewReactionsState: ReviewReactionsState) {
        models.buildModels(state, reviewReactionsState)
    }

    private fun EpoxyController.buildModels(state: GoodsDetailState, reviewReactionsState: ReviewReactionsState) {
        // While the first fetch is Uninitialized, Loading or failed, no models are added, so the
        // list stays empty.
        if (state.initialFetchRequest !is Success) return
        // Goods are required even after a successful fetch; a null value also leaves the list
        // empty.
        val goods = state.goods ?: return
        GoodsDetailHeaderImageModel()
            .id("goods detail header image")
            .setPictures(goods.pictures)
            .addTo(this)

        // Combines the goods discount with the lowest coupon's rate, for example 10 and 5 give 15;
        // with no coupon information the goods rate 10 is used alone. This sum feeds the
        // information model and its buy, cart and wish listeners.
        val discountRate = goods.discountRate + (goods.lowestCouponInformation?.couponDiscountRate ?: 0)
        GoodsDetailInformationModel()
            .id("information")
            .setImageUrl(goods.name)
            .setPriceColorRes(discountRate)
            .setIconResId(goods.lowestCouponInformation?.couponPrice ?: goods.price.toIntOrZero())
            .setDiscountColorRes(if (discountRate != 0) goods.priceOriginal?.toIntOrNull() else null)
            .setSelected(goods.lowestCouponInformation != null)
            .apply {
                // Returning from apply skips only the coupon setters below; apply still returns
                // the model, so the shipping, reward and listener setters after the block run
                // whether or not a coupon exists.
                val lowestCouponInformation = goods.lowestCouponInformation
                lowestCouponInformation ?: return@apply

                val couponGoodsInformation = goods.lowestGoodsCouponInformation

                // Shows the coupon end date followed by the suffix meaning "until".
                setStatusText("${lowestCouponInformation.couponEndDate.toString("YYYY. M. d")}까지")
                setPriceText(lowestCouponInformation.couponTitle)
                // The label reads "price without coupon" when there is no goods-coupon information
                // or the lowest coupon is itself a goods coupon; otherwise it reads "download
                // coupon applied price".
                setLabelText(
                    when {
                        // The checks match the branches at 67 and 74, so the label and the numbers
                        // beside it always describe the same case.
                        couponGoodsInformation == null || lowestCouponInformation.isGoodsCoupon -> "쿠폰 미적용가"
                        else -> "다운로드 쿠폰적용가"
                    }
                )
                // The original-price text is built from up to two colored spans: a red percentage
                // and then a gray price.
                setOriginalPriceText(
                    SpannableStringBuilder()
                        .apply {
                            // With goods-coupon information and a lowest coupon that is not a
                            // goods coupon, the rates add up, for example 10 + 5 = 15; in every
                            // other case only the goods rate 10 is shown.
                            val discount = when {
                                couponGoodsInformation != null && !lowestCouponInformation.isGoodsCoupon -> goods.discountRate + couponGoodsInformation.couponDiscountRate
                                else -> goods.discountRate
                            }
                            // A zero discount leaves out the percentage span, so the text may
                            // start directly with the price.
                            if (discount != 0) {
                                append(SpanUtils.colored("$discount% ", androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.color_system_red_light_mode)))
                            }
                            // The price follows the same case split as the discount: the goods
                            // coupon price, or else the goods price parsed with toIntOrZero.
                            val couponPrice = when {
                                couponGoodsInformation != null && !lowestCouponInformation.isGoodsCoupon -> couponGoodsInformation.couponPrice
                                else -> goods.price.toIntOrZero()
                            }
                            // A zero or unparseable price leaves out the price span; if both spans
                            // are left out the text is empty.
                            if (couponPrice != 0) {
                                append(SpanUtils.colored("${couponPrice.toCommaFormat()}원", androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.gray_100)))
                            }
                        }
                )
                // setSoldOut receives whether any coupon has the Receivable status value, or null
                // when the goods have no coupon list.
                setSoldOut(goods.coupons?.any { it.status == Coupon.StatusType.Receivable.value })
                setOnBuyClickListener(StyleClickListener(model = this, fragment = fragment, state = state, discount = discountRate))
            }
            .setBadgeText(goods.shippingInformation.shippingCost)
            .setDescription(goods.shippingInformation.shippingPolicyText)
            .setCaption(goods.shippingInformation.expectedExportDate)
            .setShippingText(goods.shippingInformation.additionalInformation)
            .setDeliveryText(goods.rewardPoints)
            .setSubtitle("단추는 예시몰의 포인트 단위입니다. 단추 1개 = 1원이며, 단추 적립은 구매 확정일은 배송 완료일로부터 8일 후 혹은 직접 구매 확정을 누른 일자에 결제 금액의 1%가 적립됩니다.")
            .setOnCartClickListener(ContentClickListener(fragment, state, discountRate))
            .setOnWishClickListener(OpenBlogClickListener(fragment, state, discountRate))
            .addTo(this)

        // The two spacers and the brand row are added only when a brand exists; spacers 3 to 5
        // below are always added, so the section gap stays the same either way.
        goods.brand?.let { brand ->
            SpaceModel()
                .id("space brand 1")
                .backgroundColor(R.color.gray_10)
                .height(fragment.dipToPxInt(10))
                .addTo(this)
            SpaceModel()
                .id("space brand 2")
                .backgroundColor(R.color.white)
                .height(fragment.dipToPxInt(8))
                .addTo(this)
            // The row shows the brand logo resized to the S_40 size, the brand name and a forward
            // arrow; a tap goes to fragment.sendToBrandPage.
            LeftThumbnailTextModel()
                .id("brand")
                .setThumbnailUrl(brand.logoImage?.getResizeUrl(ImageSize.S_40.pixelSize))
                .setLabel(brand.name)
                .setLabelEndDrawable(fragment.getDrawable(R.drawable.icon_arrow_forward_18_line))
                .setOnItemClicked { _ ->
                    fragment.sendToBrandPage(brand)
                }
                .addTo(this)
        }
        // White, gray and white bands (8, 10 and 12 dp) separate the information section from what
        // follows.
        SpaceModel()
            .id("space brand 3")
            .backgroundColor(R.color.white)
            .height(fragment.dipToPxInt(8))
            .addTo(this)
        SpaceModel()
            .id("space brand 4")
            .backgroundColor(R.color.gray_10)
            .height(fragment.dipToPxInt(10))
            .addTo(this)
        SpaceModel()
            .id("space brand 5")
            .backgroundColor(R.color.white)
            .height(fragment.dipToPxInt(12))
            .addTo(this)

        state.goodsRelatedContents?.data?.firstOrNull()?.let { relatedContent ->
            GoodsRelatedContentModel.Builder()
                .setGoodsRelatedContent(relatedContent)
                .setSequence(
                    // Total count followed by an arrow icon, or the bare count when the icon is missing
                    relatedContent.total?.toIntOrNull()?.toShortString().let { sequence ->
                        fragment.getDrawable(R.drawable.icon_arrow_forward_18_line)
                            ?.let { drawable ->
                                sequence?.appendDrawable(
                                    drawable = drawable,
                                    align = fragment.dipToPxInt(4)
                                )
                            }
                            ?: sequence
                    }
                )
                .setOnContentClick(RelatedContentHandler(fragment, relatedContent))
                .setOnStyleClick(RelatedStyleIdHandler(fragment, relatedContent))
                .setOnCatalogClick(RelatedItemSelectHandler(fragment, relatedContent))
                .setOnGoodsClick(RelatedGoodsIdHandler(fragment, relatedContent))
                .setOnPositionChanged(RelatedContentTrackHandler(fragment, relatedContent))
                .build()
                .addTo(this)
        }

        // The tab model gets the selected tab, the review total and a handler that receives the
        // fragment and this state.
        GoodsDetailContentsTabModel()
            .id("goods detail contents tab")
            .setTab(state.selectedContentsTabItem)
            .setIconRes(state.reviewsTotal)
            .setOnTabSelected(GoodsDetailTabSelectHandler(fragment, state))
            .addTo(this)
        // Exactly one of the four sections is built, chosen by the selected tab in state.
        when (state.selectedContentsTabItem) {
            GoodsDetailContentsTab.TabItem.DESCRIPTION -> {
                // A null or blank header adds no header model.
                if (!goods.contents?.header.isNullOrBlank()) {
                    GoodsDetailDescriptionHeaderModel()
                        .id("goods detail description header")
                        .header(goods.contents?.header)
                        .addTo(this)
                }
                // Only the first video is considered, and only when its id is not blank; videos of
                // any type other than "youtube" add nothing.
                if (!state.goodsDetailVideos?.getOrNull(0)?.videoId.isNullOrBlank()) {
                    state.goodsDetailVideos?.getOrNull(0)?.let { video ->
                        if (video.type == "youtube") {
                            // The player's aspect ratio is the video's width divided by its
                            // height, and the model also receives the fragment's destroySubject.
                            GoodsDetailDescriptionYoutubeModel()
                                .id("goods detail description youtube")
                                .setPlayerAspectRatio((video.aspectRatioWidth / video.aspectRatioHeight).toFloat())
                                .setYoutubeId(video.videoId)
                                .setOnDestroyEvent(fragment.destroySubject)
                                .addTo(this)
                        }
                    }
                }
                // The description model is always added on this tab; the expand state comes from
                // state.isDescriptionExpand, and the more button and web view clicks go to their
                // listeners.
                GoodsDetailDescriptionModel()
                    .id("goods detail description")
                    .descriptionExpand(state.isDescriptionExpand)
                    .contents(goods.contents)
                    .footer(goods.contents?.footer)
                    .onClickDescriptionMoreView(ExpandContentClickListener(fragment, state))
                    .onClickContentWebView(PicturesClickListener(fragment, state))
                    .addTo(this)
            }
            GoodsDetailContentsTab.TabItem.REVIEW -> {
                // The review section is built by the fragment into this same controller, using
                // both states.
                fragment.buildReviewSectionFrom(this, state, reviewReactionsState)
            }
            GoodsDetailContentsTab.TabItem.QNA -> {
                // The write button comes first in the QnA tab, above all items.
                GoodsDetailQnaWriteButtonModel()
                    .id("qna write button")
                    .onClick(InquiryClickListener(fragment))
                    .addTo(this)
                // Item ids combine "qna item" with the QnA id, so items keep stable ids as pages
                // are added.
                state.qna?.data?.forEach { qna ->
                    GoodsDetailQnaItemModel()
                        .setIds("qna item", qna.id)
                        .setContent(qna.contents)
                        .setAuthorName(qna.userNickname)
                        .setMine(qna.mine)
                        .setCreatedAt(qna.createdAt?.toString("yyyy. MM. dd HH:mm"))
                        .setHasReply(!qna.reply.isNullOrBlank())
                        .setOnClick(QnaClickListener(qna, this@GoodsDetailEpoxyBuilder, this, state))
                        .addTo(this)
                    // An item whose id is in qnaReplyOpenedIds shows its reply in place of the
                    // divider; closed items are followed by a divider.
                    if (state.qnaReplyOpenedIds.contains(qna.id)) {
                        GoodsDetailQnaReplyModel()
                            .idWithSuffixes("qna reply", qna.id)
                            .reply(qna.reply)
                            .addTo(this)
                    } else {
                        // This divider's height is a raw 1 with 16 dp side insets, unlike the
                        // policy divider, which converts 1 dp.
                        GoodsDetailDividerModel()
                            .keys("divider qna item", qna.id)
                            .height(1)
                            .backgroundResId(R.color.gray200)
                            .padding(
                                Rect(
                                    fragment.dipToPxInt(16),
                                    0,
                                    fragment.dipToPxInt(16),
                                    0
                                )
                            )
                            .addTo(this)
                    }
                }
                // The more button needs a non-blank next cursor and no request in flight; it and
                // the loading indicator at 238 never appear together.
                if (state.qnaRequest !is Loading && !state.qna?.paging?.next.isNullOrBlank()) {
                    GoodsDetailQnaMoreButtonModel()
                        .id("qna more button")
                        .onClick(RetryClickListener(fragment))
                        .addTo(this)
                }
                if (state.qnaRequest is Loading) {
                    SmallLoadingIndicatorModel()
                        .id("qna loading indicator")
                        .setPadding(Rect().apply { set(0, fragment.dipToPxInt(30), 0, fragment.dipToPxInt(30)) })
                        .addTo(this)
                }
                // While qnaRequest is Uninitialized, each build that shows this tab calls
                // fetchQnaPage, so the first page is requested when the tab is opened.
                if (state.qnaRequest is Uninitialized) {
                    fragment.viewModel.fetchQnaPage()
                }
            }
            GoodsDetailContentsTab.TabItem.POLICY -> {
                // Each policy group adds a title and then its items; ids carry the group and item
                // indexes so they stay unique.
                goods.policies.forEachIndexed { index, policies ->
                    GoodsDetailPolicyTitleModel()
                        .id("goods detail policy title $index")
                        .title(policies.title)
                        .addTo(this)

                    policies.items.forEachIndexed { itemIndex, item ->
                        GoodsDetailPolicyItemModel()
                            .id("goods detail policy item $index $itemIndex")
                            .policy(item)
                            .addTo(this)
                    }

                    // Dividers go only between groups: with 3 groups, dividers follow indexes 0
                    // and 1 and none follows the last.
                    if (index < goods.policies.size - 1) {
                        GoodsDetailDividerModel()
                            .keys("divider policy", index.toString())
                            .height(fragment.dipToPxInt(1))
                            .backgroundResId(R.color.gray50)
                            .padding(Rect(fragment.dipToPxInt(20), fragment.dipToPxInt(4), fragment.dipToPxInt(20), 0))
                            .addTo(this)
                    }
                }
            }
        }

        // Remaining related contents, each preceded by a 26 dp transparent gap. The index counts
        // from the dropped list, so data[1] gets index 0 in its id and handlers; these totals use
        // comma formatting instead of toShortString.
        state.goodsRelatedContents?.data?.drop(1)?.forEachIndexed { index, relatedContent ->
            GoodsDetailDividerModel()
                .keys("divider bottom related content", index.toString())
                .height(fragment.dipToPxInt(26))
                .backgroundResId(R.color.transparent)
                .padding(Rect())
                .addTo(this)

            GoodsRelatedContentModel.Builder()
                .setGoodsRelatedContent(relatedContent)
                .setSequence(
                    relatedContent.total?.toIntOrNull()?.toCommaFormat().let { sequence ->
                        fragment.getDrawable(R.drawable.icon_arrow_forward_18_line)
                            ?.let { drawable ->
                                sequence?.appendDrawable(
                                    drawable = drawable,
                                    align = fragment.dipToPxInt(4)
                                )
                            }
                            ?: sequence
                    }
                )
                .setOnContentClick(RelatedContentSelectHandler(relatedContent, index, fragment, this))
                .setOnStyleClick(RelatedStyleIdSelectHandler(relatedContent, index, fragment, this))
                .setOnCatalogClick(RelatedItemPairSelectHandler(relatedContent, index, fragment, this))
                .setOnGoodsClick(RelatedGoodsIdSelectHandler(relatedContent, index, fragment, this))
                .setOnPositionChanged(RelatedContentPositionHandler(relatedContent, index, fragment, this))
                .build()
                .addTo(this)
        }

        // The recommended section appears only when state holds recommended goods.
        state.recommendedGoods?.let { recommendedGoods ->
            GoodsDetailDividerModel()
                .id("divider recommended goods")
                .height(fragment.dipToPxInt(26))
                .backgroundResId(R.color.transparent)
                .padding(Rect())
                .addTo(this)

            // The title falls back to "recommended goods" when none is given.
            GoodsDetailRecommendedGoodsTitleModel()
                .id("recommended goods title")
                .title(recommendedGoods.title ?: "추천 상품")
                .onModelClick(RecommendedGoodsTitleClickListener(fragment, recommendedGoods))
                .addTo(this)

            // Each card's discount rate and price are parsed with toIntOrZero, so missing or
            // unparseable values show as 0; the card uses FullSpanLookup for its span size.
            recommendedGoods.data.forEach { goods ->
                GoodsListItemModelViewModel()
                    .setIds("recommended goods", goods.id)
                    .setLoadGoodsUrl(goods.picture?.getResizedRatioUrl(ImageSize.S_200.pixelSize))
                    .setBrandName(goods.brand?.name)
                    .setGoodsName(goods.name)
                    .setPrice(
                        GoodsListItemModelView.PriceValue(
                            discountRate = goods.discountRate.toIntOrZero(),
                            price = goods.price.toIntOrZero()
                        )
                    )
                    .setSoldOutMessage(GoodsStatus.getSoldOutMessage(goods.status))
                    .setClickCard(RecommendedGoodsClickListener(goods, this@GoodsDetailEpoxyBuilder, this, recommendedGoods))
                    .setSpanSizeOverride(FullSpanLookup)
                    .setOnModelClickListener(GoodsListItemLikeListener(goods, fragment, this, recommendedGoods))
                    .addTo(this)
            }

            // The see more model is shown when there is a button or a non-blank next cursor; its
            // text falls back to "see more", and its click and visibility listeners both receive
            // the button, which may be null.
            if (recommendedGoods.button != null || !recommendedGoods.paging?.next.isNullOrBlank()) {
                GoodsDetailRecommendedGoodsSeeMoreModel()
                    .id("recommended goods see more")
                    .setText(recommendedGoods.button?.title ?: "더보기")
                    .onClick(RecommendedGoodsSeeMoreButtonClickListener(fragment, recommendedGoods.button, recommendedGoods))
                    .onVisibilityStateChanged(RecommendedGoodsSeeMoreClickListener(fragment, recommendedGoods.button, recommendedGoods))
                    .addTo(this)
            }
        }
    }

}
