/*
 * Builds the goods browse home screen as one Epoxy list drawn from two Mavericks view models: the
 * browse state, which holds shortcuts, rankings, popular goods, daily deals, new goods and
 * catalogs, and the goods reactions state, which holds likes. Each state change calls invalidate,
 * which reruns buildController; it adds each present section in a fixed order through
 * EpoxyController extensions, and each section wires its clicks to detail screens or deep links
 * and to analytics events. onViewCreated sets up the list, scroll listeners and state
 * subscriptions. onResume starts a fetch or the ticker, and onPause stops the ticker and clears
 * visibility and reaction state. Catalog hashtags and scrolling drive each other: a hashtag tap
 * scrolls to its group, and scrolling past a group selects its hashtag in the view model.
 */
package com.tortefen.android.feature.browse.goods

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.core.shop.summary.getIdealDiscountRate
import app.core.shop.summary.getIdealPrice
import app.event.EventTracker
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.VisibilityState
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickCatalog
import com.tortefen.android.analytics2.ClickCatalogGoodsEvent
import com.tortefen.android.analytics2.ClickCatalogHashtag
import com.tortefen.android.analytics2.ClickStoreHomeBestOrderedGoods
import com.tortefen.android.analytics2.FlickStoreHomeBestOrderedGoods
import com.tortefen.android.analytics2.ClickStoreHomeCartBestRank
import com.tortefen.android.analytics2.ClickStoreHomeCartLiveRank
import com.tortefen.android.analytics2.ClickStoreHomeNewArrivalMoreEvent
import com.tortefen.android.analytics2.ClickStoreHomeRank
import com.tortefen.android.analytics2.FlickStoreHomeCartBestRankEvent
import com.tortefen.android.analytics2.FlickStoreHomeCartLiveRank
import com.tortefen.android.analytics2.FlickStoreHomeDailyDeal
import com.tortefen.android.analytics2.FlickStoreHomeRank
import com.tortefen.android.analytics2.ViewStoreHomeBestOrderedGoodsEvent
import com.tortefen.android.analytics2.ViewStoreHomeCartBestRank
import com.tortefen.android.analytics2.ViewStoreHomeCartLiveRank
import com.tortefen.android.analytics2.ViewStoreHomeCatalog
import com.tortefen.android.analytics2.ViewStoreHomeDailyDeal
import com.tortefen.android.analytics2.ViewStoreHomeDailyDealItem
import com.tortefen.android.analytics2.ViewStoreHomeGoodsBundleShortcutEvent
import com.tortefen.android.analytics2.ViewStoreHomeNewArrival
import com.tortefen.android.analytics2.ViewStoreHomeRankEvent
import com.tortefen.android.analytics2.VisitStoreHome
import com.tortefen.android.binding.BrowseGoodsBinding
import com.tortefen.android.feature.browse.goods.epoxy.browseGoodsCategoryShortcutsRowModel
import com.tortefen.android.feature.browse.goods.epoxy.browseGoodsDailyDealsCarousel
import com.tortefen.android.feature.browse.goods.epoxy.browseGoodsDailyDealsHeader
import com.tortefen.android.feature.browse.goods.epoxy.browseGoodsOperationShortcutsRowModel
import com.tortefen.android.feature.shared.design.horizontalDivider
import com.tortefen.android.feature.shop.storehome.StoreHomeCatalogsDisplay
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailActivity
import com.tortefen.android.feature.shop.home.epoxy.StoreHomeNewGoodsEmptyModel
import com.tortefen.android.feature.shop.home.epoxy.storeHome16to9ImageModel
import com.tortefen.android.feature.shop.home.epoxy.storeHomeCatalogHashtagModel
import com.tortefen.android.feature.shop.home.epoxy.storeHomeCatalogTitleModel
import com.tortefen.android.feature.shop.home.epoxy.storeHomeNewGoodsCarousel
import com.tortefen.android.feature.shop.home.epoxy.storeHomeNewGoodsCategoriesCarousel
import com.tortefen.android.feature.shop.newgoods.NewGoodsActivity
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsState
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsViewModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.common.IdUtils
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.IntegerUtils
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.startDeepLinkActivityDefaults
import com.tortefen.common.util.toIntOrZero
import com.tortefen.network.model.browse.BrowseHomeShortcuts
import com.tortefen.network.model.personalize.PopularGoods
import com.tortefen.network.model.shop.DailyDeals
import com.tortefen.network.model.shop.bestordered.BestOrderedGoodsOverviews
import com.tortefen.network.model.shop.catalog.StoreHomeCatalogsItem
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.coupon.Coupon
import com.tortefen.network.model.shop.newgoods.NewGoodsOverviews
import com.tortefen.ui.component.button.buttonH34LineModel
import com.tortefen.ui.designsystem.card.CardCarouselGoods
import com.tortefen.ui.designsystem.card.CardCarouselGoodsModel
import com.tortefen.ui.designsystem.component.twogridgoods.TwoGridGoodsData
import com.tortefen.ui.designsystem.component.twogridgoods.TwoGridGoodsData.TwoGridGoodsTab
import com.tortefen.ui.designsystem.component.twogridgoods.twoGridGoodsComponent
import com.tortefen.ui.designsystem.container.Container3GridGoods
import com.tortefen.ui.designsystem.container.container3GridGoodsModel
import com.tortefen.ui.designsystem.list.compact.ListH48BasicModelGroup
import com.tortefen.ui.designsystem.list.compact.ListH48LeftTextText
import com.tortefen.ui.designsystem.list.compact.ListH48RightText
import com.tortefen.ui.designsystem.list.compact.buildModel
import com.tortefen.ui.designsystem.list.compact.listH48LeftTextTextModel
import com.tortefen.ui.designsystem.space.space
import com.tortefen.ui.designsystem.tabsubmenu.TabSubMenuModel
import com.tortefen.ui.epoxy.getPosition
import com.tortefen.ui.epoxy.loadingIndicator
import com.tortefen.ui.widgets.PreCacheLinearLayoutManager
import com.tortefen.ui.widgets.retryGuide
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * Binding comes from BrowseGoodsBinding::inflate, and the swipe refresh layout, the Epoxy recycler
 * view and the sticky catalog hashtag header are all read through it.
 */
class BrowseGoodsFragment : BaseMavericksFragment<BrowseGoodsBinding>(BrowseGoodsBinding::inflate) {

