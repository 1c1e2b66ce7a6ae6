/*
 * Builds the store home tab as one Epoxy RecyclerView whose rows are rebuilt from
 * StoreHomeViewModel state, joined with like and review data from GoodsReactionsViewModel. The
 * controller shows a loading indicator until banners, shortcuts, daily deals and one of the two
 * best-goods lists have arrived. It then appends each section in a fixed order, skipping any whose
 * data is null or empty. onResume refreshes data, starts reaction polling and the daily-deals
 * timer and re-arms visibility tracking, and onPause stops polling and the timer and records how
 * far the user scrolled. Two scroll listeners drive the catalog area, and a few mutable fields
 * carry positions from bind and page callbacks into later impression events.
 */
package com.tortefen.android.feature.shop.home

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.GroupModel_
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.analytics.AnalyticsScreen
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.config.FirebaseRemoteConfigManager
import com.tortefen.android.databinding.FragmentStoreHomeBinding
import com.tortefen.android.events.BannerClickEvent
import com.tortefen.android.events.BannerImpressionEvent
import com.tortefen.android.events.BestGoodsCategoryChangeEvent
import com.tortefen.android.events.BestGoodsClickEvent
import com.tortefen.android.events.BestGoodsImpressionEvent
import com.tortefen.android.events.BestOrderedGoodsCategoryChangeEvent
import com.tortefen.android.events.BestOrderedGoodsClickEvent
import com.tortefen.android.events.BestOrderedGoodsImpressionEvent
import com.tortefen.android.events.CatalogClickEvent
import com.tortefen.android.events.CatalogGoodsClickEvent
import com.tortefen.android.events.CatalogHashtagClickEvent
import com.tortefen.android.events.CatalogImpressionEvent
import com.tortefen.android.events.CategoryShortcutClickEvent
import com.tortefen.android.events.CategoryShortcutImpressionEvent
import com.tortefen.android.events.DailyDealGoodsClickEvent
import com.tortefen.android.events.NewGoodsImpressionEvent
import com.tortefen.android.events.NewGoodsMoreClickEvent
import com.tortefen.android.events.RecentCartGoodsCategoryChangeEvent
import com.tortefen.android.events.RecentCartGoodsClickEvent
import com.tortefen.android.events.RecentCartGoodsImpressionEvent
import com.tortefen.android.events.RecentlyViewedGoodsImpressionEvent
import com.tortefen.android.events.RisingCartGoodsCategoryChangeEvent
import com.tortefen.android.events.RisingCartGoodsClickEvent
import com.tortefen.android.events.RisingCartGoodsImpressionEvent
import com.tortefen.android.events.StoreHomeViewEvent
import com.tortefen.android.events.TrendingKeywordClickEvent
import com.tortefen.android.events.TrendingKeywordGoodsClickEvent
import com.tortefen.android.events.TrendingKeywordImpressionEvent
import com.tortefen.android.feature.search.searchresult.SearchResultActivity
import com.tortefen.android.feature.shared.RefreshableFragment
import com.tortefen.android.feature.shared.design.DividerModel_
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailActivity
import com.tortefen.android.feature.shop.home.epoxy.CatalogCoverImageModel_
import com.tortefen.android.feature.shop.home.epoxy.CatalogHashtagModel_
import com.tortefen.android.feature.shop.home.epoxy.CatalogTitleModel_
import com.tortefen.android.feature.shop.home.epoxy.NewGoodsCarouselModel_
import com.tortefen.android.feature.shop.home.epoxy.NewGoodsCategoryCarouselModel_
import com.tortefen.android.feature.shop.home.epoxy.NewGoodsEmptyModel_
import com.tortefen.android.feature.shop.home.epoxy.RecentlyViewedGoodsBannerModel_
import com.tortefen.android.feature.shop.home.epoxy.RecentlyViewedGoodsCarouselModel_
import com.tortefen.android.feature.shop.home.epoxy.StoreHomeBannerEpoxyModelFactory
import com.tortefen.android.feature.shop.home.epoxy.StoreHomeCategoryShortcutsEpoxyModelFactory
import com.tortefen.android.feature.shop.home.epoxy.StoreHomeDailyDealsEpoxyModelFactory
import com.tortefen.android.feature.shop.newgoods.NewGoodsActivity
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsState
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsViewModel
import com.tortefen.android.logging.tab.view.event.TabViewEvent
import com.tortefen.android.logging.tab.view.event.TabViewLogger
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.shared.utils.KeyboardUtils
import com.tortefen.common.ImageUrls
import com.tortefen.common.emptyString
import com.tortefen.common.util.appendQueryParameter
import com.tortefen.common.util.dpToPx
import com.tortefen.common.ext.smoothScrollToTop
import com.tortefen.common.ext.toCommaFormat
import com.tortefen.common.util.toIntOrZero
import com.tortefen.common.image.ImageSize
import com.tortefen.common.model.HomeRecentlyViewedGoods
import com.tortefen.network.model.personalize.PopularGoods
import com.tortefen.network.model.shop.DailyDeals
import com.tortefen.network.model.shop.StoreHomeTrendingKeywords
import com.tortefen.network.model.shop.banner.StoreHomeBanners
import com.tortefen.network.model.shop.bestordered.BestOrderedGoodsOverviews
import com.tortefen.network.model.shop.catalog.StoreHomeCatalogsItem
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.coupon.Coupon
import com.tortefen.network.model.shop.newgoods.NewGoodsOverviews
import com.tortefen.network.model.shop.ranking.BestGoodsOverview
import com.tortefen.network.model.store.CategoryShortcut
import com.tortefen.ui.component.button.TextButtonModel_
import com.tortefen.ui.designsystem.card.CardCarouselGoods
import com.tortefen.ui.designsystem.card.CardCarouselGoodsModel
import com.tortefen.ui.designsystem.component.twogridgoods.TwoGridGoods
import com.tortefen.ui.designsystem.component.twogridgoods.TwoGridGoodsContainerModel_
import com.tortefen.ui.designsystem.container.Container3GridGoods
import com.tortefen.ui.designsystem.container.Container3GridGoodsModel
import com.tortefen.ui.designsystem.list.h48.ListH48GroupModel_
import com.tortefen.ui.designsystem.list.h48.ListH48LeftTextTextModel_
import com.tortefen.ui.designsystem.list.h48.ListH48RightTextModel_
import com.tortefen.ui.designsystem.space.SpaceModel
import com.tortefen.ui.designsystem.tabsubmenu.TabSubMenuModel
import com.tortefen.ui.epoxy.LoadingIndicatorModel
import com.tortefen.ui.epoxy.getPosition
import com.tortefen.ui.widgets.PreCacheLinearLayoutManager
import core.shared.analytics.AnalyticsTracker
import core.shared.commerce.price.getCouponPriceText
import core.shared.commerce.price.getPriceText
import core.shared.logging.EventLogger
import core.shared.tracking.EventTracker
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * Fragment for the store home list. As a RefreshableFragment it can be asked to scroll back to the
 * top, and its Mavericks invalidate hook turns every state change into a model rebuild.
 */
