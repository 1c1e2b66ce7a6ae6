/*
 * Turns one snapshot of the brand page's state, the signed-in user and the goods reactions into
 * the ordered list of Epoxy models for the page. A request that is loading or has failed shows
 * only a shimmer or a retry guide. Otherwise the models are added top to bottom: the brand header,
 * the tab bar, a promotions block for the goods tab only, a filter and sort bar, and the grid or
 * empty state for the selected tab, with a paging spinner last. Every click and visibility
 * listener is given the builder, the controller and the same state snapshot it was built from, so
 * it acts on the values that were on screen.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.graphics.Rect
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.tortefen.android.R
import com.tortefen.android.feature.feed.getDisplayDescription
import com.tortefen.android.feature.feed.getDisplayNickname
import com.tortefen.android.feature.feed.getQnaThumbnailUrl
import com.tortefen.android.feature.feed.getStyleThumbnailUrl
import com.tortefen.android.feature.feed.getStyleTypeDrawableResId
import com.tortefen.android.feature.feed.isQnaType
import com.tortefen.android.feature.feed.isQnaWithImage
import com.tortefen.android.feature.profile.epoxy.ShimmerStubModel_
import com.tortefen.android.feature.shared.design.HorizontalDividerModel
import com.tortefen.android.feature.shop.brand.detail.epoxy.BrandDetailBestReviewsCarouselModel
import com.tortefen.android.feature.shop.brand.detail.epoxy.BrandDetailCatalogsCarouselModel
import com.tortefen.android.feature.shop.brand.detail.epoxy.BrandDetailCouponCarouselModel
import com.tortefen.android.feature.shop.brand.detail.epoxy.BrandDetailCouponItemModel
import com.tortefen.android.feature.shop.brand.detail.epoxy.BrandDetailEmptyModel
import com.tortefen.android.feature.shop.brand.detail.epoxy.BrandDetailFeaturedGoodsCarouselModel
import com.tortefen.android.feature.shop.brand.detail.epoxy.BrandDetailGoodsCatalogItemModel
import com.tortefen.android.feature.shop.brand.detail.epoxy.BrandDetailGoodsCategoriesModel
import com.tortefen.android.feature.shop.brand.detail.epoxy.BrandDetailInformationModel
import com.tortefen.android.feature.shop.brand.detail.epoxy.BrandDetailInformationSecondaryModel
import com.tortefen.android.feature.shop.brand.detail.epoxy.BrandDetailRelatedBrandsCarouselModel
import com.tortefen.android.feature.shop.brand.detail.epoxy.BrandDetailStyleTypeCarouselModel
import com.tortefen.android.feature.shop.brand.detail.epoxy.BrandDetailTabLayoutModel
import com.tortefen.android.feature.shop.shared.epoxy.FilterAndSortContainerModel
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.common.util.formatWithCommas
import com.tortefen.common.util.getScreenWidth
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.hasFinalConsonant
import com.tortefen.common.util.isEven
import com.tortefen.common.util.toIntOrZero
import com.tortefen.common.util.toShortString
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.shop.content.GoodsStatus
import com.tortefen.ui.designsystem.tabsubmenu.TabSubMenuModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyleModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyleModel
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel
import com.tortefen.ui.designsystem.card.Card2GridGoods
import com.tortefen.ui.designsystem.card.Card2GridGoodsModel
import com.tortefen.ui.designsystem.card.CardCarouselGoods
import com.tortefen.ui.designsystem.card.CardCarouselGoodsModel
import com.tortefen.ui.designsystem.card.CardCarouselStyleModel
import com.tortefen.ui.designsystem.card.CardCarouselW66ThumbnailTextSubTextModel
import com.tortefen.ui.designsystem.list.compact.ListH48LeftTextTextModel
import com.tortefen.ui.designsystem.space.SpaceModel
import com.tortefen.ui.epoxy.LoadingIndicatorModel
import com.tortefen.ui.widgets.RetryGuideViewModel
import app.core.shop.summary.getIdealDiscountRate
import app.core.shop.summary.getIdealPrice

/**
 * Implementing Function4 lets an instance be passed wherever a four-argument model-building
 * function is expected. The fragment is used only for dp-to-pixel conversion and its context.
 */