    /**
     * Source of every section's data; it also receives user actions through selectIndex,
     * selectHashtag and initialFetch, and its ticker is started and stopped with the lifecycle.
     */
    val viewModel: BrowseGoodsViewModel by fragmentViewModel()
    /**
     * Holds like state keyed by goods id; subscribeViewModelState feeds it the goods from the
     * ranking sections, and the like buttons toggle through it.
     */
    private val reactionsViewModel: GoodsReactionsViewModel by fragmentViewModel()

    /**
     * Every click, snap and visibility callback below reports through this tracker, as does
     * onResume.
     */
    @Inject lateinit var eventTracker: EventTracker

    /**
     * Last snapped position of the new goods carousel. It is written only by that carousel's
     * onSnap and read when the new goods section becomes visible to pick which goods ids to
     * report.
     */
    private var scrollPosition = 0

    /**
     * Created on first use, which is setController in setUpRecyclerView or an earlier invalidate,
     * and then kept for the fragment's lifetime.
     */
    private val epoxyController by lazy {
        buildController()
    }

    /**
     * Attached to the recycler view in setUpRecyclerView and detached in onDestroyView; while
     * attached it drives every onVisibilityStateChanged callback that sends a view event.
     */
    private val visibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    /**
     * SNAP_TO_START makes the target row stop at the top of the list. Both scroll helpers share
     * this one instance and set targetPosition before each startSmoothScroll, so calls must not
     * overlap with different targets.
     */
    private val smoothScroller by lazy {
        object : LinearSmoothScroller(requireContext()) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
    }

    /**
     * Its screenName is passed as the previous screen to every detail activity and deep link
     * opened from this list.
     */
    val screen: ScreenType = ScreenType.GOODS_HOME

    /**
     * Category shortcuts are laid out in rows of four and operation shortcuts in rows of two. For
     * example, ten categories give rows of 4, 4 and 2, and five operations give rows of 2, 2 and
     * 1. The top space and the closing divider are added only when at least one of the two lists
     * is non-empty.
     */
    private fun EpoxyController.addShortcuts(context: Context, browseHomeShortcuts: BrowseHomeShortcuts) {
        val categories = browseHomeShortcuts.categories
        val operations = browseHomeShortcuts.operations
        if (categories.isNotEmpty() || operations.isNotEmpty()) {
            space {
                id("shortcuts top space")
                height(fragmentDipToPxInt(10))
            }
        }
        if (categories.isNotEmpty()) {
            add(
                GroupModel_(R.layout.epoxy_group_linear).apply {
                    id("category shortcuts")
                    categories
                        .chunked(4)
                        .forEachIndexed { index, rowShortcuts ->
                            browseGoodsCategoryShortcutsRowModel {
                                // The row index is part of the id so that rows within one group
                                // stay distinct.
                                id("category shortcuts row", index.toString())
                                shortcuts(rowShortcuts)
                                padding(Rect(fragmentDipToPxInt(8), 0, fragmentDipToPxInt(8), fragmentDipToPxInt(16)))
                                // Each shortcut opens its landingUrl through the deep link helper,
                                // passing this screen as the source.
                                onClick { shortcut ->
                                    startDeepLinkActivityDefaults(context, shortcut.landingUrl, screen.screenName)
                                }
                            }
                        }
                    // Fires each time the group turns VISIBLE. onPause clears the tracker's
                    // states, so the event can fire again after resume.
                    onVisibilityStateChanged { _, _, visibilityState ->
                        if (visibilityState == VisibilityState.VISIBLE) {
                            eventTracker.trackEvent(ViewStoreHomeGoodsBundleShortcutEvent())
                        }
                    }
                }
            )
        }
        if (operations.isNotEmpty()) {
            add(
                GroupModel_(R.layout.epoxy_group_linear).apply {
                    id("operations shortcuts")
                    operations
                        .chunked(2)
                        .forEachIndexed { index, rowShortcuts ->
                            browseGoodsOperationShortcutsRowModel {
                                id("operations shortcuts row", index.toString())
                                shortcuts(rowShortcuts)
                                padding(Rect(fragmentDipToPxInt(6), 0, fragmentDipToPxInt(6), fragmentDipToPxInt(10)))
                                onClick { operation ->
                                    startDeepLinkActivityDefaults(context, operation.landingUrl, screen.screenName)
                                }
                            }
                        }
                    // This spacing sits inside the operations group, so it exists only when there
                    // are operations.
                    space {
                        id("operations shortcuts bottom space")
                        height(fragmentDipToPxInt(10))
                    }
                }
            )
        }
        // Same condition as the top space, so the divider appears only when the section has
        // content.
        if (categories.isNotEmpty() || operations.isNotEmpty()) {
            horizontalDivider {
                id("shortcuts divider")
                dividerHeight(fragmentDipToPxInt(10))
                color(R.color.gray_10)
            }
        }
    }