class StoreHomeFragment :
    BaseMavericksFragment<FragmentStoreHomeBinding>(FragmentStoreHomeBinding::inflate),
    RefreshableFragment {

    /**
     * Receives the last visible adapter position in onPause, so scroll depth is recorded every
     * time the screen leaves the foreground.
     */
    @Inject
    lateinit var appDropoutTracker: AppDropoutTracker

    /**
     * Sends the section click and impression events. Screen entry and daily-deal clicks go through
     * the AnalyticsTracker singleton instead.
     */
    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var eventLogger: EventLogger

    /**
     * Read during every model build. One flag picks which best-goods list the loading gate waits
     * for, and a string value picks the title and layout of the recently viewed section.
     */
    @Inject
    lateinit var firebaseRemoteConfigManager: FirebaseRemoteConfigManager

    /**
     * Adapter position of the banner most recently bound, written by the banner onBind callback.
     * It is read when the banner becomes fully visible, to choose which banner id to report. It
     * starts at 0, so before any bind the first banner's id is used.
     */
    private var bannerPosition: Int = 0
    /**
     * Page index last reported by the new-goods carousel's onPageChanged. The new-goods impression
     * reports the goods at indices visiblePosition - 1 through visiblePosition + 2 of the selected
     * category.
     */
    private var visiblePosition: Int = 0

    /**
     * Both view models are scoped to this fragment. Mavericks calls invalidate when either state
     * changes, and the controller reads both states in the same build.
     */
    private val viewModel: StoreHomeViewModel by fragmentViewModel()
    private val reactionsViewModel: GoodsReactionsViewModel by fragmentViewModel()
    /**
     * Created on first use, either by setController in onViewCreated or by an earlier invalidate.
     * Because it lives on the fragment, the same controller instance is reused when the view is
     * recreated.
     */
    private val controller: MvRxEpoxyController by lazy { buildEpoxyController() }
    /**
     * Attached to each new RecyclerView in onViewCreated and detached in onDestroyView. It
     * delivers the onVisibilityChanged callbacks used for the full-visibility banner impression.
     */
    private val visibilityTracker: EpoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }
    /**
     * Receives every bound banner position from the banner onBind callback, and is also passed to
     * the banner factory builder.
     */
    private val bannerPageSubject: PublishSubject<Int> = PublishSubject.create<Int>()

    /**
     * Shared by the hashtag-section scroll and the catalog-label scroll, and each use sets a new
     * targetPosition before starting. SNAP_TO_START makes the target row stop aligned with the top
     * edge of the list rather than just entering view. It is lazy because requireContext needs an
     * attached fragment.
     */
    private val bannerSmoothScroller by lazy {
        object : LinearSmoothScroller(requireContext()) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
    }

    /**
     * The build itself runs in buildEpoxyController against the latest state of both view models.
     */
    override fun invalidate() {
        controller.requestModelBuild()
    }

    override fun scrollToTop() {
        // Guarded because this can be called while no view exists, when the binding is not
        // initialized.
        if (isBindingInitialized()) {
            binding.epoxyRecyclerView.smoothScrollToTop()
        }
    }

    override fun onDestroyView() {
        // Cancels any queued rebuild so that none runs after the view is gone. The tracker is
        // detached from the old RecyclerView before the superclass call.
        controller.cancelPendingModelBuild()
        visibilityTracker.detach(binding.epoxyRecyclerView)
        super.onDestroyView()
    }

    /**
     * Stops reaction polling and the daily-deals countdown while the screen is in the background,
     * then records the last visible row. The cast uses as rather than as?, so a layout manager
     * that is not a LinearLayoutManager throws ClassCastException here.
     */
    override fun onPause() {
        reactionsViewModel.stopPolling()
        cancelRefresh()
        appDropoutTracker.trackDropout(
            AnalyticsScreen.STORE_HOME.screenName,
            (binding.epoxyRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume refreshes the data and restarts polling. refreshIfStarted always starts the
        // timer here, since a resumed fragment is at least STARTED.
        viewModel.refresh()
        reactionsViewModel.startPolling()
        trackScreenEntry()
        refreshIfStarted()
        // Clearing stored visibility states makes rows already on screen count as newly visible.
        // The check is posted with a 300 ms delay instead of running inside onResume.
        visibilityTracker.clearVisibilityStates()
        binding.epoxyRecyclerView.postDelayed(
            {
                visibilityTracker.requestVisibilityCheck()
            },
            300L
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.epoxyRecyclerView.apply {
            // Prefetches 30 items when the list first lays out, alongside a cache of 30 off-screen
            // views. Item animations are disabled, so rebuilt models swap in place without change
            // animations.
            val linearLayoutManager = PreCacheLinearLayoutManager(context, 4).apply {
                initialPrefetchItemCount = 30
            }

            layoutManager = linearLayoutManager
            setItemViewCacheSize(30)
            itemAnimator = null

            visibilityTracker.attach(this)

            // Removes any earlier listeners, so only the two added below are registered on this
            // RecyclerView.
            clearOnScrollListeners()
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // Shows the sticky hashtag header once the hashtag row reaches the top. For
                    // example, with the hashtag row at adapter position 12, a first visible
                    // position of 11 hides the header and 12 or more shows it. If the adapter has
                    // no hashtag row, the lookup returns null and the header keeps its current
                    // visibility. NO_POSITION (-1) is below any valid position, so it hides the
                    // header.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val hashtagSectionPosition =
                            binding.epoxyRecyclerView.getPosition("catalog hashtag") ?: return
                        val firstVisibleItemPosition =
                            (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                                ?: RecyclerView.NO_POSITION
                        binding.catalogsHashtagStickyHeader.isVisible =
                            firstVisibleItemPosition >= hashtagSectionPosition
                    }
                }
            )

            // Selects the hashtag of the catalog whose item is scrolled to.
            val catalogScrollSubject = PublishSubject.create<Int>().apply {
                // The lookup runs on the scroll callback's thread, with the view still attached.
                // It picks the first label group that has an item whose model position
                // equals the first visible position. When that position is a spacer, header or
                // hashtag row, nothing matches and the selected hashtag stays as it was.
                observeOn(Schedulers.trampoline())
                    .subscribeBy(onNext = { position ->
                        val catalogs = withState(viewModel) { state -> state.catalogs?.catalogs }
                        catalogs?.data?.firstOrNull { catalogsData ->
                            catalogsData.catalogs.any { catalogsItem ->
                                binding.epoxyRecyclerView.getPosition(
                                    "catalog item",
                                    catalogsItem.id.toString()
                                ) == position
                            }
                        }?.label?.let { label ->
                            viewModel.selectCatalogsHashtag(label)
                        }
                    })
            }

            // Feeds the first visible position into catalogScrollSubject on every scroll callback,
            // repeated positions included. The subject's subscriber does the catalog lookup and
            // the hashtag selection.
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        (recyclerView.layoutManager as? LinearLayoutManager)?.let { manager ->
                            catalogScrollSubject.onNext(manager.findFirstVisibleItemPosition())
                        }
                    }
                }
            )
            // Attaching the controller triggers the first model build for this RecyclerView.
            setController(controller)
        }

        // Registers the state side effects once the list is configured.
        subscribeViewModelState()
    }

    /**
     * Adds side effects on top of invalidate: an explicit rebuild for catalog changes, a reaction
     * fetch whenever a goods list arrives, and a timer restart when daily deals arrive. UniqueOnly
     * with a distinct key per subscription keeps Mavericks from redelivering a value already
     * handled when the view is recreated.
     */
    private fun subscribeViewModelState() {
        viewModel.onEach(
            StoreHomeState::catalogs,
            StoreHomeState::selectedCatalogsHashtag,
            UniqueOnly("catalogs,selectedCatalogsHashtag")
        ) { _, _ ->
            controller.requestModelBuild()
        }
        // Requests reactions for the goods of every best-goods category in one flattened list. A
        // null or empty list sends no request.
        viewModel.onEach(StoreHomeState::bestGoodsOverviews, UniqueOnly("bestGoodsOverviews")) { bestGoodsOverviews ->
            if (bestGoodsOverviews.isNullOrEmpty()) {
                return@onEach
            }
            reactionsViewModel.fetchReactions(bestGoodsOverviews.flatMap { overview -> overview.sortedGoodsList })
        }
        // Unlike the best-goods subscription, an overview with an empty items list still reaches
        // fetchReactions, with an empty list.
        viewModel.onEach(
            StoreHomeState::bestOrderedGoodsOverviews,
            UniqueOnly("bestOrderedGoodsOverviews")
        ) { bestOrderedGoodsOverviews ->
            if (bestOrderedGoodsOverviews != null) {
                reactionsViewModel.fetchReactions(
                    bestOrderedGoodsOverviews.items.flatMap { overview -> overview.sortedGoodsList }
                )
            }
        }
        // Flattens the goods of every category in the cart-based popular list. The extra true
        // argument is passed only here and for trending keywords.
        viewModel.onEach(StoreHomeState::recentGoodsInCartItem, UniqueOnly("recentGoodsInCartItem")) { popularGoods ->
            if (popularGoods == null) {
                return@onEach
            }
            reactionsViewModel.fetchReactions(popularGoods.data.flatMap { categoryGoods -> categoryGoods.data }, true)
        }
        // Flattens the goods under every trending keyword into one reaction request.
        viewModel.onEach(StoreHomeState::trendingKeywords, UniqueOnly("trendingKeywords")) { trendingKeywords ->
            if (trendingKeywords == null) {
                return@onEach
            }
            reactionsViewModel.fetchReactions(trendingKeywords.data.flatMap { keyword -> keyword.data }, true)
        }
        // New daily-deal data restarts the countdown, but only while the fragment is at least
        // STARTED. Data that arrives in the background waits for the next onResume.
        viewModel.onEach(StoreHomeState::dailyDeals, UniqueOnly("dailyDeals")) { dailyDeals ->
            if (dailyDeals == null) {
                return@onEach
            }
            refreshIfStarted()
        }
    }

    /**
     * Logs one screen-view event and one tab-view event each time it runs, which includes every
     * onResume.
     */
    fun trackScreenEntry() {
        AnalyticsTracker.getInstance().track(StoreHomeViewEvent())
        TabViewLogger.log(TabViewEvent(TabViewEvent.Tab.Store))
    }

    /**
     * Guards the timer start so that a state update delivered while the fragment is stopped does
     * not start a countdown after onPause has already cancelled it.
     */
    private fun refreshIfStarted() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            viewModel.startDailyDealsTimer()
        }
    }

    /**
     * Counterpart of refreshIfStarted, called from onPause.
     */
    private fun cancelRefresh() {
        viewModel.stopDailyDealsTimer()
    }

    private fun scrollToHashtagSection() {
        // Does nothing when the catalog section was not built, because the hashtag row then has no
        // adapter position.
        binding.epoxyRecyclerView.getPosition("catalog hashtag")?.let { position ->
            bannerSmoothScroller.targetPosition = position
            binding.epoxyRecyclerView.layoutManager?.startSmoothScroll(bannerSmoothScroller)
        }
    }

    /**
     * Finds the first label group whose label equals the tapped one, takes its first catalog, and
     * scrolls that catalog's group to the top. With duplicate labels, the first group wins. An
     * empty group, or a catalog not in the adapter, leaves the list where it is.
     */
    private fun scrollToCatalogLabel(label: String) {
        withState(viewModel) { state ->
            state.catalogs?.catalogs?.data?.firstOrNull { item ->
                item.label == label
            }?.catalogs?.firstOrNull()?.let { catalogsItem ->
                val catalogId = catalogsItem.id
                binding.epoxyRecyclerView.getPosition("catalog item", catalogId.toString())?.let { position ->
                    bannerSmoothScroller.targetPosition = position
                    binding.epoxyRecyclerView.layoutManager?.startSmoothScroll(bannerSmoothScroller)
                }
            }
        }
    }

    /**
     * Shared by the cover image, title and more-goods button of each catalog, so all three open
     * the same landing URL and send the same click event.
     */
    private fun openCatalogItem(catalogsItem: StoreHomeCatalogsItem) {
        KeyboardUtils.launchWebInternally(
            requireContext(),
            catalogsItem.landingUrl,
            screenName = AnalyticsScreen.STORE_HOME.screenName
        )
        eventTracker.track(CatalogClickEvent(catalogsItem.id.toString(), catalogsItem.type))
    }

    /**
     * Starts goods detail with this screen's name. source stays null unless the caller passes one,
     * as the daily deals and trending keywords sections do.
     */
    private fun openGoodsDetail(context: Context, goodsId: String, source: String? = null) {
        GoodsDetailActivity.start(context, goodsId, AnalyticsScreen.STORE_HOME.screenName, source)
    }

    /**
     * Runs on every build with the current states of both view models. A missing context returns
     * before anything is added, so that build is empty.
     */
    private fun buildEpoxyController(): MvRxEpoxyController =
        simpleController(viewModel, reactionsViewModel) { state, reactionsState ->
            val context = context ?: return@simpleController

            // The loading gate depends on the remote flag. With the flag on,
            // bestOrderedGoodsOverviews must be present; with it off, bestGoodsOverviews must be.
            // For example, with the flag on, bestGoodsOverviews null and the other four present,
            // the page builds and the best-goods section is simply skipped by its let.
            if (firebaseRemoteConfigManager.isBestOrderedGoodsEnabled()) {
                if (state.banners == null || state.categoryShortcuts == null ||
                    state.bestOrderedGoodsOverviews == null || state.dailyDeals == null
                ) {
                    add(LoadingIndicatorModel().apply { id("loading indicator") })
                    return@simpleController
                }
            } else if (state.banners == null || state.categoryShortcuts == null ||
                state.bestGoodsOverviews == null || state.dailyDeals == null
            ) {
                add(LoadingIndicatorModel().apply { id("loading indicator") })
                return@simpleController
            }

            // Past the gate, banners, shortcuts and daily deals are non-null, so they are passed
            // without a null check. The sections after the gate use let, so lists that arrive
            // later appear on a later build.
            addBanners(this, context, state.banners)

            addCategoryShortcuts(this, context, state.categoryShortcuts)

            state.bestGoodsOverviews?.let { bestGoodsOverviews ->
                buildBestGoodsSection(this, context, bestGoodsOverviews, reactionsState.reactions)
            }

            state.bestOrderedGoodsOverviews?.let { bestOrderedGoodsOverviews ->
                buildBestOrderedSection(this, context, bestOrderedGoodsOverviews, reactionsState.reactions)
            }

            buildDailyDeals(this, context, state.dailyDeals, state.dailyDealsRemainingTime)

            state.recentlyViewedGoods?.let { recentlyViewedGoods ->
                buildRecentlyViewed(this, recentlyViewedGoods)
            }

            state.newGoodsOverviews?.let { newGoods ->
                buildNewGoods(this, newGoods, state.selectedNewGoodsCategoryId)
            }

            state.recentGoodsInCartItem?.let { popularGoods ->
                buildPopularGoods(this, popularGoods, reactionsState.reactions)
            }

            state.trendingKeywords?.let { trendingKeywords ->
                buildTrendingKeywords(this, trendingKeywords, reactionsState.reactions)
            }

            state.catalogs?.let { catalogSection ->
                buildCatalogSection(this, catalogSection, state.selectedCatalogsHashtag)
            }
        }

    /**
     * Builds the banner rows through their factory. An empty banner list adds nothing.
     */
    private fun addBanners(
        modelCollector: EpoxyController,
        context: Context,
        banners: StoreHomeBanners
    ) {
        if (banners.banners.isEmpty()) {
            return
        }

        StoreHomeBannerEpoxyModelFactory.Builder().apply {
            setContext(context)
            setBanners(banners)
            // Opens the banner destination with this screen's name, and reports the tapped index
            // with the fixed "store_home" placement.
            onClick { index, destination ->
                val screen = AnalyticsScreen.STORE_HOME
                KeyboardUtils.launchWebInternally(
                    context,
                    destination,
                    screenName = screen.screenName
                )
                eventTracker.track(BannerClickEvent(index, "store_home", screen.screenName))
            }
            setBannerPageSubject(bannerPageSubject)
            // Each bind pushes the position into bannerPageSubject, stores it in bannerPosition,
            // and sends an impression for the bound banner id.
            onBind { position, bannerId ->
                bannerPageSubject.onNext(position)
                bannerPosition = position
                eventTracker.track(
                    BannerImpressionEvent(bannerId, "store_home", AnalyticsScreen.STORE_HOME.screenName)
                )
            }
            // At 100% visibility, a second impression is sent for the banner at bannerPosition.
            // The id is null when that position is beyond the banner list.
            onVisibilityChanged { percentageVisible ->
                if (percentageVisible == 100) {
                    val bannerId = banners.banners.getOrNull(bannerPosition)?.id
                    eventTracker.track(
                        BannerImpressionEvent(bannerId, "store_home", AnalyticsScreen.STORE_HOME.screenName)
                    )
                }
            }
        }
            .build()
            .buildEpoxyModel(modelCollector)
    }

    /**
     * Adds nothing for an empty shortcut list. A tap opens the shortcut's landing URL and reports
     * its title and URL with a null first argument.
     */
    private fun addCategoryShortcuts(
        modelCollector: EpoxyController,
        context: Context,
        categoryShortcuts: List<CategoryShortcut>
    ) {
        if (categoryShortcuts.isEmpty()) return
        StoreHomeCategoryShortcutsEpoxyModelFactory.Builder().apply {
            setContext(context)
            setCategoryShortcuts(categoryShortcuts)
            onClick { categoryShortcut ->
                KeyboardUtils.launchWebInternally(
                    context,
                    categoryShortcut.landingUrl,
                    screenName = AnalyticsScreen.STORE_HOME.screenName
                )
                eventTracker.track(
                    CategoryShortcutClickEvent(null, categoryShortcut.title, categoryShortcut.landingUrl)
                )
            }
            // The shortcut impression is sent only when the model is bound at adapter position 0.
            onModelBoundAtPosition { position ->
                if (position == 0) {
                    eventTracker.track(CategoryShortcutImpressionEvent())
                }
            }
        }
            .build()
            .buildEpoxyModel(modelCollector)
    }

    /**
     * Turns each overview into one category tab of a two-column goods grid, using the category id
     * as a string and the overview name as the tab title. An empty overview list adds nothing.
     */
    private fun buildBestGoodsSection(
        modelCollector: EpoxyController,
        context: Context,
        allData: List<BestGoodsOverview>,
        allReactions: Map<String, GoodsReactionsState.Reaction>
    ) {
        if (allData.isEmpty()) {
            return
        }

        // Collects every goods id in the section, used below to keep only the reactions that
        // belong to these goods.
        val goodsIds = allData.flatMap { item -> item.sortedGoodsList.map { goods -> goods.id } }

        // Reactions are narrowed to this section's goods, and null fields become false or 0. For
        // example, reactions for goods a, b and c with this section holding a and c give entries
        // for a and c only.
        val twoGridGoods = TwoGridGoods(
            "베스트 상품",
            allData.map { goods ->
                TwoGridGoods.TwoGridGoodsItem.Category(
                    goods.categoryId.toString(),
                    goods.name,
                    goods.sortedGoodsList
                )
            },
            allReactions.filterKeys { key -> key in goodsIds }
                .mapValues { stateEntry ->
                    TwoGridGoods.GoodsSelection(
                        stateEntry.value.isLiked ?: false,
                        stateEntry.value.likeCount ?: 0,
                        stateEntry.value.reviewCount ?: 0
                    )
                }
        )

        modelCollector.add(
            GroupModel_(R.layout.epoxy_group_linear).apply {
                id("best goods", twoGridGoods.title)
                add(
                    ListH48LeftTextTextModel_().apply {
                        id("best goods title")
                        title(twoGridGoods.title)
                    }
                )
                add(
                    TwoGridGoodsContainerModel_().apply {
                        id("best goods 2grid contents")
                        goodsData(twoGridGoods)
                        showMoreButton(true)
                        moreButtonText("베스트 상품 더 보기")
                        // Reads reaction state at tap time, so the toggle follows the current like
                        // status and not the one this model was built with. Liked goes to unlike;
                        // false or no entry goes to like.
                        onWishClickListener { goodsId ->
                            withState(reactionsViewModel) { state ->
                                val reaction = state.reactions[goodsId]
                                if (reaction?.isLiked == true) {
                                    reactionsViewModel.unlikeGoods(goodsId)
                                } else {
                                    reactionsViewModel.likeGoods(goodsId)
                                }
                            }
                        }
                        // A goods tap opens detail with no source and reports the goods id with
                        // type "Goods".
                        onGoodsClickListener { goodsId ->
                            openGoodsDetail(context, goodsId)
                            eventTracker.track(BestGoodsClickEvent(goodsId = goodsId, type = "Goods"))
                        }
                        // Only category items react. A tap opens the store ranking link with
                        // category_id appended and reports the category with type "Category".
                        onTabClickListener { item ->
                            (item as? TwoGridGoods.TwoGridGoodsItem.Category)?.let { category ->
                                KeyboardUtils.launchWebInternally(
                                    requireContext(),
                                    "stsh://store/ranking".appendQueryParameter("category_id", category.id),
                                    screenName = AnalyticsScreen.STORE_HOME.screenName
                                )
                                eventTracker.track(BestGoodsClickEvent(categoryId = category.id, type = "Category"))
                            }
                        }
                        // Reports the title of the newly selected tab, or null when the position
                        // is outside the items.
                        onTabSelectedListener { position ->
                            val item = twoGridGoods.items.getOrNull(position)
                            eventTracker.track(BestGoodsCategoryChangeEvent(item?.title))
                        }
                    }
                )
                // The section impression is sent only when the group is bound at adapter position
                // 0.
                onBind { _, _, position ->
                    if (position == 0) {
                        eventTracker.track(BestGoodsImpressionEvent())
                    }
                }
            }
        )
    }

    /**
     * The same grid as the best-goods section, built from data.items, with its own events. An
     * empty items list adds nothing.
     */
    private fun buildBestOrderedSection(
        modelCollector: EpoxyController,
        context: Context,
        data: BestOrderedGoodsOverviews,
        allReactions: Map<String, GoodsReactionsState.Reaction>
    ) {
        if (data.items.isEmpty()) {
            return
        }

        val goodsIds = data.items.flatMap { item -> item.sortedGoodsList.map { goods -> goods.id } }

        val twoGridGoods = TwoGridGoods(
            "실시간 많이 판매된 상품",
            data.items.map { goods ->
                TwoGridGoods.TwoGridGoodsItem.Category(
                    goods.categoryId.toString(),
                    goods.name,
                    goods.sortedGoodsList
                )
            },
            allReactions.filterKeys { key -> key in goodsIds }
                .mapValues { stateEntry ->
                    TwoGridGoods.GoodsSelection(
                        stateEntry.value.isLiked ?: false,
                        stateEntry.value.likeCount ?: 0,
                        stateEntry.value.reviewCount ?: 0
                    )
                }
        )

        modelCollector.add(
            GroupModel_(R.layout.epoxy_group_linear).apply {
                id("best ordered goods", twoGridGoods.title)
                // The header pairs the title on the left with text derived from data.updatedAt on
                // the right, in the gray 12 style with a 12dp right inset. Both are wrapped in a
                // ListH48 group.
                val titleModels = listOf(
                    ListH48LeftTextTextModel_().apply {
                        id("best ordered goods title left")
                        title(twoGridGoods.title)
                    },
                    ListH48RightTextModel_().apply {
                        id("best ordered goods title right")
                        text(
                            org.joda.time.n.g(data.updatedAt, org.joda.time.l_2.q()).r()
                                .e(
                                    org.joda.time.a0.p().v().e().k(":").u(2).g().k(":").i()
                                        .n(" 전 업데이트").w()
                                )
                        )
                        textStyle(R.style.S12RegularGray50)
                        padding(Rect(0, 0, dpToPx(12), 0))
                    }
                )
                add(
                    ListH48GroupModel_(titleModels).apply {
                        id("best ordered goods title group")
                    }
                )
                // Unlike the best-goods grid, this one sets no more-button text and no tab-click
                // listener.
                add(
                    TwoGridGoodsContainerModel_().apply {
                        id("best ordered goods 2grid contents")
                        goodsData(twoGridGoods)
                        showMoreButton(true)
                        onWishClickListener { goodsId ->
                            withState(reactionsViewModel) { state ->
                                val reaction = state.reactions[goodsId]
                                if (reaction?.isLiked == true) {
                                    reactionsViewModel.unlikeGoods(goodsId)
                                } else {
                                    reactionsViewModel.likeGoods(goodsId)
                                }
                            }
                        }
                        // Reports only the goods id, without a type.
                        onGoodsClickListener { goodsId ->
                            openGoodsDetail(context, goodsId)
                            eventTracker.track(BestOrderedGoodsClickEvent(goodsId))
                        }
                        onTabSelectedListener { position ->
                            val item = twoGridGoods.items.getOrNull(position)
                            eventTracker.track(BestOrderedGoodsCategoryChangeEvent(item?.title))
                        }
                    }
                )
                onBind { _, _, position ->
                    if (position == 0) {
                        eventTracker.track(BestOrderedGoodsImpressionEvent)
                    }
                }
            }
        )
    }

    /**
     * Adds nothing when there are no deals. state.dailyDealsRemainingTime arrives here as
     * updatedAt and is passed to setUpdatedAt.
     */
    private fun buildDailyDeals(
        modelCollector: EpoxyController,
        context: Context,
        dailyDeals: DailyDeals,
        updatedAt: Long
    ) {
        if (dailyDeals.data.isEmpty()) {
            return
        }

        StoreHomeDailyDealsEpoxyModelFactory.Builder().apply {
            setContext(context)
            setDailyDeals(dailyDeals)
            setUpdatedAt(updatedAt)
            // A deal tap opens goods detail with the source "store_home_daily_deal". The click is
            // reported through AnalyticsTracker rather than eventTracker.
            onClick { goodsId ->
                openGoodsDetail(context, goodsId, "store_home_daily_deal")
                AnalyticsTracker.getInstance().track(DailyDealGoodsClickEvent(goodsId))
            }
            onUpdateClick { }
            onDailyTimer { }
        }
            .build()
            .buildEpoxyModel(modelCollector)
    }

    /**
     * Adds nothing for an empty list. The remote config value is read three times per build, and
     * each read selects between the C variant and everything else.
     */
    private fun buildRecentlyViewed(
        modelCollector: EpoxyController,
        recentlyViewedGoods: List<HomeRecentlyViewedGoods>
    ) {
        if (recentlyViewedGoods.isEmpty()) {
            return
        }

        modelCollector.add(
            GroupModel_(R.layout.epoxy_group_linear).apply {
                id("recently viewed goods")
                add(
                    ListH48LeftTextTextModel_().apply {
                        id("recently viewed goods title")
                        title(
                            when (firebaseRemoteConfigManager.getRecentlyViewedGoodsType()) {
                                RecentlyViewedVariant.B_TYPE.value -> "비슷한 취향의 스쉐러들의 관심 상품"
                                RecentlyViewedVariant.C_TYPE.value -> "최근 본 상품과 비슷한 상품"
                                else -> "최근 본 상품"
                            }
                        )
                    }
                )

                val recentlyViewedType = firebaseRemoteConfigManager.getRecentlyViewedGoodsType()
                val cType = RecentlyViewedVariant.C_TYPE
                // Under variant C, the first goods gets its own banner model above the carousel.
                // first() cannot fail here, because the empty case returned earlier.
                if (recentlyViewedType == cType.value) {
                    val firstGoods = recentlyViewedGoods.first()
                    add(
                        RecentlyViewedGoodsBannerModel_().apply {
                            id("recently viewed goods banner")
                            imageUrl(firstGoods.imageUrl)
                            brandName(firstGoods.brandName)
                            goodsName(firstGoods.goodsName)
                            padding(Rect(dpToPx(12), 0, dpToPx(12), dpToPx(12)))
                            clickListener(
                                View.OnClickListener {
                                    openGoodsDetail(requireContext(), firstGoods.id)
                                }
                            )
                        }
                    )
                }

                // Under C the carousel shows the rest: five goods give one banner and four cards,
                // and a single goods gives a banner and an empty carousel. Any other value shows
                // every goods in the carousel.
                val carouselGoods = if (firebaseRemoteConfigManager.getRecentlyViewedGoodsType() == cType.value) {
                    recentlyViewedGoods.drop(1)
                } else {
                    recentlyViewedGoods
                }
                add(
                    RecentlyViewedGoodsCarouselModel_().apply {
                        id("recently viewed goods carousel")
                        hasFixedSize(true)
                        // Shows two full cards and about a third of the next one.
                        numViewsToShowOnScreen(2.3429f)
                        padding(Carousel.Padding.dp(12, 0, 12, 26, 10))
                        // Null brand or goods names become empty strings. The coupon badge shows
                        // whenever couponInfo is present, and the discounted price gets a "원"
                        // suffix while price is passed as is.
                        models(
                            carouselGoods.map { goods ->
                                CardCarouselGoodsModel()
                                    .id("recently viewed goods item", goods.id)
                                    .imageUrl(goods.imageUrl)
                                    .info(
                                        CardCarouselGoods.Info(
                                            goods.brandName ?: emptyString(),
                                            goods.goodsName ?: emptyString()
                                        )
                                    )
                                    .hasCoupon(goods.couponInfo != null)
                                    .price(goods.price)
                                    .discountedPrice("${goods.discountedPrice}원")
                                    .clickListener(
                                        View.OnClickListener {
                                            openGoodsDetail(requireContext(), goods.id)
                                        }
                                    )
                            }
                        )
                        onModelVisibilityChanged { }
                    }
                )
                // The impression is sent only when the group is bound at adapter position 0.
                onBind { _, _, position ->
                    if (position == 0) {
                        eventTracker.track(RecentlyViewedGoodsImpressionEvent())
                    }
                }
            }
        )
    }

    /**
     * Skips the section when total is 0. The header shows the total formatted with toCommaFormat.
     */
    private fun buildNewGoods(
        modelCollector: EpoxyController,
        data: NewGoodsOverviews,
        selectedCategory: Int?
    ) {
        if (data.total == 0) {
            return
        }

        modelCollector.add(
            GroupModel_(R.layout.epoxy_group_linear).apply {
                id("new goods")
                add(
                    ListH48LeftTextTextModel_().apply {
                        id("new goods title")
                        title("${data.total.toCommaFormat()}개의 상품이 새로 들어왔어요!")
                    }
                )
                add(
                    NewGoodsCategoryCarouselModel_().apply {
                        id("new goods categories carousel")
                        hasFixedSize(true)
                        padding(Carousel.Padding.dp(4, 0, 4, 20, 0))
                        // Marks the tab whose categoryId equals selectedCategory. A tap passes its
                        // categoryId to selectNewGoodsCategory, and the next build reads the
                        // selection back from state.selectedNewGoodsCategoryId.
                        models(
                            data.data.map { newGoods ->
                                TabSubMenuModel()
                                    .id("new goods category item", newGoods.name)
                                    .text(newGoods.name)
                                    .selected(newGoods.categoryId == selectedCategory)
                                    .padding(Rect(dpToPx(8), 0, dpToPx(8), 0))
                                    .clickListener(
                                        View.OnClickListener {
                                            viewModel.selectNewGoodsCategory(newGoods.categoryId)
                                        }
                                    )
                            }
                        )
                        // Scrolls the tab row to the index of the selected category.
                        scrollToPosition(
                            data.data.indexOfFirst { newGoods -> newGoods.categoryId == selectedCategory }
                        )
                    }
                )

                // The goods carousel is added only when a category matches the selection. With no
                // match, the section has only the header, tabs and button.
                data.data.firstOrNull { it.categoryId == selectedCategory }?.let { newGoods ->
                    add(
                        NewGoodsCarouselModel_().apply {
                            id("new goods carousel")
                            initialPrefetchItemCount(10)
                            hasFixedSize(true)
                            padding(Carousel.Padding.dp(12, 0, 12, 12, 10))
                            // An empty goods list shows one empty-state model at 1.0 views per
                            // screen instead of the 2.3429 used for cards.
                            numViewsToShowOnScreen(if (newGoods.sortedGoodsList.isEmpty()) 1.0f else 2.3429f)
                            models(
                                if (newGoods.sortedGoodsList.isEmpty()) {
                                    listOf(NewGoodsEmptyModel_().id("new goods empty"))
                                } else {
                                    // Images use the S_200 resized URL; a missing picture gives a
                                    // null URL. The coupon badge follows lowestGoodsCouponInfo.
                                    newGoods.sortedGoodsList.map { goods ->
                                        CardCarouselGoodsModel()
                                            .id("new goods item", goods.id)
                                            .imageUrl(goods.picture?.getResizedRatioUrl(ImageSize.S_200.size))
                                            .info(
                                                CardCarouselGoods.Info(
                                                    goods.brand?.name ?: emptyString(),
                                                    goods.name ?: emptyString()
                                                )
                                            )
                                            .hasCoupon(goods.lowestGoodsCouponInfo != null)
                                            .price(goods.getPriceText())
                                            .discountedPrice("${goods.getCouponPriceText()}원")
                                            .clickListener(
                                                View.OnClickListener {
                                                    openGoodsDetail(requireContext(), goods.id)
                                                }
                                            )
                                    }
                                }
                            )
                            // Stores the page for the impression filter in onBind below.
                            onPageChanged { position ->
                                visiblePosition = position
                            }
                        }
                    )
                }

                add(
                    TextButtonModel_().apply {
                        id("new goods see more button")
                        text("새로운 상품 더 보기")
                        padding(Rect(dpToPx(12), 0, dpToPx(12), dpToPx(32)))
                        // Reads state at tap time. If the selected category's goods list is null
                        // or empty, NewGoodsActivity is given the fixed id 281 instead of the
                        // selection, while the click event still reports the selected id.
                        clickListener(
                            View.OnClickListener {
                                withState(viewModel) { state ->
                                    val goodsList = state.newGoodsOverviews?.data
                                        ?.firstOrNull { it.categoryId == state.selectedNewGoodsCategoryId }
                                        ?.sortedGoodsList
                                    NewGoodsActivity.start(
                                        requireContext(),
                                        if (goodsList.isNullOrEmpty()) 281 else state.selectedNewGoodsCategoryId,
                                        AnalyticsScreen.STORE_HOME.screenName
                                    )
                                    eventTracker.track(NewGoodsMoreClickEvent(state.selectedNewGoodsCategoryId))
                                }
                            }
                        )
                    }
                )

                // Sent only when bound at position 0, with the selected category and the ids of
                // goods around the carousel page. For example, visiblePosition 4 keeps indices 3
                // to 6, up to four ids joined by commas; visiblePosition 0 keeps 0 to 2, since -1
                // matches nothing. If no category matches, an empty string is sent.
                onBind { _, _, position ->
                    if (position == 0) {
                        withState(viewModel) { state ->
                            eventTracker.track(
                                NewGoodsImpressionEvent(
                                    state.selectedNewGoodsCategoryId,
                                    state.newGoodsOverviews?.data?.firstOrNull { newGoods ->
                                        newGoods.categoryId == state.selectedNewGoodsCategoryId
                                    }?.sortedGoodsList?.filterIndexed { index, _ ->
                                        index >= visiblePosition - 1 && index <= visiblePosition + 2
                                    }?.joinToString(",") { goods -> goods.id } ?: emptyString()
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Adds nothing for empty data. Each category group becomes a tab titled with its category
     * name, or an empty string when the name is null, and the section title comes from
     * popularGoods.title.
     */
    private fun buildPopularGoods(
        modelCollector: EpoxyController,
        popularGoods: PopularGoods,
        allReactions: Map<String, GoodsReactionsState.Reaction>
    ) {
        if (popularGoods.data.isEmpty()) {
            return
        }

        // Limits the reactions passed to the grid to goods in this section, as in the other grids.
        val goodsIds =
            popularGoods.data.flatMap { item -> item.data.map { goods -> goods.id } }

        val twoGridGoods = TwoGridGoods(
            popularGoods.title,
            popularGoods.data.map { goods ->
                TwoGridGoods.TwoGridGoodsItem.Category(
                    goods.category.id.toString(),
                    goods.category.name ?: emptyString(),
                    goods.data
                )
            },
            allReactions.filterKeys { key -> key in goodsIds }
                .mapValues { stateEntry ->
                    TwoGridGoods.GoodsSelection(
                        stateEntry.value.isLiked ?: false,
                        stateEntry.value.likeCount ?: 0,
                        stateEntry.value.reviewCount ?: 0
                    )
                }
        )

        modelCollector.add(
            GroupModel_(R.layout.epoxy_group_linear).apply {
                id("popular goods", twoGridGoods.title)
                add(
                    ListH48LeftTextTextModel_().apply {
                        id("popular goods title")
                        title(twoGridGoods.title)
                    }
                )
                add(
                    TwoGridGoodsContainerModel_().apply {
                        id("popular goods 2grid contents")
                        goodsData(twoGridGoods)
                        showMoreButton(false)
                        onWishClickListener { goodsId ->
                            withState(reactionsViewModel) { state ->
                                val reaction = state.reactions[goodsId]
                                if (reaction?.isLiked == true) {
                                    reactionsViewModel.unlikeGoods(goodsId)
                                } else {
                                    reactionsViewModel.likeGoods(goodsId)
                                }
                            }
                        }
                        onGoodsClickListener { goodsId ->
                            openGoodsDetail(requireContext(), goodsId)
                            // popularGoods.id selects the event family among the three
                            // PopularGoods.Type ids. Any other id sends no event, but the detail
                            // screen still opens.
                            when (popularGoods.id) {
                                PopularGoods.Type.RECENT_GOODS_BEST_ITEM.id -> {
                                    eventTracker.track(BestGoodsClickEvent(goodsId = goodsId, type = "Goods"))
                                }

                                PopularGoods.Type.RISING_GOODS_IN_CART_ITEM.id -> {
                                    eventTracker.track(RisingCartGoodsClickEvent(goodsId = goodsId, type = "Goods"))
                                }

                                PopularGoods.Type.RECENT_GOODS_IN_CART_ITEM.id -> {
                                    eventTracker.track(RecentCartGoodsClickEvent(goodsId = goodsId, type = "Goods"))
                                }
                            }
                        }
                        // Opens the goods bundle detail for the category. The id was built with
                        // toString above and is parsed back with toInt, which throws
                        // NumberFormatException for text that is not an Int.
                        onTabClickListener { item ->
                            (item as? TwoGridGoods.TwoGridGoodsItem.Category)?.let { category ->
                                GoodsBundleDetailActivity.start(
                                    requireContext(),
                                    category.id.toInt(),
                                    screenName = AnalyticsScreen.STORE_HOME.screenName
                                )
                                when (popularGoods.id) {
                                    PopularGoods.Type.RECENT_GOODS_BEST_ITEM.id -> {
                                        eventTracker.track(
                                            BestGoodsClickEvent(categoryId = category.id, type = "Category")
                                        )
                                    }

                                    PopularGoods.Type.RISING_GOODS_IN_CART_ITEM.id -> {
                                        eventTracker.track(
                                            RisingCartGoodsClickEvent(categoryId = category.id, type = "Category")
                                        )
                                    }

                                    PopularGoods.Type.RECENT_GOODS_IN_CART_ITEM.id -> {
                                        eventTracker.track(
                                            RecentCartGoodsClickEvent(categoryId = category.id, type = "Category")
                                        )
                                    }
                                }
                            }
                        }
                        // The selected position is ignored; only the event kind depends on
                        // popularGoods.id.
                        onTabSelectedListener {
                            when (popularGoods.id) {
                                PopularGoods.Type.RECENT_GOODS_BEST_ITEM.id -> {
                                    eventTracker.track(BestGoodsCategoryChangeEvent())
                                }

                                PopularGoods.Type.RISING_GOODS_IN_CART_ITEM.id -> {
                                    eventTracker.track(RisingCartGoodsCategoryChangeEvent())
                                }

                                PopularGoods.Type.RECENT_GOODS_IN_CART_ITEM.id -> {
                                    eventTracker.track(RecentCartGoodsCategoryChangeEvent())
                                }
                            }
                        }
                    }
                )
                // Sent only when bound at position 0, with the event matching popularGoods.id;
                // other ids send nothing.
                onBind { _, _, position ->
                    if (position == 0) {
                        when (popularGoods.id) {
                            PopularGoods.Type.RECENT_GOODS_BEST_ITEM.id -> {
                                eventTracker.track(BestGoodsImpressionEvent())
                            }

                            PopularGoods.Type.RISING_GOODS_IN_CART_ITEM.id -> {
                                eventTracker.track(RisingCartGoodsImpressionEvent())
                            }

                            PopularGoods.Type.RECENT_GOODS_IN_CART_ITEM.id -> {
                                eventTracker.track(RecentCartGoodsImpressionEvent())
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Builds a keyword-tabbed grid under a fixed heading. An empty keyword list adds nothing, and
     * a null keyword becomes an empty tab title.
     */
    private fun buildTrendingKeywords(
        modelCollector: EpoxyController,
        data: StoreHomeTrendingKeywords,
        allReactions: Map<String, GoodsReactionsState.Reaction>
    ) {
        if (data.data.isEmpty()) {
            return
        }

        val goodsIds = data.data.flatMap { item -> item.data.map { goods -> goods.id } }

        val twoGridGoods = TwoGridGoods(
            "인기 쇼핑 키워드",
            data.data.map { goods ->
                TwoGridGoods.TwoGridGoodsItem.Keyword(
                    goods.keyword ?: emptyString(),
                    goods.data
                )
            },
            allReactions.filterKeys { key -> key in goodsIds }
                .mapValues { stateEntry ->
                    TwoGridGoods.GoodsSelection(
                        stateEntry.value.isLiked ?: false,
                        stateEntry.value.likeCount ?: 0,
                        stateEntry.value.reviewCount ?: 0
                    )
                }
        )

        modelCollector.add(
            GroupModel_(R.layout.epoxy_group_linear).apply {
                id("popular shopping keyword goods", twoGridGoods.title)
                add(
                    ListH48LeftTextTextModel_().apply {
                        id("popular shopping keyword goods title")
                        title(twoGridGoods.title)
                    }
                )
                add(
                    TwoGridGoodsContainerModel_().apply {
                        id("popular shopping keyword goods 2grid contents")
                        goodsData(twoGridGoods)
                        showMoreButton(false)
                        onWishClickListener { goodsId ->
                            withState(reactionsViewModel) { state ->
                                val reaction = state.reactions[goodsId]
                                if (reaction?.isLiked == true) {
                                    reactionsViewModel.unlikeGoods(goodsId)
                                } else {
                                    reactionsViewModel.likeGoods(goodsId)
                                }
                            }
                        }
                        // Goods taps open detail with this section's fixed source string and
                        // report the goods id.
                        onGoodsClickListener { goodsId ->
                            openGoodsDetail(requireContext(), goodsId, "store_home_trendy_kewords")
                            eventTracker.track(TrendingKeywordGoodsClickEvent(goodsId))
                        }
                        // Only keyword items react. A tap opens search results for the keyword on
                        // the goods tab with requestCode 0 and reports the keyword. This grid has
                        // no more button and no tab-change event.
                        onTabClickListener { item ->
                            (item as? TwoGridGoods.TwoGridGoodsItem.Keyword)?.let { keyword ->
                                SearchResultActivity.start(
                                    requireContext(),
                                    keyword.title,
                                    SearchResultActivity.Tab.GOODS,
                                    true,
                                    "store_home_trending_keyword",
                                    requestCode = 0
                                )
                                eventTracker.track(TrendingKeywordClickEvent(keyword.title))
                            }
                        }
                    }
                )
                onBind { _, _, position ->
                    if (position == 0) {
                        eventTracker.track(TrendingKeywordImpressionEvent())
                    }
                }
            }
        )
    }

    /**
     * Emits rows in a fixed order: divider, top space, section title, hashtag row, one group per
     * catalog, and bottom space. An empty label list adds nothing, so the sticky-header and
     * hashtag-scroll lookups then find no row.
     */
    private fun buildCatalogSection(
        modelCollector: EpoxyController,
        catalogSection: StoreHomeCatalogSection,
        selectedHashtagLabel: String?
    ) {
        if (catalogSection.catalogs.data.isEmpty()) {
            return
        }

        modelCollector.add(
            DividerModel_().apply {
                id("catalog divider")
                height(dpToPx(12))
                colorRes(R.color.gray_10)
            }
        )

        modelCollector.add(
            SpaceModel().apply {
                id("catalog top space")
                height(dpToPx(8))
            }
        )

        modelCollector.add(
            ListH48LeftTextTextModel_().apply {
                id("catalog title")
                title("기획전")
                titleStyle(R.style.S15BoldGray100)
            }
        )

        // The sticky header listener and scrollToHashtagSection both find this row by its "catalog
        // hashtag" id. The hashtags are the labels in data order, with the selection from state.
        modelCollector.add(
            CatalogHashtagModel_().apply {
                id("catalog hashtag")
                hashtags(catalogSection.catalogs.data.map { item -> item.label })
                selectedHashtag(selectedHashtagLabel)
                padding(Rect(dpToPx(4), dpToPx(12), dpToPx(4), dpToPx(12)))
                // Hashtag 0 scrolls to the hashtag row itself. Other indices scroll to the first
                // catalog of that label, and an index beyond the data does nothing. The click is
                // reported with its index in every case.
                onHashtagClickListener { position ->
                    if (position != 0) {
                        catalogSection.catalogs.data.getOrNull(position)?.let { catalogsData ->
                            scrollToCatalogLabel(catalogsData.label)
                        }
                    } else {
                        scrollToHashtagSection()
                    }
                    eventTracker.track(CatalogHashtagClickEvent(position))
                }
            }
        )

        // Top spacing is 0 for the first catalog of the first label and 56dp for every later
        // catalog. For example, label A with two catalogs and label B with one give 0, 56dp and
        // 56dp. Goods and coupons are looked up by catalog id and default to empty lists.
        catalogSection.catalogs.data.forEachIndexed { catalogDataIndex, catalogsData ->
            catalogsData.catalogs.forEachIndexed { catalogsIndex, catalogsItem ->
                buildCatalogItem(
                    modelCollector,
                    catalogsItem,
                    catalogSection.goodsByCatalogId[catalogsItem.id] ?: emptyList(),
                    catalogSection.couponsByCatalogId[catalogsItem.id] ?: emptyList(),
                    if (catalogDataIndex == 0 && catalogsIndex == 0) 0 else dpToPx(56)
                )
            }
        }

        modelCollector.add(
            SpaceModel().apply {
                id("catalog bottom space")
                height(dpToPx(56))
            }
        )
    }

    /**
     * One group per catalog: spacer, optional cover, title with coupon and closing text, then a
     * three-column goods grid and more button when there are at least three goods.
     */
    private fun buildCatalogItem(
        modelCollector: EpoxyController,
        catalogsItem: StoreHomeCatalogsItem,
        goodsOverviewContent: List<GoodsOverviewContent>,
        couponData: List<Coupon>,
        topSpace: Int
    ) {
        modelCollector.add(
            GroupModel_(R.layout.epoxy_group_linear).apply {
                // The "catalog item" id plus the catalog id is what getPosition looks up for
                // scroll-to-label, for scroll-driven hashtag selection and for the impression
                // position. Those lookups stop finding the item if this id changes.
                id("catalog item", catalogsItem.id.toString())
                add(
                    SpaceModel().apply {
                        id("catalog item top space", catalogsItem.id.toString())
                        height(topSpace)
                    }
                )
                val coverImageId = catalogsItem.coverImageId
                // The cover is added only when it is not hidden and an image id exists.
                if (!catalogsItem.coverHidden && coverImageId != null) {
                    add(
                        CatalogCoverImageModel_().apply {
                            id("catalog item 16to9 image", catalogsItem.id.toString())
                            val imageSize = ImageSize.S_480
                            // Height is size / 16 * 9 in integer arithmetic. For a size of 480,
                            // 480 / 16 = 30 and 30 * 9 = 270. Division runs first, so a size not
                            // divisible by 16 is rounded down before scaling.
                            imageUrl(ImageUrls.resizedUrl(coverImageId, imageSize.size, imageSize.size / 16 * 9))
                            padding(Rect(dpToPx(12), dpToPx(12), dpToPx(12), dpToPx(12)))
                            clickListener(
                                View.OnClickListener {
                                    openCatalogItem(catalogsItem)
                                }
                            )
                        }
                    )
                }

                // Read once per catalog on each build, so coupon windows are checked against the
                // device's current date at build time.
                val today = LocalDate.now()

                // Keeps coupons whose start and end dates, parsed as ISO local dates, put today
                // inside the window with both ends inclusive. A coupon ending today counts; one
                // starting tomorrow does not. A date that fails to parse throws inside parse, is
                // caught and printed, and excludes the coupon.
                val availableCouponData = couponData.filter { coupon ->
                    val startDate = try {
                        LocalDate.parse(coupon.startDate)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    val endDate = try {
                        LocalDate.parse(coupon.endDate)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    startDate != null && startDate <= today && endDate != null && endDate >= today
                }

                // Largest value among active percent coupons, or null when there are none. A null
                // saleValue counts as 0, and other values go through toIntOrZero.
                val maxPercentDiscount = availableCouponData
                    .filter { coupon ->
                        val saleType = coupon.saleType
                        saleType != null && Coupon.SaleType.getType(saleType) == Coupon.SaleType.PERCENT
                    }
                    .maxOfOrNull { coupon -> coupon.saleValue?.toIntOrZero() ?: 0 }
                // The same as above for won-amount coupons.
                val maxAmountDiscount = availableCouponData
                    .filter { coupon ->
                        val saleType = coupon.saleType
                        saleType != null && Coupon.SaleType.getType(saleType) == Coupon.SaleType.WON
                    }
                    .maxOfOrNull { coupon -> coupon.saleValue?.toIntOrZero() ?: 0 }
                add(
                    CatalogTitleModel_().apply {
                        id("catalog item title", catalogsItem.id.toString())
                        title(catalogsItem.title.trim())
                        // The percent text wins over the amount text. For example, coupons of 10%
                        // and 15% plus one of 5000 won show the 15% text. Coupons of only 3000 and
                        // 5000 won show the amount text with 5000 passed through toCommaFormat.
                        // With no active coupon the text is null.
                        couponText(
                            maxPercentDiscount?.let { percent -> "최대 ${percent}% 할인 쿠폰" }
                                ?: maxAmountDiscount?.toCommaFormat()
                                    ?.let { amountText -> "최대 ${amountText}원 할인 쿠폰" }
                        )
                        // Converted to the device time zone, then formatted with month, day, AM/PM
                        // marker and hour. The text is null when the catalog has no closing time.
                        closingText(
                            catalogsItem.closingDateTime?.atZoneSameInstant(ZoneId.systemDefault())
                                ?.format(DateTimeFormatter.ofPattern("M월 d일 a h시 까지"))
                        )
                        padding(Rect(dpToPx(12), 0, dpToPx(12), dpToPx(12)))
                        clickListener(
                            View.OnClickListener {
                                openCatalogItem(catalogsItem)
                            }
                        )
                    }
                )

                // With fewer than three goods, neither the grid nor the more button is added, so
                // the catalog shows only its spacer, cover and title.
                if (goodsOverviewContent.size >= 3) {
                    add(
                        Container3GridGoodsModel().apply {
                            id("catalog item goods list", catalogsItem.id.toString())
                            type(Container3GridGoods.Type.TWO_TEXT_WITH_PRICE)
                            goods(goodsOverviewContent)
                            setPadding(Rect(dpToPx(12), 0, dpToPx(12), 0))
                            // Starts goods detail directly, without a source, and reports the
                            // catalog id, catalog type and goods id.
                            onGoodsClickListener { goodsId ->
                                GoodsDetailActivity.start(
                                    requireContext(),
                                    goodsId,
                                    AnalyticsScreen.STORE_HOME.screenName
                                )
                                eventTracker.track(
                                    CatalogGoodsClickEvent(
                                        catalogsItem.id.toString(),
                                        catalogsItem.type,
                                        goodsId = goodsId
                                    )
                                )
                            }
                        }
                    )

                    add(
                        TextButtonModel_().apply {
                            id("catalog item more button", catalogsItem.id.toString())
                            // The label uses the catalog's goodsCount, not the size of the goods
                            // list shown above.
                            text("${catalogsItem.goodsCount}개 상품 더 보기")
                            padding(Rect(dpToPx(12), 0, dpToPx(12), dpToPx(4)))
                            clickListener(
                                View.OnClickListener {
                                    openCatalogItem(catalogsItem)
                                }
                            )
                        }
                    )
                }

                // Sent only when bound at adapter position 0. It carries the group's current
                // adapter position as returned by getPosition, which may be null.
                onBind { _, _, position ->
                    if (position == 0) {
                        val modelPosition = binding.epoxyRecyclerView.getPosition(
                            "catalog item",
                            catalogsItem.id.toString()
                        )
                        eventTracker.track(
                            CatalogImpressionEvent(
                                catalogsItem.id.toString(),
                                catalogsItem.type,
                                position = modelPosition
                            )
                        )
                    }
                }
            }
        )
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): StoreHomeFragment {
            return StoreHomeFragment()
        }
    }
}