class ModelBuilder(
    val fragment: BrandDetailFragment
) : Function4<EpoxyController, BrandDetailState, UserState, GoodsReactionsState, Unit> {
    /**
     * Models are added in the order they appear on screen, so moving a block here moves it on the
     * page. Ids are fixed strings, or strings joined with item ids, which Epoxy uses to diff one
     * build against the next.
     */
    override fun invoke(epoxyController: EpoxyController, state: BrandDetailState, userState: UserState, reactions: GoodsReactionsState) {
        // The Loading and Fail branches each return early, so only the shimmer or only the retry guide
        // is shown. Any other request state falls through and builds the full page.
        when (state.initialFetchRequest) {
            is Loading -> {
                // A single shimmer model inflates the brand-detail placeholder layout in place of
                // all content while the first fetch runs.
                epoxyController.add(ShimmerStubModel_().id("shimmer").layoutResourceId(R.layout.shimmer_brand_detail))
                return
            }
            is Fail -> {
                // A 30dp spacer pushes the retry guide down from the top of the list.
                epoxyController.add(SpaceModel().id("retry top space").height(fragment.fragmentDipToPxInt(30)))
                val retryInitialRefresh = RetryGuideViewModel().id("retry guide")
                // The retry guide's callback is a RefreshAction built around this builder
                // instance.
                retryInitialRefresh.onRetry(RefreshAction(this))
                epoxyController.add(retryInitialRefresh)
                return
            }
            else -> {}
        }

        // When the brand is still null the two header models are skipped, but the tab bar and
        // everything below are still built.
        state.brand?.let { brand ->
            epoxyController.add(BrandDetailInformationModel().apply {
                id("information")
                // The resized logo URL at the S_128 size is used when a logo image exists;
                // otherwise a cover image URL is built at the same pixel size.
                setBrandName(brand.logoImage?.getResizedRatioUrl(ImageSize.S_128.pixelSize) ?: brand.buildCoverImageUrl(ImageSize.S_128.pixelSize))
                setDescriptionText(brand.name)
                // The goods count and the style count are shortened with toShortString, while the
                // follower count on the next lines is shown as a plain toString. The style count
                // comes from the state's styleTotalCount, not from the brand.
                setNameText(brand.goodsCount.toShortString())
                setSubtitleText(state.styleTotalCount.toShortString())
                setTitleText(brand.followerCount.toString())
                // Each of these three listeners receives the brand, this builder, the controller
                // and the current state, so a click acts on the brand as it was shown.
                setOnFollowClick(BrandGoodsClickListener(brand, this@ModelBuilder, epoxyController, state))
                setOnShareClick(StylesTabClickListener(brand, this@ModelBuilder, epoxyController, state))
                setOnBackClick(BrandFollowersClickListener(brand, this@ModelBuilder, epoxyController, state))
            })

            // A second header model carries the brand description and whether the user follows it;
            // the following flag comes from the brand object in this state.
            epoxyController.add(BrandDetailInformationSecondaryModel().apply {
                id("information secondary")
                setDescription(brand.description)
                setFollowing(brand.isFollowing)
                setOnFollowingButtonClick(FollowClickListener(brand, this@ModelBuilder, epoxyController, state))
            })
        }

        // The tab bar is always added, even with no brand loaded, and is told which tab is
        // selected so it can mark it.
        epoxyController.add(BrandDetailTabLayoutModel().apply {
            id("tab layout")
            item(state.selectedTab)
            clickListener(TabSelectedCallback(this@ModelBuilder, state))
        })
        // A 1dp gray_20 line separates the tab bar from the tab content.
        epoxyController.add(HorizontalDividerModel().apply {
            id("tab layout divider")
            dividerHeight(fragment.fragmentDipToPxInt(1))
            color(R.color.gray_20)
        })

        // coupons, featured goods, catalogs
        val coupons = state.brand?.coupons
        // Both are response wrappers whose data list may be null or empty; each is tested through
        // data.
        val featuredGoods = state.featuredGoods
        val goodsCatalogs = state.goodsCatalogs

        // The coupon, featured-goods and catalog block exists only on the goods tab.
        if (state.selectedTab == BrandDetailState.BrandDetailTab.GOODS) {
            // The outer test requires at least one of the three sources to be non-empty. It keeps
            // the closing 8dp divider at the end of the block from appearing when nothing above it
            // was added.
            if (!coupons.isNullOrEmpty() || !featuredGoods?.data.isNullOrEmpty() || !goodsCatalogs?.data.isNullOrEmpty()) {
                // Coupons are a property of the brand, so a null brand also means no coupon
                // carousel.
                coupons?.takeIf { it.isNotEmpty() }
                    ?.let {
                        epoxyController.add(BrandDetailCouponCarouselModel().apply {
                            id("coupon carousel")
                            hasFixedSize(true)
                            // Carousel.Padding.dp takes left, top, right and bottom padding plus
                            // the spacing between items, all in dp.
                            padding(Carousel.Padding.dp(12, 20, 12, 12, 6))
                            // The carousel's usable width is the screen width minus the 12dp
                            // padding on each side.
                            val couponCarouselWidth = fragment.requireContext().getScreenWidth() - fragment.fragmentDipToPxInt(12) * 2
                            // One view plus the share of that width taken by one 6dp gap. For
                            // example, a 1080px screen at density 3 gives a width of 1080 − 72 =
                            // 1008px and a gap of 18px, so 18 / 1008 + 1 ≈ 1.018 coupons are
                            // shown. One coupon therefore fills almost the whole row.
                            numViewsToShowOnScreen((fragment.fragmentDipToPxInt(6).toFloat() / couponCarouselWidth + 1f))
                            // Each coupon item is keyed by the coupon id. state.brand is non-null
                            // inside this lambda because the coupons were read from it. The click
                            // listener gets the coupon together with the whole coupon list.
                            models(
                                it.map { coupon ->
                                    BrandDetailCouponItemModel()
                                        .withId("coupon item", coupon.id)
                                        .brandName(state.brand!!.name)
                                        .saleValue(coupon.saleValue)
                                        .saleType(coupon.saleType)
                                        .endDate(coupon.endDate)
                                        .status(coupon.status)
                                        .onClick(CouponClickListener(coupon, this@ModelBuilder, it, state))
                                })
                        })
                    }

                // The featured goods use a linear group holding a fixed title row and a horizontal
                // carousel; the group is added only when the data list has items.
                if (!featuredGoods?.data.isNullOrEmpty()) {
                    epoxyController.add(GroupModel_().layout(R.layout.epoxy_group_linear).apply {
                        id("featured goods")
                        add(ListH48LeftTextTextModel().apply {
                            id("catalogs title")
                            label("MD 추천")
                        })
                        add(BrandDetailFeaturedGoodsCarouselModel().apply {
                            id("featured goods carousel")
                            padding(Carousel.Padding.dp(12, 0, 12, 17, 10))
                            // 2.3429 views per screen shows two full cards and part of a third,
                            // which hints that the row scrolls.
                            numViewsToShowOnScreen(2.3429f)
                            // Each card gets a thumbnail at the S_200 size and a title pairing the
                            // brand name with the goods name, both falling back to
                            // IdUtils.empty(). The coupon price guide is shown only when a lowest
                            // coupon exists, and the ideal price is shown with the won suffix
                            // appended. The list falls back to empty if data turns null.
                            models(featuredGoods?.data?.map {
                                CardCarouselGoodsModel()
                                    .id("featured goods item", it.id)
                                    .goodsThumbnail(it.picture?.getResizedRatioUrl(ImageSize.S_200.pixelSize))
                                    .goodsTitle(CardCarouselGoods.GoodsTitle(it.brand?.name ?: IdUtils.empty(), it.name ?: IdUtils.empty()))
                                    .couponPriceGuideVisible(it.lowestGoodsCouponInfo != null)
                                    .discountRate(it.getIdealDiscountRate())
                                    .finalPrice(it.getIdealPrice() + "원")
                                    .onClick(FeaturedGoodsClickListener(it, this@ModelBuilder, featuredGoods))
                            } ?: emptyList())
                        })
                    })
                }

                // The thick divider between the two sections appears only when both the featured
                // goods and the catalogs have items, so a lone section has no divider above or
                // below it.
                if (featuredGoods?.data.isNullOrEmpty().not() && goodsCatalogs?.data.isNullOrEmpty().not()) {
                    epoxyController.add(HorizontalDividerModel().apply {
                        id("featured goods and catalogs divider")
                        color(R.color.gray_10)
                        dividerHeight(fragment.fragmentDipToPxInt(8))
                    })
                }

                // The catalogs use the same group layout as the featured goods: a title row over a
                // carousel.
                if (!goodsCatalogs?.data.isNullOrEmpty()) {
                    epoxyController.add(GroupModel_().layout(R.layout.epoxy_group_linear).apply {
                        id("catalogs")
                        add(ListH48LeftTextTextModel().apply {
                            id("catalogs title")
                            label("기획전")
                        })
                        add(BrandDetailCatalogsCarouselModel().apply {
                            id("catalogs carousel")
                            hasFixedSize(true)
                            padding(Carousel.Padding.dp(12, 0, 12, 30, 10))
                            // 1.4632 views per screen shows one catalog card fully and part of the
                            // next.
                            numViewsToShowOnScreen(1.4632f)
                            // mapIndexed passes each catalog's position to its click listener
                            // along with the whole catalog wrapper.
                            models(goodsCatalogs?.data?.mapIndexed { index, it ->
                                BrandDetailGoodsCatalogItemModel()
                                    .id("catalogs item", it.id)
                                    .imageUrl(it.coverImage?.getResizedRatioUrl(ImageSize.S_200.pixelSize, (ImageSize.S_200.pixelSize / 16.0f * 9).toInt()))
                                    .title(it.title)
                                    .onClick(CatalogClickListener(it, index, this@ModelBuilder, goodsCatalogs))
                            } ?: emptyList())
                        })
                    })
                }

                // This closing 8dp divider is added once whenever the block rendered anything,
                // including when only coupons exist.
                epoxyController.add(HorizontalDividerModel().apply {
                    id("coupon and featured goods and catalogs divider")
                    color(R.color.gray_10)
                    dividerHeight(fragment.fragmentDipToPxInt(8))
                })
            }
        }

        // The filter and sort bar, with its 20dp spacer, appears only when the selected tab's
        // total count is non-zero. goodsTotalCount and styleTotalCount are checked here, not the
        // totals of the loaded lists.
        if ((state.selectedTab == BrandDetailState.BrandDetailTab.GOODS && state.goodsTotalCount != 0) || (state.selectedTab == BrandDetailState.BrandDetailTab.STYLES && state.styleTotalCount != 0)) {
            epoxyController.add(SpaceModel().id("filter and sort top space").height(fragment.fragmentDipToPxInt(20)))
            epoxyController.add(FilterAndSortContainerModel().apply {
                id("filter and sort")
                // These when expressions have no else branch, which compiles only because
                // BrandDetailTab has exactly the GOODS and STYLES values. The label is the tab
                // word, a space, and then the loaded list's formatted total. If that list is still
                // null, the Int 0 is concatenated and shows as "0".
                setItemCount(when (state.selectedTab) {
                    BrandDetailState.BrandDetailTab.GOODS -> "상품"
                    BrandDetailState.BrandDetailTab.STYLES -> "스타일"
                } + " " + when (state.selectedTab) {
                    BrandDetailState.BrandDetailTab.GOODS -> state.goodsList?.let { it.total.formatWithCommas() } ?: 0
                    BrandDetailState.BrandDetailTab.STYLES -> state.styleList?.let { it.total.formatWithCommas() } ?: 0
                })
                // The free-delivery state is always passed, but the button shows only on the goods
                // tab; the sort button is always visible.
                setFreeDelivery(state.isGoodsFreeDelivery)
                setFreeDeliveryVisible((state.selectedTab == BrandDetailState.BrandDetailTab.GOODS))
                setSortButtonVisible(true)
                // The sort label comes from a different enum per tab: the goods sort type's label
                // or the style sort type's displayName.
                setSort(when (state.selectedTab) {
                    BrandDetailState.BrandDetailTab.GOODS -> state.selectedGoodsSortType.label
                    BrandDetailState.BrandDetailTab.STYLES -> state.selectedStyleSortType.displayName
                })
                // Both the toggle and the sort listeners get this builder and the state snapshot.
                setOnFreeDeliveryButtonClick(ToggleClickListener(this@ModelBuilder, state))
                setOnSortButtonClick(SortClickListener(this@ModelBuilder, state))
            })
        }

        // The body of the selected tab follows; for either tab, a null list adds nothing, not even
        // the empty message.
        when (state.selectedTab) {
            BrandDetailState.BrandDetailTab.GOODS -> {
                // Category chips need a non-zero goods total and a non-empty category list, and
                // they show the selected category and whether the chip row is expanded.
                if (state.goodsTotalCount != 0) {
                    state.goodsCategories?.takeIf { it.isNotEmpty() }
                        ?.let {
                            epoxyController.add(BrandDetailGoodsCategoriesModel().apply {
                                id("goods categories")
                                products(it)
                                product(state.selectedGoodsCategory)
                                expanded(state.isGoodsCategoriesTabOpen)
                                onProductClick(CategorySelectedCallback(this@ModelBuilder, state))
                                onExpandedChanged(OpenStateCallback(this@ModelBuilder, state))
                                // The index is −1 when the selected category is null or not in the
                                // list.
                                index(it.indexOfFirst { it == state.selectedGoodsCategory })
                            })
                        }
                }

                // The goods grid is built from the loaded list. Reaction values such as likes,
                // review counts and liked state come from the reactions map keyed by goods id,
                // defaulting to 0 or false when an id has no entry.
                state.goodsList?.let { response ->
                    if (response.data.isNotEmpty()) {
                        // Each card shows an "N" badge text only when isNew is exactly true, and
                        // treats a present lowest coupon as the coupon flag. Its sold-out message
                        // comes from GoodsStatus for the goods status. SingleSpanLookup sets the
                        // card's span size in the grid.
                        response.data.forEachIndexed { index, goods ->
                            epoxyController.add(
                                Card2GridGoodsModel()
                                    .setIdFromStrings("goods", goods.id)
                                    .setLabel(goods.picture?.getResizedRatioUrl(ImageSize.S_200.pixelSize))
                                    .setBrandName("1:1")
                                    .setGoodsLayout(Card2GridGoods.GoodsTitle(goods.brand?.name ?: IdUtils.empty(), goods.name ?: IdUtils.empty()))
                                    .setImageUrl((goods.isNew == true).let { if (it) "N" else null })
                                    .setTextStyleRes(R.style.S12RegularWhite)
                                    .setBackgroundRes(R.color.color_point_light_mode)
                                    .setSoldOut(goods.lowestGoodsCouponInfo != null)
                                    .setTitle(goods.getIdealDiscountRate())
                                    .setSubtitle(goods.getIdealPrice() + "원")
                                    .setPrice(GoodsStatus.getSoldOutMessage(goods.status))
                                    .setStyleRes(R.style.S11RegularWhite)
                                    .setIconRes(R.drawable.rounded_rect_2_gray_100)
                                    .setRank(reactions.reactions[goods.id]?.likeCount ?: 0)
                                    .setSpanCount(reactions.reactions[goods.id]?.reviewsCount ?: 0)
                                    .setPadding(
                                        Rect(
                                            when {
                                                // Rect takes left, top, right and bottom. Even
                                                // indices get 12dp on the left and 6dp on the right,
                                                // odd ones the reverse, so two cards per row meet
                                                // with a 12dp inner gap. Only indices 0 and 1, the
                                                // first row, get a 12dp top inset, and every card
                                                // gets 12dp at the bottom. For example, index 3 gets
                                                // left 6dp, top 0, right 12dp and bottom 12dp.
                                                index.isEven() -> fragment.fragmentDipToPxInt(12)
                                                else -> fragment.fragmentDipToPxInt(6)
                                            }, when {
                                                index <= 1 -> fragment.fragmentDipToPxInt(12)
                                                else -> 0
                                            }, when {
                                                index.isEven() -> fragment.fragmentDipToPxInt(6)
                                                else -> fragment.fragmentDipToPxInt(12)
                                            }, fragment.fragmentDipToPxInt(12)
                                        )
                                    )
                                    .setLiked(reactions.reactions[goods.id]?.isLiked ?: false)
                                    .setClickImage(GoodsLikeClickListener(goods, index, this@ModelBuilder, epoxyController, reactions, state))
                                    .setClickGoods(GoodsDetailClickListener(goods, index, this@ModelBuilder, epoxyController, reactions, state))
                                    .setOnVisibilityStateChangedListener(GoodsCardClickListener(goods, index, this@ModelBuilder, epoxyController, reactions, state))
                                    .setSpanSizeOverride(SingleSpanLookup)
                            )
                        }
                    } else {
                        // When the goods list has loaded but is empty, a message is shown,
                        // followed by related brands if any exist.
                        epoxyController.add(BrandDetailEmptyModel().id("empty goods").text("상품 준비중입니다."))

                        state.relatedBrands?.data
                            ?.takeIf { it.isNotEmpty() }
                            ?.let {
                                epoxyController.add(GroupModel_().layout(R.layout.epoxy_group_linear).apply {
                                    id("related brands")
                                    add(ListH48LeftTextTextModel().apply {
                                        id("related brands title")
                                        // The title appends the brand name, then 과 if the name
                                        // ends in a final consonant or 와 otherwise, then the fixed
                                        // suffix. With no brand name the label is null.
                                        label(state.brand?.name?.let { it + (if (it.hasFinalConsonant()) "과" else "와") + " 비슷한 브랜드" })
                                    })
                                    add(BrandDetailRelatedBrandsCarouselModel().apply {
                                        id("related brands carousel")
                                        hasFixedSize(true)
                                        padding(Carousel.Padding.dp(12, 0, 12, 16, 12))
                                        // Each related brand card is keyed by brand id, falls back
                                        // to the empty-brand drawable when there is no image, and
                                        // has a null label.
                                        models(state.relatedBrands?.data?.map {
                                            CardCarouselW66ThumbnailTextSubTextModel()
                                                .setKeys("related brands item", it.id)
                                                .setImageUrl(it.picture?.getResizedRatioUrl(ImageSize.S_128.pixelSize))
                                                .setImageDefaultResId(R.drawable.ic_img_empty_brand)
                                                .setInfo(it.name)
                                                .setLabelTextAppearance(R.style.S12BoldGray100)
                                                .setLabel(null)
                                                .setOnClick(BrandClickListener(it, this@ModelBuilder, epoxyController, reactions, state))
                                        } ?: emptyList())
                                    })
                                })
                            }
                    }
                }
            }
            // The styles tab mirrors the goods tab: a type selector when the style count is
            // non-zero, then a grid, or an empty message with best reviews.
            BrandDetailState.BrandDetailTab.STYLES -> {
                if (state.styleTotalCount != 0) {
                    // One menu item is built per StyleType value in declaration order, with ids
                    // combining the index and the displayName. An item is selected when its type
                    // equals the selected type, and its click listener receives the index, not the
                    // type.
                    epoxyController.add(BrandDetailStyleTypeCarouselModel().apply {
                        id("style type carousel")
                        hasFixedSize(true)
                        padding(Carousel.Padding.dp(4, 9, 4, 9, 0))
                        models(BrandDetailState.StyleType.values().mapIndexed { index, type ->
                            TabSubMenuModel()
                                .ids("style type item", "$index", type.displayName)
                                .menuName(type.displayName)
                                .tabSelected(type == state.selectedStyleType)
                                .padding(Rect(fragment.fragmentDipToPxInt(8), 0, fragment.fragmentDipToPxInt(8), 0))
                                .onClick(FilterClickListener(index, this@ModelBuilder, state))
                        })
                        // The carousel is positioned at the selected type's index; indexOfFirst
                        // gives −1 if no value matches.
                        position(BrandDetailState.StyleType.values().indexOfFirst { it == state.selectedStyleType })
                    })
                }

                // Each style is rendered as one of three card kinds, chosen per item.
                state.styleList?.let { response ->
                    if (response.data.isNotEmpty()) {
                        // The first matching branch wins, so a style that passes both QnA checks
                        // gets the image QnA card. Only styles that fail both checks get the
                        // regular style card.
                        response.data.forEachIndexed { index, style ->
                            when {
                                // The image QnA card uses the QnA thumbnail at the S_200 size, and
                                // the display description fills both its title and its
                                // description.
                                style.isQnaWithImage() -> {
                                    epoxyController.add(
                                        Card2Grid30to37QnaImageStyleModel()
                                            .id("style card qna image", style.id)
                                            .qnaTitle(style.getDisplayDescription())
                                            .imageUrl(style.getQnaThumbnailUrl(ImageSize.S_200.pixelSize))
                                            .likeState(style.isLiked)
                                            .likeCount(style.likeCount)
                                            .collectCount(style.collectCount)
                                            .commentCount(style.commentCount)
                                            .authorId(style.author.id)
                                            .nickname(style.getDisplayNickname())
                                            .description(style.getDisplayDescription())
                                            .previewComments(style.previewComments ?: emptyList())
                                            .currentUser(userState.user)
                                            .padding(
                                                Rect(
                                                    when {
                                                        // This is the same two-per-row inset scheme as the
                                                        // goods grid: 12dp outer and 6dp inner horizontal
                                                        // insets from index parity, a 12dp top only for
                                                        // indices 0 and 1, and a 12dp bottom for all.
                                                        index.isEven() -> fragment.fragmentDipToPxInt(12)
                                                        else -> fragment.fragmentDipToPxInt(6)
                                                    }, when {
                                                        index <= 1 -> fragment.fragmentDipToPxInt(12)
                                                        else -> 0
                                                    }, when {
                                                        index.isEven() -> fragment.fragmentDipToPxInt(6)
                                                        else -> fragment.fragmentDipToPxInt(12)
                                                    }, fragment.fragmentDipToPxInt(12)
                                                )
                                            )
                                            .clickLike(StyleLikeClickListener(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .clickComment(StyleClickListener(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .clickCollect(StyleOptionClickListener(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .clickCard(QnaClickListener(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .clickMoreButton(StyleLikeClickListener2(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .visibilityStateChangedListener(Card2Grid30to37QnaImageCallback(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .spanSizeOverride(SingleSpanLookupB)
                                    )
                                }
                                // The text-only QnA card has the same fields and layout as the
                                // image QnA card but no image URL, and it uses its own set of
                                // listener classes.
                                style.isQnaType() -> {
                                    epoxyController.add(
                                        Card2Grid30to37QnaStyleModel()
                                            .id("style card qna", style.id)
                                            .qnaTitle(style.getDisplayDescription())
                                            .likeState(style.isLiked)
                                            .likeCount(style.likeCount)
                                            .collectCount(style.collectCount)
                                            .commentCount(style.commentCount)
                                            .authorId(style.author.id)
                                            .nickname(style.getDisplayNickname())
                                            .description(style.getDisplayDescription())
                                            .previewComments(style.previewComments ?: emptyList())
                                            .currentUser(userState.user)
                                            .padding(
                                                Rect(
                                                    when {
                                                        // These insets repeat the grid scheme: index parity
                                                        // sets the horizontal insets, and the first two
                                                        // indices get the top inset.
                                                        index.isEven() -> fragment.fragmentDipToPxInt(12)
                                                        else -> fragment.fragmentDipToPxInt(6)
                                                    }, when {
                                                        index <= 1 -> fragment.fragmentDipToPxInt(12)
                                                        else -> 0
                                                    }, when {
                                                        index.isEven() -> fragment.fragmentDipToPxInt(6)
                                                        else -> fragment.fragmentDipToPxInt(12)
                                                    }, fragment.fragmentDipToPxInt(12)
                                                )
                                            )
                                            .clickLike(StyleLikeToggleListener(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .clickComment(TorteFenClickListener(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .clickCollect(StyleSaveClickListener(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .clickCard(QnaOpenClickListener(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .clickMoreButton(StyleLikeOtherClickListener(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .visibilityStateChangedListener(Card2Grid30to37QnaCallback(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .spanSizeOverride(SingleSpanLookupC)
                                    )
                                }
                                else -> {
                                    // The regular style card adds a thumbnail, a style-type icon
                                    // and a sponsored flag. It takes the nickname straight from
                                    // the author, and the description with its whitespace
                                    // condensed, each falling back to IdUtils.empty().
                                    epoxyController.add(
                                        Card2Grid30to37StyleModel()
                                            .setIdFromStrings("style card", style.id)
                                            .setStyleImageUrl(style.getStyleThumbnailUrl(ImageSize.S_200.pixelSize))
                                            .setStyleTypeIconResId(style.getStyleTypeDrawableResId())
                                            .setSponsored(style.sponsored)
                                            .setLikeState(style.isLiked)
                                            .setLikeCount(style.likeCount)
                                            .setCollectCount(style.collectCount)
                                            .setCommentCount(style.commentCount)
                                            .setAuthorId(style.author.id)
                                            .setNickname(style.author.nickname ?: IdUtils.empty())
                                            .setDescription(style.description?.condenseWhitespace() ?: IdUtils.empty())
                                            .setPreviewComments(style.previewComments ?: emptyList())
                                            .setCurrentUser(userState.user)
                                            .setPadding(
                                                Rect(
                                                    when {
                                                        // These insets repeat the grid scheme: index parity
                                                        // sets the horizontal insets, and the first two
                                                        // indices get the top inset.
                                                        index.isEven() -> fragment.fragmentDipToPxInt(12)
                                                        else -> fragment.fragmentDipToPxInt(6)
                                                    }, when {
                                                        index <= 1 -> fragment.fragmentDipToPxInt(12)
                                                        else -> 0
                                                    }, when {
                                                        index.isEven() -> fragment.fragmentDipToPxInt(6)
                                                        else -> fragment.fragmentDipToPxInt(12)
                                                    }, fragment.fragmentDipToPxInt(12)
                                                )
                                            )
                                            .setClickLike(StyleLikeToggleAltListener(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .setClickComment(TorteFenAltClickListener(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .setClickCollect(StyleSaveAltClickListener(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .setClickCard(StyleDetailOpenClickListener(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .setClickMoreButton(StyleLikeAltClickListener(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .setOnVisibilityStateChangedListener(StyleCardClickListener(style, index, this@ModelBuilder, epoxyController, userState, state))
                                            .setSpanSizeOverride(SingleSpanLookupD)
                                    )
                                }
                            }
                        }
                    } else {
                        // When the style list has loaded but is empty, a message is shown,
                        // followed by best reviews if any exist.
                        epoxyController.add(BrandDetailEmptyModel().id("empty styles").text("관련된 스타일이 없습니다."))

                        state.bestReviews?.data
                            ?.takeIf { it.isNotEmpty() }
                            ?.let {
                                epoxyController.add(GroupModel_().layout(R.layout.epoxy_group_linear).apply {
                                    id("best reviews")
                                    add(ListH48LeftTextTextModel().apply {
                                        id("best reviews title")
                                        label("지금 급상승 스타일!")
                                    })
                                    add(BrandDetailBestReviewsCarouselModel().apply {
                                        id("best reviews carousel")
                                        hasFixedSize(true)
                                        // 2.2963 views per screen shows two full review cards and
                                        // part of a third.
                                        numViewsToShowOnScreen(2.2963f)
                                        padding(Carousel.Padding.dp(12, 0, 12, 20, 12))
                                        // Each review image comes from the first media item. A
                                        // video uses its first thumbnail and a picture uses
                                        // itself, both resized to a square at the S_200 size; any
                                        // other or missing media gives null.
                                        models(state.bestReviews?.data?.map { item ->
                                            CardCarouselStyleModel()
                                                .id("best reviews item", item.id)
                                                .styleImageUrl(
                                                    when (val media = item.media?.list?.firstOrNull()) {
                                                        is Video -> media.thumbnails?.firstOrNull()?.getResizeUrl(ImageSize.S_200.pixelSize, ImageSize.S_200.pixelSize)
                                                        is Picture -> media.getResizeUrl(ImageSize.S_200.pixelSize, ImageSize.S_200.pixelSize)
                                                        else -> null
                                                    }
                                                )
                                                .styleTypeIconResId(
                                                    when {
                                                        // The icon is the play icon when videos exist. When
                                                        // goodsCount converts to 0, the photos icon appears
                                                        // only for more than one picture, and otherwise
                                                        // there is no icon. A null goodsCount compares
                                                        // unequal to 0 and falls to the bag icon. For
                                                        // example, goodsCount "0" with three pictures gives
                                                        // the photos icon, and with one picture gives no
                                                        // icon.
                                                        item.videos.isNullOrEmpty().not() -> R.drawable.icon_play_24_solid
                                                        // no goods tagged: photo icon only for multiple pictures
                                                        item.goodsCount?.toIntOrZero() == 0 -> if (item.pictures?.size ?: 0 > 1) R.drawable.icon_photos_20_line else null
                                                        else -> R.drawable.icon_bag_20_line
                                                    }
                                                )
                                                .likeCount(item.likesCount.toIntOrZero())
                                                .commentCount(item.commentsCount.toIntOrZero())
                                                .nickname(item.author?.nickname)
                                                .description(item.description ?: IdUtils.empty())
                                                .clickCard(StyleDetailClickListener(item, this@ModelBuilder, epoxyController, userState, state))
                                        } ?: emptyList())
                                    })
                                })
                            }
                    }
                }
            }
        }

        // Added last so the indicator sits below all content. It is shown if either tab's
        // next-page request is Loading, regardless of the selected tab.
        if (state.goodsNextFetchRequest is Loading || state.stylesNextFetchRequest is Loading) {
            epoxyController.add(LoadingIndicatorModel().apply {
                id("loading indicator")
            })
        }
    }
}