    /**
     * Turns each ranking overview into one tab of a two-grid component and attaches like data for
     * the goods in those tabs. If there are no overviews it returns before adding anything, so no
     * space, title or divider appears.
     */
    private fun EpoxyController.addBestOrderedGoods(
        context: Context,
        bestOrderedGoodsOverviews: BestOrderedGoodsOverviews,
        reactions: Map<String, GoodsReactionsState.Reactions>,
        currentTime: org.joda.time.LocalDateTime,
    ) {
        if (bestOrderedGoodsOverviews.items.isEmpty()) {
            return
        }
        // Collects the ids of every goods in every tab; the reactions filter below checks each key
        // against this list.
        val allGoodsIdList = bestOrderedGoodsOverviews.items
            .flatMap { overview -> overview.sortedGoodsList.map { it.id } }
        val categoryList = bestOrderedGoodsOverviews.items
            .map { overview ->
                TwoGridGoodsTab.Category(
                    id = overview.categoryId.toString(),
                    label = overview.name,
                    goods = overview.sortedGoodsList
                )
            }
        // Only reactions for goods shown here are kept, and null fields get defaults. For example,
        // a reaction with isLiked null and likeCount 7 becomes isLiked false, likeCount 7,
        // reviewsCount 0.
        val reactionsMap = reactions.filterKeys { it in allGoodsIdList }
            .mapValues {
                TwoGridGoodsData.Reactions(
                    isLiked = it.value.isLiked ?: false,
                    likeCount = it.value.likeCount ?: 0,
                    reviewsCount = it.value.reviewsCount ?: 0
                )
            }
        val data = TwoGridGoodsData(
            title = "실시간 랭킹",
            tabs = categoryList,
            reactions = reactionsMap
        )
        add(
            GroupModel_(R.layout.epoxy_group_linear).apply {
                // The title is part of the group id, so the id changes if the title changes.
                id("best ordered goods", data.title)
                space {
                    id("best ordered goods top space")
                    height(fragmentDipToPxInt(10))
                }
                add(
                    ListH48BasicModelGroup(
                        listOf(
                            ListH48LeftTextText.buildModel {
                                id("best ordered goods title left")
                                label(data.title)
                            },
                            ListH48RightText.buildModel {
                                // The difference runs from updatedAt to currentTime and is
                                // normalized before formatting. For example, 1 hour 2 minutes 5
                                // seconds prints as 1:02:05 followed by the suffix. Minutes and
                                // seconds are padded to two digits, and hours always print, even
                                // when zero.
                                id("best ordered goods title right")
                                // Elapsed time since the last update, printed as h:mm:ss
                                setRightText(
                                    org.joda.time.Period.fieldDifference(bestOrderedGoodsOverviews.updatedAt, currentTime).normalizedStandard()
                                        .toString(
                                            org.joda.time.format.PeriodFormatterBuilder().printZeroAlways().appendHours().appendSeparator(":").minimumPrintedDigits(2).appendMinutes().appendSeparator(":").appendSeconds()
                                                .appendSuffix(" 전 업데이트").toFormatter()
                                        )
                                )
                                setTextStyle(R.style.S11RegularGray60)
                                setPadding(Rect(0, 0, fragmentDipToPxInt(12), 0))
                            }
                        )
                    ).apply {
                        id("best ordered goods title group")
                    }
                )
                twoGridGoodsComponent {
                    id("best ordered goods 2grid contents")
                    twoGridGoodsData(data)
                    badgeVisible(true)
                    // Reads the reactions state at click time rather than the map captured at
                    // build time. Goods with no entry or not liked get liked, and goods already
                    // liked get their like cleared.
                    onGoodsLikeClick { goodsId ->
                        withState(reactionsViewModel) { state ->
                            if (state.reactions[goodsId]?.isLiked != true) {
                                reactionsViewModel.likeGoods(goodsId)
                            } else {
                                reactionsViewModel.clearLikeGoods(goodsId)
                            }
                        }
                    }
                    onGoodsClick { goodsId ->
                        GoodsDetailActivity.launch(context, goodsId, previousScreen = screen.screenName)
                        eventTracker.trackEvent(ClickStoreHomeBestOrderedGoods(goodsId))
                    }
                    // The snapped position is a tab index; when it is outside the tabs the event
                    // is sent with a null label.
                    onSnap { position ->
                        val goodsCategory = data.tabs.getOrNull(position)
                        eventTracker.trackEvent(FlickStoreHomeBestOrderedGoods(goodsCategory?.label))
                    }
                }
                horizontalDivider {
                    id("best ordered goods divider")
                    dividerHeight(fragmentDipToPxInt(10))
                    color(R.color.gray_10)
                }
                // Reports the ranking section view whenever the whole group turns VISIBLE.
                onVisibilityStateChanged { _, _, visibilityState ->
                    if (visibilityState == VisibilityState.VISIBLE) {
                        eventTracker.trackEvent(ViewStoreHomeBestOrderedGoodsEvent)
                    }
                }
            }
        )
    }

    /**
     * Shows a header counting down to endedAt and a carousel of deal cards. It returns without
     * adding anything when there are no deals.
     */
    private fun EpoxyController.addDailyDeals(context: Context, dailyDeals: DailyDeals, currentTime: org.joda.time.LocalDateTime) {
        if (dailyDeals.data.isEmpty()) {
            return
        }
        add(
            GroupModel_(R.layout.epoxy_group_linear).apply {
                id("daily deals")
                space {
                    id("daily deals top space")
                    height(fragmentDipToPxInt(10))
                }
                browseGoodsDailyDealsHeader {
                    id("daily deals header")
                    // Both times are placed in the device's default zone and the gap is taken in
                    // milliseconds. For example, a currentTime of 10:00 and an endedAt of 12:30
                    // the same day give 9,000,000. If endedAt has passed, the value is negative.
                    remainingTime(
                        org.joda.time.Duration(
                            currentTime.toDateTime(org.joda.time.DateTimeZone.getDefault()),
                            dailyDeals.endedAt.toDateTime(org.joda.time.DateTimeZone.getDefault())
                        ).millis
                    )
                }
                browseGoodsDailyDealsCarousel {
                    id("daily deals carousel")
                    padding(Carousel.Padding.dp(12, 0, 12, 20, 10))
                    // A fractional count makes the carousel size its cards so that part of the
                    // next card shows.
                    numViewsToShowOnScreen(2.3429F)
                    // Both events are sent only when the snapped position maps to a deal with a
                    // non-null id; otherwise nothing is tracked.
                    onSnap { position ->
                        val model = dailyDeals.data.getOrNull(position)
                        model?.id?.let {
                            eventTracker.trackEvent(FlickStoreHomeDailyDeal())
                            eventTracker.trackEvent(ViewStoreHomeDailyDealItem(it))
                        }
                    }
                    // A missing brand name or name falls back to IdUtils.empty(), as in the new
                    // goods carousel.
                    models(
                        dailyDeals.data.map { item ->
                            CardCarouselGoodsModel()
                                .id("daily deals carousel item", item.id)
                                .goodsThumbnail(item.picture?.getResizedRatioUrl(ImageSize.S_320.pixelSize))
                                .goodsTitle(
                                    CardCarouselGoods.GoodsTitle(
                                        brandName = item.brand?.name ?: IdUtils.empty(),
                                        goodsName = item.name ?: IdUtils.empty()
                                    )
                                )
                                .couponPriceGuideVisible(item.lowestGoodsCouponInfo != null)
                                .status(item.status)
                                .finalPrice("${item.getIdealPrice()}원")
                                .discountRate(item.getIdealDiscountRate())
                                .onClick {
                                    // A deal click opens goods detail but sends no click event,
                                    // unlike the ranking sections.
                                    GoodsDetailActivity.launch(context, item.id, previousScreen = screen.screenName)
                                }
                        }
                    )
                }
                horizontalDivider {
                    id("daily deals divider")
                    dividerHeight(fragmentDipToPxInt(10))
                    color(R.color.gray_10)
                }
                // Reports the daily deal section each time its group turns VISIBLE.
                onVisibilityStateChanged { _, _, visibilityState ->
                    if (visibilityState == VisibilityState.VISIBLE) {
                        eventTracker.trackEvent(ViewStoreHomeDailyDeal())
                    }
                }
            }
        )
    }

    /**
     * Shows a tab row of new-goods categories and, below it, the goods of the selected category.
     * It returns early when there are no categories. If no category matches selectedCategoryId,
     * the tabs still render but no goods carousel is added.
     */
    private fun EpoxyController.addNewGoods(newGoodsOverviews: NewGoodsOverviews, selectedCategoryId: Int) {
        if (newGoodsOverviews.data.isEmpty()) {
            return
        }
        add(
            GroupModel_(R.layout.epoxy_group_linear).apply {
                id("new goods")
                space {
                    id("new goods top space")
                    height(fragmentDipToPxInt(10))
                }
                listH48LeftTextTextModel {
                    id("new goods title")
                    // The total is formatted with thousands separators, so 1234 shows as 1,234.
                    label("${IntegerUtils.formatWithCommas(newGoodsOverviews.total)}개의 상품이 새로 들어왔어요!")
                }
                storeHomeNewGoodsCategoriesCarousel {
                    id("new goods categories carousel")
                    setHasFixedSize(true)
                    setPadding(Carousel.Padding.dp(4, 0, 4, 20, 0))
                    setModels(
                        newGoodsOverviews.data
                            .map { item ->
                                TabSubMenuModel()
                                    .ids("new goods category item", item.name)
                                    .menuName(item.name)
                                    .tabSelected(item.categoryId == selectedCategoryId)
                                    .padding(Rect(fragmentDipToPxInt(8), 0, fragmentDipToPxInt(8), 0))
                                    .onClick(
                                        View.OnClickListener {
                                            // Passes the tapped category's id to selectIndex. The
                                            // resulting state change rebuilds the list, which
                                            // moves the selected tab and swaps in that category's
                                            // goods.
                                            viewModel.selectIndex(item.categoryId)
                                        }
                                    )
                            }
                    )
                    // indexOfFirst returns -1 when no category matches, and that value is passed
                    // on unchanged.
                    setPosition(
                        newGoodsOverviews.data
                            .indexOfFirst { it.categoryId == selectedCategoryId }
                    )
                }
                // The goods carousel depends on finding the selected category here; the tab row
                // above does not.
                newGoodsOverviews.data.firstOrNull { it.categoryId == selectedCategoryId }?.also { newGoodsOverview ->
                    storeHomeNewGoodsCarousel {
                        id("new goods carousel")
                        numViewsToShow(10)
                        nestedScrolling(true)
                        carouselPadding(Carousel.Padding.dp(12, 0, 12, 20, 10))
                        // An empty category shows a single empty-state model at ratio 1 so that it
                        // fills the row, instead of the fractional ratio used for goods cards.
                        numViewsToShowRatio(if (newGoodsOverview.sortedGoodsList.isEmpty()) 1f else 2.3429F)
                        models(
                            if (newGoodsOverview.sortedGoodsList.isEmpty()) {
                                listOf(
                                    StoreHomeNewGoodsEmptyModel().id("new goods empty")
                                )
                            } else {
                                newGoodsOverview.sortedGoodsList.map { item ->
                                    val brandName = item.brand?.name ?: IdUtils.empty()
                                    val goodsTitle = item.name ?: IdUtils.empty()
                                    CardCarouselGoodsModel()
                                        .id("new goods item", item.id)
                                        .goodsThumbnail(item.picture?.getResizedRatioUrl(ImageSize.S_200.pixelSize))
                                        .goodsTitle(CardCarouselGoods.GoodsTitle(brandName, goodsTitle))
                                        .couponPriceGuideVisible(item.lowestGoodsCouponInfo != null)
                                        .discountRate(item.getIdealDiscountRate())
                                        .finalPrice("${item.getIdealPrice()}원")
                                        .onClick {
                                            // This builder has no context parameter, so the click
                                            // resolves the context with requireContext when it
                                            // happens.
                                            GoodsDetailActivity.launch(requireContext(), item.id, previousScreen = screen.screenName)
                                        }
                                }
                            }
                        )
                        // Only stores the position; it is reported later by this group's
                        // visibility callback.
                        onSnap { position ->
                            scrollPosition = position
                        }
                    }
                }
                buttonH34LineModel {
                    id("new goods see more button")
                    setLabel("새로운 상품 모두 보기")
                    setLabelTextAppearance(R.style.S13RegularPointLightMode)
                    setPadding(Rect(fragmentDipToPxInt(12), 0, fragmentDipToPxInt(12), fragmentDipToPxInt(20)))
                    // Reads state at click time. If the selected category is missing or has no
                    // goods, the fixed category id 281 is opened; otherwise the selected category
                    // is opened. The click event always reports the selected category id, even
                    // when 281 was opened.
                    setOnClick(
                        View.OnClickListener {
                            withState(viewModel) { state ->
                                val goodsList = state.newGoodsOverviews?.data
                                    ?.find { it.categoryId == state.selectedNewGoodsCategoryId }
                                    ?.sortedGoodsList
                                val categoryId = if (goodsList.isNullOrEmpty()) {
                                    281
                                } else {
                                    state.selectedNewGoodsCategoryId
                                }
                                NewGoodsActivity.start(requireContext(), categoryId, screen.screenName)
                                eventTracker.trackEvent(ClickStoreHomeNewArrivalMoreEvent(state.selectedNewGoodsCategoryId))
                            }
                        }
                    )
                }
                horizontalDivider {
                    id("new goods divider")
                    dividerHeight(fragmentDipToPxInt(10))
                    color(R.color.gray_10)
                }
                // Reports a window of goods ids around the last snapped position, from
                // scrollPosition - 1 to scrollPosition + 2. For example, position 5 gives indices
                // 4 to 7, and position 0 gives indices 0 to 2, because index -1 does not exist.
                // Null ids become empty entries in the comma-joined text, and a missing list sends
                // IdUtils.empty().
                onVisibilityStateChanged { _, _, visibilityState ->
                    if (visibilityState == VisibilityState.VISIBLE) {
                        withState(viewModel) { state ->
                            val categoryId = state.selectedNewGoodsCategoryId
                            val sortedGoodsList = state.newGoodsOverviews?.data?.firstOrNull { it.categoryId == state.selectedNewGoodsCategoryId }?.sortedGoodsList
                            val visibleGoodsIds = sortedGoodsList
                                ?.filterIndexed { index, _ ->
                                    index >= scrollPosition - 1 && index <= scrollPosition + 2
                                }
                                ?.joinToString(",") { it.id ?: "" } ?: IdUtils.empty()
                            eventTracker.trackEvent(ViewStoreHomeNewArrival(categoryId, visibleGoodsIds))
                        }
                    }
                }
            }
        )
    }

    /**
     * Builds a two-grid section like the ranking one, but the title comes from the data, tab
     * labels fall back to IdUtils.empty(), and badges are hidden. popularGoods.id decides which of
     * the three event families every click, snap and view reports.
     */
    private fun EpoxyController.addPopularGoods(
        context: Context,
        popularGoods: PopularGoods,
        reactions: Map<String, GoodsReactionsState.Reactions>
    ) {
        if (popularGoods.data.isEmpty()) {
            return
        }
        val allGoodsIdList = popularGoods.data
            .flatMap {
                it.data.map { goods ->
                    goods.id
                }
            }
        // Reactions are filtered to this section's goods and defaulted in the same way as in
        // addBestOrderedGoods.
        val data = TwoGridGoodsData(
            title = popularGoods.title,
            tabs = popularGoods.data.map { goodsOverview ->
                TwoGridGoodsTab.Category(
                    id = goodsOverview.category.id.toString(),
                    label = goodsOverview.category.name ?: IdUtils.empty(),
                    goods = goodsOverview.data
                )
            },
            reactions = reactions.filterKeys { it in allGoodsIdList }
                .mapValues {
                    TwoGridGoodsData.Reactions(
                        isLiked = it.value.isLiked ?: false,
                        likeCount = it.value.likeCount ?: 0,
                        reviewsCount = it.value.reviewsCount ?: 0
                    )
                }
        )
        add(
            GroupModel_(R.layout.epoxy_group_linear).apply {
                id("popular goods", data.title)
                space {
                    id("popular goods top space")
                    height(fragmentDipToPxInt(10))
                }
                listH48LeftTextTextModel {
                    id("popular goods title")
                    label(data.title)
                }
                twoGridGoodsComponent {
                    id("popular goods 2grid contents")
                    twoGridGoodsData(data)
                    badgeVisible(false)
                    onGoodsLikeClick { goodsId ->
                        withState(reactionsViewModel) { state ->
                            if (state.reactions[goodsId]?.isLiked != true) {
                                reactionsViewModel.likeGoods(goodsId)
                            } else {
                                reactionsViewModel.clearLikeGoods(goodsId)
                            }
                        }
                    }
                    onGoodsClick { goodsId ->
                        GoodsDetailActivity.launch(context, goodsId, previousScreen = screen.screenName)
                        // The when has no else branch, so an id matching none of the three types
                        // still opens detail but tracks nothing. The same holds for the see-more,
                        // snap and view handlers below.
                        when (popularGoods.id) {
                            PopularGoods.Type.RECENT_GOODS_BEST_ITEM.id ->
                                eventTracker.trackEvent(ClickStoreHomeRank(goodsID = goodsId, type = "Goods"))
                            PopularGoods.Type.RISING_GOODS_IN_CART_ITEM.id ->
                                eventTracker.trackEvent(ClickStoreHomeCartLiveRank(goodsID = goodsId, type = "Goods"))
                            PopularGoods.Type.RECENT_GOODS_IN_CART_ITEM.id ->
                                eventTracker.trackEvent(ClickStoreHomeCartBestRank(goodsID = goodsId, type = "Goods"))
                        }
                    }
                    // Only Category tabs open a bundle. The tab id was built above from
                    // category.id.toString() and is parsed back to an Int here.
                    onSeeMoreButtonClick { goodsCategory ->
                        if (goodsCategory is TwoGridGoodsTab.Category) {
                            GoodsBundleDetailActivity.startForCategory(requireContext(), goodsCategory.id.toInt(), previousScreen = screen.screenName)
                            when (popularGoods.id) {
                                PopularGoods.Type.RECENT_GOODS_BEST_ITEM.id ->
                                    eventTracker.trackEvent(ClickStoreHomeRank(categoryID = goodsCategory.id, type = "Category"))
                                PopularGoods.Type.RISING_GOODS_IN_CART_ITEM.id ->
                                    eventTracker.trackEvent(ClickStoreHomeCartLiveRank(categoryID = goodsCategory.id, type = "Category"))
                                PopularGoods.Type.RECENT_GOODS_IN_CART_ITEM.id ->
                                    eventTracker.trackEvent(ClickStoreHomeCartBestRank(categoryID = goodsCategory.id, type = "Category"))
                            }
                        }
                    }
                    // The snapped position is ignored; only the section type decides the flick
                    // event.
                    onSnap { _ ->
                        when (popularGoods.id) {
                            PopularGoods.Type.RECENT_GOODS_BEST_ITEM.id ->
                                eventTracker.trackEvent(FlickStoreHomeRank())
                            PopularGoods.Type.RISING_GOODS_IN_CART_ITEM.id ->
                                eventTracker.trackEvent(FlickStoreHomeCartLiveRank())
                            PopularGoods.Type.RECENT_GOODS_IN_CART_ITEM.id ->
                                eventTracker.trackEvent(FlickStoreHomeCartBestRankEvent())
                        }
                    }
                }
                horizontalDivider {
                    id("popular goods divider")
                    dividerHeight(fragmentDipToPxInt(10))
                    color(R.color.gray_10)
                }
                // Sends the view event for the matching type when the group turns VISIBLE.
                onVisibilityStateChanged { _, _, visibilityState ->
                    if (visibilityState == VisibilityState.VISIBLE) {
                        when (popularGoods.id) {
                            PopularGoods.Type.RECENT_GOODS_BEST_ITEM.id ->
                                eventTracker.trackEvent(ViewStoreHomeRankEvent())
                            PopularGoods.Type.RISING_GOODS_IN_CART_ITEM.id ->
                                eventTracker.trackEvent(ViewStoreHomeCartLiveRank())
                            PopularGoods.Type.RECENT_GOODS_IN_CART_ITEM.id ->
                                eventTracker.trackEvent(ViewStoreHomeCartBestRank())
                        }
                    }
                }
            }
        )
    }

    /**
     * Adds a title, a hashtag row of group labels, and then every catalog item of every group in
     * order, followed by a 56dp bottom space. It returns before adding anything when there are no
     * groups.
     */
    private fun EpoxyController.addCatalogs(
        storeHomeCatalogsDisplay: StoreHomeCatalogsDisplay,
        selectedCatalogLabel: String
    ) {
        if (storeHomeCatalogsDisplay.homeCatalogs.data.isEmpty()) {
            return
        }
        space {
            id("catalog top space")
            height(fragmentDipToPxInt(8))
        }
        listH48LeftTextTextModel {
            id("catalog title")
            label("기획전")
            textAppearance(R.style.S15BoldGray100)
        }
        storeHomeCatalogHashtagModel {
            id("catalog hashtag")
            hashtags(storeHomeCatalogsDisplay.homeCatalogs.data.map { it.label })
            selectedCatalog(selectedCatalogLabel)
            padding(Rect(fragmentDipToPxInt(4), fragmentDipToPxInt(12), fragmentDipToPxInt(4), fragmentDipToPxInt(12)))
            // Position 0 scrolls back to the hashtag row itself. Any other position scrolls to the
            // first item of that group, looked up again by label. A click event with the position
            // is sent in both cases.
            selectionListener { position ->
                if (position != 0) {
                    storeHomeCatalogsDisplay.homeCatalogs.data
                        .getOrNull(position)
                        ?.also { catalog -> scrollToCatalogLabelOf(catalog.label) }
                } else {
                    scrollToCatalogHashtag()
                }
                eventTracker.trackEvent(ClickCatalogHashtag(position))
            }
        }
        // Only the very first item, group 0 item 0, gets no top padding; every other item gets
        // 56dp. Goods and coupons are looked up by item id and default to empty lists when absent.
        storeHomeCatalogsDisplay.homeCatalogs.data.forEachIndexed { groupIndex, homeCatalogs ->
            homeCatalogs.catalogs.forEachIndexed { catalogIndex, item ->
                addCatalogItem(
                    item = item,
                    catalogOverview = storeHomeCatalogsDisplay.goodsMap[item.id].orEmpty(),
                    couponList = storeHomeCatalogsDisplay.couponMap[item.id].orEmpty(),
                    padding = if (groupIndex != 0 || catalogIndex != 0) fragmentDipToPxInt(56) else 0
                )
            }
        }
        // Closes the catalog section, and therefore the last of the item groups added above.
        space {
            id("catalog bottom space")
            height(fragmentDipToPxInt(56))
        }
    }

    /**
     * Each catalog item is a group whose id is "catalog item" plus the item id.
     * getPosition finds items by that tag and group id in the view event below, in
     * scrollToCatalogLabelOf and in the catalog scroll publisher, so those lookups must change
     * together with this id.
     */
    private fun EpoxyController.addCatalogItem(
        item: StoreHomeCatalogsItem,
        catalogOverview: List<GoodsOverviewContent>,
        couponList: List<Coupon>,
        padding: Int
    ) {
        add(
            GroupModel_(R.layout.epoxy_group_linear).apply {
                id("catalog item", item.id.toString())
                space {
                    id("catalog item top space", item.id.toString())
                    height(padding)
                }

                val coverImageId = item.coverImageId
                // The cover image is added only when it is not hidden and has an id.
                if (!item.coverHidden && coverImageId != null) {
                    storeHome16to9ImageModel {
                        id("catalog item 16to9 image", item.id.toString())
                        // The height is computed with integer division before the multiply, so a
                        // width of 500 gives 500 / 16 = 31, then 31 * 9 = 279.
                        imageUrl(
                            ImageUrls.sizedUrl(
                                coverImageId,
                                ImageSize.S_480.pixelSize,
                                ImageSize.S_480.pixelSize / 16 * 9
                            )
                        )
                        padding(Rect(fragmentDipToPxInt(12), fragmentDipToPxInt(12), fragmentDipToPxInt(12), fragmentDipToPxInt(12)))
                        onClick(
                            View.OnClickListener {
                                openCatalogItem(item)
                            }
                        )
                    }
                }

                // Today's date is taken from the system zone when the models are built. A coupon
                // is kept only if both of its dates parse and today falls between them, both ends
                // included. A coupon that ends today is kept, and any parse failure drops the
                // coupon.
                val currentLocalDate = LocalDate.now()
                val validCouponList = couponList
                    .filter { coupon ->
                        val couponStartDate = try {
                            LocalDate.parse(coupon.startDate)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        val couponEndDate = try {
                            LocalDate.parse(coupon.endDate)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        (couponStartDate != null && currentLocalDate >= couponStartDate) &&
                            (couponEndDate != null && currentLocalDate <= couponEndDate)
                    }

                // Highest value among the valid percent coupons. A null saleValue counts as 0, and
                // the result is null when there is no percent coupon. The won maximum below works
                // the same way.
                val maxDiscountRateCoupon = validCouponList
                    .filter { coupon ->
                        val saleType = coupon.saleType
                        saleType != null && Coupon.SaleType.getType(saleType) == Coupon.SaleType.PERCENT
                    }
                    .maxOfOrNull { it.saleValue?.toIntOrZero() ?: 0 }
                val maxDiscountWonCoupon = validCouponList
                    .filter { coupon ->
                        val saleType = coupon.saleType
                        saleType != null && Coupon.SaleType.getType(saleType) == Coupon.SaleType.WON
                    }
                    .maxOfOrNull { it.saleValue?.toIntOrZero() ?: 0 }

                storeHomeCatalogTitleModel {
                    id("catalog item title", item.id.toString())
                    title(item.title.trim())
                    // Any percent coupon wins over won coupons. With a 10 percent coupon and a
                    // 5000 won coupon, only the percent text shows. The won text is used only when
                    // there is no percent coupon, and it is formatted with commas. With neither,
                    // couponInfo is null.
                    couponInfo(
                        maxDiscountRateCoupon?.let { "최대 ${it}% 할인 쿠폰" }
                            ?: maxDiscountWonCoupon
                                ?.let { IntegerUtils.formatWithCommas(it) }
                                ?.let { "최대 ${it}원 할인 쿠폰" }
                    )
                    // The closing time is converted to the system zone and formatted with the
                    // default locale; with no closing time, endedAt is null.
                    endedAt(item.closingDateTime?.let { it.atZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("M월 d일 a h시 까지")) })
                    padding(Rect(fragmentDipToPxInt(12), 0, fragmentDipToPxInt(12), fragmentDipToPxInt(12)))
                    onClick(
                        View.OnClickListener {
                            openCatalogItem(item)
                        }
                    )
                }

                // The goods grid appears only for three or more goods; with fewer, the item shows
                // just its cover, title and button.
                if (catalogOverview.size >= 3) {
                    container3GridGoodsModel {
                        id("catalog item goods list", item.id.toString())
                        setDisplayType(Container3GridGoods.DisplayType.TWO_TEXT_WITH_PRICE)
                        setGoodsList(catalogOverview)
                        setPadding(Rect(fragmentDipToPxInt(12), 0, fragmentDipToPxInt(12), 0))
                        setOnClickGoods { clicked ->
                            GoodsDetailActivity.launch(requireContext(), clicked, previousScreen = screen.screenName)
                            eventTracker.trackEvent(
                                ClickCatalogGoodsEvent(
                                    catalogID = item.id.toString(),
                                    type = item.type,
                                    goodsID = clicked
                                )
                            )
                        }
                    }
                }

                buttonH34LineModel {
                    id("catalog item more button", item.id.toString())
                    // The label includes the count when goodsCount is positive and uses the
                    // generic label otherwise.
                    setLabel(if (item.goodsCount > 0) "${item.goodsCount}개 상품 모두 보기" else "기획전 상품 더 보기")
                    setPadding(Rect(fragmentDipToPxInt(12), 0, fragmentDipToPxInt(12), fragmentDipToPxInt(4)))
                    setOnClick(
                        View.OnClickListener {
                            openCatalogItem(item)
                        }
                    )
                }

                // The position is looked up by group tag when the event fires, so it reflects the
                // item's current place in the adapter.
                onVisibilityStateChanged { _, _, visibilityState ->
                    if (visibilityState == VisibilityState.VISIBLE) {
                        val position = binding.epoxyRecyclerView.getPosition("catalog item", item.id.toString())
                        eventTracker.trackEvent(ViewStoreHomeCatalog(catalogId = item.catalogId, type = item.type, position = position))
                    }
                }
            }
        )
    }

    /**
     * simpleController reruns this block with both states on every model build. If the fragment
     * has no context, the block adds nothing. Otherwise it shows either the loading indicator, the
     * retry guide, or the sections in the fixed order below.
     */
    private fun buildController(): MvRxEpoxyController {
        return simpleController(viewModel, reactionsViewModel) { state, reactionsState ->
            val context = context ?: return@simpleController

            // The full-screen indicator appears only while a fetch is Loading and shortcuts or
            // rankings are still missing. During a pull-to-refresh with both present, the sections
            // stay and only the refresh spinner shows.
            if ((state.browseHomeShortcuts == null || state.bestOrderedGoodsOverviews == null) && state.initialFetchRequest is Loading) {
                loadingIndicator {
                    id("initial loading indicator")
                }
                return@simpleController
            }

            // A failed fetch replaces every section with the retry guide, even when older data is
            // still in state.
            if (state.initialFetchRequest is Fail) {
                space {
                    id("retry top space")
                    height(fragmentDipToPxInt(30))
                }
                retryGuide {
                    id("retry guide")
                    onRetry {
                        viewModel.initialFetch()
                    }
                }
                return@simpleController
            }

            // 단축메뉴
            state.browseHomeShortcuts?.also { this.addShortcuts(context, it) }

            // 실시간 랭킹
            state.bestOrderedGoodsOverviews?.also {
                // The rankings and the daily deals both derive their time from the same
                // state.currentTimeMillis, so they agree within one build.
                addBestOrderedGoods(
                    context = context,
                    bestOrderedGoodsOverviews = it,
                    reactions = reactionsState.reactions,
                    currentTime = timeOf(state.currentTimeMillis)
                )
            }

            // 인기 상품
            state.recentGoodsInCartItem?.also { addPopularGoods(context = context, popularGoods = it, reactions = reactionsState.reactions) }

            // 할인상품
            state.dailyDeals?.also { addDailyDeals(context, it, timeOf(state.currentTimeMillis)) }

            // 새로나온 상품
            state.newGoodsOverviews?.also { addNewGoods(it, state.selectedNewGoodsCategoryId) }

            // 기획전
            state.catalogs?.also { addCatalogs(it, state.selectedCatalogsHashtag) }

            space {
                id("bottom space")
                height(fragmentDipToPxInt(20))
            }
        }
    }

    /**
     * Shared by a catalog item's cover, title and more button: it opens the landing URL and then
     * sends the click event.
     */
    private fun openCatalogItem(item: StoreHomeCatalogsItem) {
        startDeepLinkActivityDefaults(requireContext(), item.landingUrl, screen.screenName)
        eventTracker.trackEvent(ClickCatalog(item.id.toString(), item.type))
    }

    /**
     * Does nothing when the hashtag row is not in the list or the recycler has no layout manager.
     */
    private fun scrollToCatalogHashtag() {
        binding.epoxyRecyclerView.getPosition("catalog hashtag")?.also { position ->
            smoothScroller.targetPosition = position
            binding.epoxyRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Reads catalogs at call time and stops if there are none, if no group has this label, or if
     * the group has no items. Otherwise it scrolls the group's first item to the top.
     */
    private fun scrollToCatalogLabelOf(label: String) {
        withState(viewModel) { state ->
            val catalog = state.catalogs?.homeCatalogs ?: return@withState
            val category = catalog.data.firstOrNull { it.label == label } ?: return@withState
            val firstTargetItem = category.catalogs.firstOrNull() ?: return@withState
            binding.epoxyRecyclerView
                .getPosition("catalog item", firstTargetItem.id.toString())
                ?.also {
                    smoothScroller.targetPosition = it
                    binding.epoxyRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                }
        }
    }

    /**
     * Each subscription has its own UniqueOnly id. Mavericks then delivers a value to it only if
     * that subscription has not already received it.
     */
    private fun subscribeViewModelState() {
        // Fail or Success stops the refresh spinner, and Success also starts the ticker. Loading
        // leaves the spinner as it is.
        viewModel.onEach(BrowseGoodsState::initialFetchRequest, UniqueOnly("initialFetchRequest")) { initialFetchRequest ->
            if (initialFetchRequest is Fail) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            if (initialFetchRequest is Success) {
                binding.swipeRefreshLayout.isRefreshing = false
                viewModel.startTicker()
            }
        }
        // Every goods in every ranking tab is registered with the reactions view model, so their
        // like state shows in the grid.
        viewModel.onEach(BrowseGoodsState::bestOrderedGoodsOverviews, UniqueOnly("bestOrderedGoodsOverviews")) { overviews ->
            if (overviews != null) {
                reactionsViewModel.addGoodsList(
                    overviews.items.flatMap { overview -> overview.sortedGoodsList }
                )
            }
        }
        viewModel.onEach(BrowseGoodsState::recentGoodsInCartItem, UniqueOnly("recentGoodsInCartItem")) { popularGoods ->
            if (popularGoods != null) {
                // Popular goods are registered the same way but with isPlaceholder = true.
                reactionsViewModel.addGoodsList(
                    popularGoods.data.flatMap { it.data },
                    isPlaceholder = true
                )
            }
        }
        // Requests an extra model build whenever the catalogs or the selected hashtag change, in
        // addition to the builds invalidate requests.
        viewModel.onEach(
            BrowseGoodsState::catalogs,
            BrowseGoodsState::selectedCatalogsHashtag,
            UniqueOnly("catalogs,selectedCatalogsHashtag")
        ) { _, _ ->
            epoxyController.requestModelBuild()
        }
    }

    /**
     * Converts epoch milliseconds to a local date-time in the device's default zone, which is how
     * both timed sections read state.currentTimeMillis.
     */
    private fun timeOf(millis: Long): org.joda.time.LocalDateTime {
        return org.joda.time.LocalDateTime(millis, org.joda.time.DateTimeZone.getDefault())
    }

    /**
     * Called by Mavericks on state changes; every change rebuilds all models from the current
     * state.
     */
    override fun invalidate() {
        epoxyController.requestModelBuild()
    }

    /**
     * Cancels any queued build and stops visibility tracking on this view before the base class
     * handles view destruction.
     */
    override fun onDestroyView() {
        epoxyController.cancelPendingModelBuild()
        visibilityTracker.detach(binding.epoxyRecyclerView)
        super.onDestroyView()
    }

    /**
     * Clearing the visibility states makes sections already on screen report VISIBLE again after
     * the next resume.
     */
    override fun onPause() {
        viewModel.stopTicker()
        reactionsViewModel.clearDisposables()
        visibilityTracker.clearVisibilityStates()
        super.onPause()
    }

    /**
     * Restarts the ticker stopped in onPause when the first fetch has succeeded; in any other
     * state, including Loading, it fetches again. Reaction events are observed again after being
     * cleared in onPause. The delayed visibility check resends view events for sections already on
     * screen. A visit event is sent on every resume.
     */
    override fun onResume() {
        super.onResume()

        withState(viewModel) { state ->
            if (state.initialFetchRequest is Success) {
                viewModel.startTicker()
            } else {
                viewModel.initialFetch()
            }
        }

        reactionsViewModel.observeEvents()
        binding.epoxyRecyclerView.postDelayed({
            visibilityTracker.requestVisibilityCheck()
        }, 300L)

        eventTracker.trackEvent(VisitStoreHome())
    }

    /**
     * The list is set up before the subscriptions, because the catalog subscription requests
     * builds from the controller that setUpRecyclerView attaches.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
        subscribeViewModelState()
    }

    /**
     * Connects pull-to-refresh to initialFetch, installs the layout manager and the visibility
     * tracker, and adds two scroll listeners: one for the sticky header and one for hashtag
     * selection. The controller is attached last.
     */
    private fun setUpRecyclerView() {
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.initialFetch() }

        binding.epoxyRecyclerView.run {
            // The second argument is passed as-is to PreCacheLinearLayoutManager.
            layoutManager = PreCacheLinearLayoutManager(context, 4)
            visibilityTracker.attach(this)

            // Removes any earlier listeners so that only the two added below run.
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The sticky header shows once the first visible row reaches the hashtag row.
                    // With the hashtag at 12, a first visible row of 12 shows it and 11 hides it,
                    // and NO_POSITION hides it. If the hashtag row is absent, the header is left
                    // unchanged.
                    val hashtagIndex = binding.epoxyRecyclerView.getPosition("catalog hashtag")
                        ?: return

                    val firstVisibleItemPosition = (recyclerView.layoutManager as? LinearLayoutManager)
                        ?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION

                    binding.catalogsHashtagStickyHeader.isVisible = firstVisibleItemPosition >= hashtagIndex
                }
            })

            // Selects the hashtag of the catalog group whose item is at the published position
            val catalogScrollPublisher = PublishSubject.create<Int>().apply {
                // Received indices are handled on the computation scheduler. Each one selects the
                // label of the first group that has an item at exactly that adapter position.
                // Positions that fall on spacing, the title or the hashtag row change nothing. The
                // subscription is disposed with the view.
                observeOn(Schedulers.computation())
                    .subscribeBy(onNext = { index ->
                        val catalogs = withState(viewModel) { state -> state.catalogs?.homeCatalogs }
                        catalogs?.data
                            ?.firstOrNull { category ->
                                category.catalogs.any { item ->
                                    binding.epoxyRecyclerView.getPosition("catalog item", item.id.toString()) == index
                                }
                            }
                            ?.label
                            ?.let { selectedCatalogLabel -> viewModel.selectHashtag(selectedCatalogLabel) }
                    })
                    .disposeOnDestroyView()
            }

            // Publishes the first visible position on every scroll callback; it stops when the
            // layout manager is not a LinearLayoutManager.
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val firstVisibleItemPosition = (recyclerView.layoutManager as? LinearLayoutManager)
                            ?.findFirstVisibleItemPosition() ?: return
                        catalogScrollPublisher.onNext(firstVisibleItemPosition)
                    }
                }
            )
            // Attaching the controller builds its models for this view.
            setController(epoxyController)
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all state comes from the fragment view models.
         */
        fun newInstance(): BrowseGoodsFragment {
            return BrowseGoodsFragment()
        }
    }
}
