/*
 * Shows a ranking screen as a two-column Epoxy grid of goods or as a list of brand blocks, with a
 * primary tab strip (a leading tab, one tab per category, a brand tab) and an optional secondary
 * strip below it. RankingViewModel holds the state: selectSubscribe callbacks rebuild and select
 * both tab strips when fetch results, categories or selected tabs change, and invalidate rebuilds
 * the list models from RankingState and GoodsReactionsViewModel state. Tab clicks, sort choices
 * and paging go back to the view model, whose new state flows back through these callbacks.
 * Visibility and click handlers send analytics events, and goods seen while resumed are counted
 * and reported in onPause. onViewCreated sets up the recycler view before it subscribes, because
 * the callbacks scroll the list and reset the shared scroll listener.
 */
package com.tortefen.android.feature.ranking

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.VisibilityState
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.asMavericksArgs
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.tabs.TabLayout
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickRankingBrandEvent
import com.tortefen.android.analytics2.ClickRankingCategoryFirstDepth
import com.tortefen.android.analytics2.ClickRankingCategorySecondDepth
import com.tortefen.android.analytics2.ClickRankingGoods
import com.tortefen.android.analytics2.ClickRankingSorting
import com.tortefen.android.analytics2.LeaveGoodsRanking
import com.tortefen.android.analytics2.ViewRankingBrandEvent
import com.tortefen.android.analytics2.ViewRankingGoods
import com.tortefen.android.analytics2.VisitRankingEvent
import com.tortefen.android.binding.RankingFragmentBinding
import com.tortefen.android.feature.profile.epoxy.ShimmerStubModel_
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsViewModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.empty
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.isEven
import com.tortefen.network.model.shop.content.GoodsStatus
import com.tortefen.ui.designsystem.TabSubMenuH32
import com.tortefen.ui.designsystem.card.Card2GridGoods
import com.tortefen.ui.designsystem.card.Card2GridGoodsModel
import com.tortefen.ui.designsystem.container.Container3GridGoods
import com.tortefen.ui.designsystem.container.Container3GridGoodsModel
import com.tortefen.ui.designsystem.space.SpaceModel
import com.tortefen.ui.epoxy.LoadingIndicatorModel
import app.config.FeatureChecker
import app.core.shop.summary.getIdealDiscountRate
import app.core.shop.summary.getIdealPrice
import app.event.EventTracker
import java.util.Calendar
import javax.inject.Inject

/**
 * A Mavericks fragment inflated through RankingFragmentBinding; Dismissible lets a host ask it to
 * scroll back to the top.
 */
class RankingFragment :
    BaseMavericksFragment<RankingFragmentBinding>(RankingFragmentBinding::inflate),
    Dismissible {

    /**
     * Receives the analytics events for visits, clicks, views and the leave count sent from
     * onPause.
     */
    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Stores the time of each ranking visit; onResume writes it.
     */
    @Inject
    lateinit var sharedPreferenceManager: AppPreferences

    @Inject
    lateinit var helper: FeatureChecker

    /**
     * Both view models are scoped to this fragment, so they keep their state across view
     * recreation while the fragment lives.
     */
    private val viewModel: RankingViewModel by fragmentViewModel()
    private val reactionsViewModel: GoodsReactionsViewModel by fragmentViewModel()

    /**
     * Built lazily on first use, so the model-building lambda and its view model references are
     * created only once for the fragment, not once per view.
     */
    private val controller by lazy {
        createController().apply {
            // Two columns; setupRecyclerView reads this value back for the GridLayoutManager, so
            // both must agree for the goods cards, which take one span each, to pair up.
            spanCount = 2
            // Models with a repeated id are dropped, which is why each goods and brand model id
            // includes that item's id.
            setFilterDuplicates(true)
        }
    }

    /**
     * Kept as a field so it survives view recreation; it is attached to each new recycler view in
     * setupRecyclerView and detached in onDestroyView.
     */
    private val visibilityTracker = EpoxyVisibilityTracker()

    companion object {
        // With null args the fragment gets no arguments bundle at all, rather than an empty one.
        fun newInstance(args: RankingArgs?) =
            RankingFragment().apply {
                arguments = args?.asMavericksArgs()
            }
    }

    // Goods ids seen while the screen is shown, reported on pause
    private val trackedGoodsIds = mutableSetOf<String>()

    /**
     * Handles new RankingArgs delivered to a fragment that already exists. Other Parcelable types
     * are ignored. The existing bundle is cleared and refilled, so keys from the old args do not
     * linger, or a bundle is created when there is none. If the first fetch has not succeeded yet,
     * initialFetch is called with true and the requested tab. Otherwise the already loaded data
     * stays and only the tab selection changes.
     */
    override fun onArgumentsReceived(arguments: Parcelable) {
        if (arguments !is RankingArgs) return
        // The Mavericks args are rewritten so that later reads of the fragment arguments see the
        // newest request.
        this.arguments?.let { bundle ->
            bundle.clear()
            bundle.putAll(arguments.asMavericksArgs())
        } ?: run { this.arguments = arguments.asMavericksArgs() }

        // withState reads the current state once at this moment; it does not subscribe to later
        // changes.
        withState(viewModel) { state ->
            if (state.initialFetchRequest !is Success) {
                viewModel.initialFetch(true, arguments.selectTab)
            } else {
                viewModel.selectTabWithDefaults(arguments.selectTab)
            }
        }
    }

    /**
     * Only scrolls the list to the top; the guard skips it when no view exists, for example while
     * the fragment is off screen.
     */
    override fun dismiss() {
        if (hasBinding()) {
            binding.epoxyRecyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * Mavericks calls this on every state change; the controller diffs the rebuilt models, so only
     * changed items are updated.
     */
    override fun invalidate() {
        controller.requestModelBuild()
    }

    override fun onDestroyView() {
        // Detaches before super so the old recycler view is not referenced by the long-lived
        // tracker.
        visibilityTracker.detach(binding.epoxyRecyclerView)
        super.onDestroyView()
    }

    override fun onPause() {
        // Clears stored visibility so that every card reports VISIBLE again after resume; together
        // with the clear below, each resume starts a fresh count.
        visibilityTracker.clearVisibilityStates()
        reactionsViewModel.clearDisposables()

        // Reports how many distinct goods were seen since the last resume; the set ignores
        // repeated views of the same goods, then it is emptied for the next visit.
        eventTracker.track(LeaveGoodsRanking(trackedGoodsIds.size))
        trackedGoodsIds.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Starts observing reaction events again, paired with clearDisposables in onPause.
        reactionsViewModel.observeEvents()
        // Called on every resume with no arguments, unlike the call in onArgumentsReceived that
        // passes a flag and a tab.
        viewModel.initialFetch()

        // Forces a visibility pass so the cards already on screen fire their view events again
        // after the states were cleared in onPause.
        visibilityTracker.requestVisibilityCheck()
        val calendar = Calendar.getInstance()
        // Stores the current wall-clock time in milliseconds as the last ranking visit.
        sharedPreferenceManager.setRankingTabVisitTime(calendar.timeInMillis)
        eventTracker.track(VisitRankingEvent)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Must run before subscribeViewModelState, whose callbacks scroll this recycler view and
        // reset the scroll listener it installs.
        setupRecyclerView()
        subscribeViewModelState()
    }

    private fun setupRecyclerView() {
        binding.epoxyRecyclerView.apply {
            // The span count is read from the controller so the layout and Epoxy span sizes match.
            layoutManager = GridLayoutManager(context, controller.getSpanCount())
            // The view may be recreated while scrollListener, a lazy fragment field, lives on;
            // clearing first avoids stacking listeners on this view.
            clearOnScrollListeners()
            addOnScrollListener(scrollListener)
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {

                    // 45 dp, the same height as the dummy space the controller adds above the sort
                    // container, so the secondary tabs slide exactly over that gap.
                    private val diff = this@apply.dipIntToPixels(45)

                    // Moves the secondary tab container by the scroll delta and clamps it. Example
                    // with diff = 135 px: at 0, scrolling down by dy = 50 gives -50; a further dy
                    // = 100 gives -150, clamped to -135, fully hidden; scrolling up by dy = -40
                    // then gives -95.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // When the container is hidden there is nothing to move; its offset is set
                        // back to 0 whenever the secondary tabs are rebuilt.
                        if (binding.secondaryTabContainer.visibility == View.GONE) return
                        // Slides the secondary tabs up with the list, between -diff and 0
                        val originalPrimaryTranslationY = binding.secondaryTabContainer.translationY
                        val diffPrimaryTranslationY = originalPrimaryTranslationY - dy
                        binding.secondaryTabContainer.translationY = diffPrimaryTranslationY
                            .coerceAtLeast(-diff.toFloat())
                            .coerceAtMost(0f)
                    }
                }
            )
            // The tracker needs the view attached to report the visibility callbacks the goods and
            // brand models register.
            visibilityTracker.attach(this)
            setController(controller)
        }
    }

    /**
     * Registers the state callbacks. Each uses UniqueOnly with its own key, so a given callback is
     * not delivered twice for the same values. The callbacks rebuild tabs, select tabs, feed goods
     * to the reactions model, show the refresh indicator and scroll to top on reloads.
     */
    private fun subscribeViewModelState() {
        viewModel.selectSubscribe(
            RankingState::initialFetchRequest,
            RankingState::categories,
            deliveryMode = UniqueOnly("initialFetchRequest,categories")
        ) { initialFetchRequest, categories ->

            binding.primaryTabShimmer.visibility = if (initialFetchRequest is Loading && categories == null) {
                // The shimmer stands in for the primary tabs only during loading before any
                // categories exist; a reload with categories already present keeps the real tabs.
                View.VISIBLE
            } else {
                View.GONE
            }
            // With null or empty category data the whole primary strip is hidden, including the
            // leading tab and the brand tab.
            binding.primaryTabContainer.visibility =
                if (categories?.data?.isNotEmpty() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // The strip is rebuilt from scratch on each delivery. The listener is cleared before
            // the tabs are added and attached only after them, so the automatic selection of the
            // first added tab does not call setPrimaryTab or send a click event.
            binding.primaryTab.apply {
                this.removeAllTabs()
                clearOnTabSelectedListeners()
                // Leaves the strip empty and without a listener when hidden; the later selection
                // callback then finds no tabs to select.
                if (binding.primaryTabContainer.visibility == View.GONE) return@selectSubscribe

                // The leading tab carries a Category tag built with no id argument; the selection
                // callback below matches it against a selected Category tab by comparing ids.
                this.addTab(
                        this.newTab().apply {
                            val tabItem = context.let {
                                TabSubMenuH32(it)
                            }
                            tabItem.setLabel("전체")
                            tabItem.setPadding(
                                Rect(
                                    tabItem.dipIntToPixels(8),
                                    0,
                                    tabItem.dipIntToPixels(8),
                                    0
                                )
                            )
                            tabItem.tag = RankingState.Tab.Category()
                            customView = tabItem
                        }
                    )
                // One tab per category, in the order of the category data, each tagged with that
                // category's id.
                categories?.data?.forEach { category ->
                    this.addTab(
                            this.newTab().apply {
                                val tabItem = context.let {
                                    TabSubMenuH32(it)
                                }
                                tabItem.setLabel(category.name)
                                tabItem.setPadding(
                                    Rect(
                                        tabItem.dipIntToPixels(8),
                                        0,
                                        tabItem.dipIntToPixels(8),
                                        0
                                    )
                                )
                                tabItem.tag = RankingState.Tab.Category(category.id)
                                customView = tabItem
                            }
                        )
                }
                // The brand tab comes last, after every category tab.
                this.addTab(
                        this.newTab().apply {
                            val tabItem = context.let {
                                TabSubMenuH32(it)
                            }
                            tabItem.setLabel("브랜드")
                            tabItem.setPadding(
                                Rect(
                                    tabItem.dipIntToPixels(8),
                                    0,
                                    tabItem.dipIntToPixels(8),
                                    0
                                )
                            )
                            tabItem.tag = RankingState.Tab.Brand
                            customView = tabItem
                        }
                    )

                // Only tabs whose custom view carries a RankingState.Tab tag react; the
                // first-depth click event gets the category id as a string and a flag for the
                // brand tab.
                addOnTabSelectedListener(
                    object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            (tab?.customView as? TabSubMenuH32)?.tag?.let { tag ->
                                if (tag is RankingState.Tab) {
                                    viewModel.setPrimaryTab(tag)
                                    eventTracker.track(
                                        ClickRankingCategoryFirstDepth(
                                            (tag as? RankingState.Tab.Category)?.id.toString(),
                                            tag is RankingState.Tab.Brand
                                        )
                                    )
                                }
                            }
                        }
                        // Reselecting or leaving a tab does nothing; only a new selection changes
                        // state.
                        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                    }
                )
            }
        }

        // Runs after a successful first fetch when the selected primary tab changes. It moves the
        // primary strip to that tab and decides whether the secondary strip is shown. It then
        // rebuilds that strip from the subcategories of the selected category, or from all
        // categories under the brand tab.
        viewModel.selectSubscribe(
            RankingState::initialFetchRequest,
            RankingState::selectedPrimaryTab,
            deliveryMode = UniqueOnly("initialFetchRequest,selectedPrimaryTab")
        ) { initialFetchRequest, selectedPrimaryTab ->
            if (initialFetchRequest !is Success) return@selectSubscribe

            // The primary strip can be empty when categories are missing, so there may be nothing
            // to select.
            if (binding.primaryTab.tabCount > 0) {
                // Finds the first tab whose tag matches the selection: Category tabs by id, the
                // brand tab by kind. With no match, position 0, the leading tab, is used.
                val selectedPosition = (0 until binding.primaryTab.tabCount).firstOrNull { index ->
                    when (val tag = binding.primaryTab.getTabAt(index)?.customView?.tag) {
                        is RankingState.Tab.Category ->
                            selectedPrimaryTab is RankingState.Tab.Category && tag.id == selectedPrimaryTab.id
                        is RankingState.Tab.Brand -> selectedPrimaryTab is RankingState.Tab.Brand
                        else -> false
                    }
                } ?: 0
                // Skipping when already selected avoids redundant indicator moves.
                if (binding.primaryTab.selectedTabPosition != selectedPosition) {
                    binding.primaryTab.setScrollPosition(selectedPosition, 0f, true, true)
                }
            }

            // The when covers both Tab kinds. A Category tab needs a non-null id and at least one
            // subcategory, so the leading tab never shows the secondary strip. The brand tab needs
            // at least one category.
            val hasSecondaryTabs = when (selectedPrimaryTab) {
                is RankingState.Tab.Category -> {
                    // Reads the current state once to look up the selected category's
                    // subcategories.
                    val subcategories = withState(viewModel) { state ->
                        state.categories?.data?.firstOrNull { it.id == selectedPrimaryTab.id }?.subcategories
                    }
                    selectedPrimaryTab.id != null && !subcategories.isNullOrEmpty()
                }
                is RankingState.Tab.Brand -> {
                    val categories = withState(viewModel) { state -> state.categories?.data }
                    !categories.isNullOrEmpty()
                }
            }
            // Visibility is written only when it actually changes.
            if (hasSecondaryTabs != (binding.secondaryTabContainer.visibility == View.VISIBLE)) {
                binding.secondaryTabContainer.visibility = if (hasSecondaryTabs) View.VISIBLE else View.GONE
            }

            // Rebuilt like the primary strip: tabs cleared, listener removed, then added back
            // after the tabs, so the automatic first-tab selection does not reach the view model.
            binding.secondaryTab.apply {
                this.removeAllTabs()
                clearOnTabSelectedListeners()
                // A hidden strip stays empty; the secondary selection callback then finds no tabs
                // and does nothing.
                if (binding.secondaryTabContainer.visibility == View.GONE) return@selectSubscribe

                // The leading tab is tagged with the primary category's id, or null under the
                // brand tab, so choosing it selects the whole primary category.
                this.addTab(
                        this.newTab().apply {
                            val tabItem = SecondaryTab(context)
                            tabItem.text = "전체"
                            tabItem.tag = RankingState.Tab.Category(
                                when (selectedPrimaryTab) {
                                    is RankingState.Tab.Category -> selectedPrimaryTab.id
                                    is RankingState.Tab.Brand -> null
                                }
                            )
                            customView = tabItem
                        }
                    )
                // Under a category, tabs come from that category's subcategories; under the brand
                // tab, from all top-level categories.
                if (selectedPrimaryTab is RankingState.Tab.Category) {
                    withState(viewModel) { state ->
                        state.categories?.data
                            ?.firstOrNull { it.id == selectedPrimaryTab.id }
                            ?.subcategories
                            ?.forEach { subcategory ->
                                this.addTab(
                                        this.newTab().apply {
                                            val tabItem = SecondaryTab(context)
                                            tabItem.text = subcategory.name
                                            tabItem.tag = RankingState.Tab.Category(subcategory.id)
                                            customView = tabItem
                                        }
                                    )
                            }
                    }
                } else if (selectedPrimaryTab is RankingState.Tab.Brand) {
                    withState(viewModel) { state ->
                        state.categories?.data?.forEach { category ->
                            this.addTab(
                                    this.newTab().apply {
                                        val tabItem = SecondaryTab(context)
                                        tabItem.text = category.name
                                        tabItem.tag = RankingState.Tab.Category(category.id)
                                        customView = tabItem
                                    }
                                )
                        }
                    }
                }

                // Each secondary selection calls selectCategory with the tab's Category tag and
                // sends the second-depth click event with its id as a string.
                addOnTabSelectedListener(
                    object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            (tab?.customView as? SecondaryTab)?.tag?.let { tag ->
                                if (tag is RankingState.Tab.Category) {
                                    viewModel.selectCategory(tag)
                                    eventTracker.track(ClickRankingCategorySecondDepth(tag.id.toString()))
                                }
                            }
                        }
                        // Reselection and unselection are ignored.
                        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                    }
                )
                // Resets the horizontal scroll of the rebuilt strip to its start.
                scrollTo(0, 0)
                // Brings the strip fully back into view, undoing any slide applied by the list
                // scroll listener.
                binding.secondaryTabContainer.translationY = 0f
            }
        }

        // Selects the secondary tab matching the selected secondary Category id once the first
        // fetch has succeeded and the strip has tabs; with no match it falls back to position 0.
        viewModel.selectSubscribe(
            RankingState::initialFetchRequest,
            RankingState::selectedSecondaryTab,
            deliveryMode = UniqueOnly("initialFetchRequest,selectedSecondaryTab")
        ) { initialFetchRequest, selectedSecondaryTab ->
            if (initialFetchRequest is Success && selectedSecondaryTab != null &&
                binding.secondaryTab.tabCount > 0
            ) {
                // Compares by id only, so the leading tab (tagged with the primary id or null)
                // matches a selection with that id.
                val selectedPosition = (0 until binding.secondaryTab.tabCount).firstOrNull { index ->
                    val tag = binding.secondaryTab.getTabAt(index)?.customView?.tag
                    (tag as? RankingState.Tab.Category)?.id == selectedSecondaryTab.id
                } ?: 0
                if (binding.secondaryTab.selectedTabPosition != selectedPosition) {
                    // Deferred with post so the scroll happens in a later main-thread pass, after
                    // the tabs just added in the rebuild have been laid out.
                    binding.secondaryTab.post {
                        binding.secondaryTab.setScrollPosition(selectedPosition, 0f, true, true)
                    }
                }
            }
        }

        // Gives every delivered goods list to the reactions view model so that like state exists
        // for the cards the controller builds.
        viewModel.onEach(
            RankingState::goodsList,
            deliveryMode = UniqueOnly("goodsList")
        ) { goodsList ->
            if (goodsList != null) {
                reactionsViewModel.addGoodsList(goodsList.data)
            }
        }

        // The top loading indicator is for refreshes only: it shows when a goods or brand list is
        // already present and either request is loading. The first load, with no lists, shows the
        // shimmer model instead.
        viewModel.selectSubscribe(
            RankingState::goodsList,
            RankingState::getGoodsListRequest,
            RankingState::brandRankings,
            RankingState::getBrandRankingsRequest,
            deliveryMode = UniqueOnly("goodsList,getGoodsListRequest,brandRanking,getBrandListRequest")
        ) { goodsList, getGoodsListRequest, brandRanking, getBrandListRequest ->
            binding.refreshLoadingIndicator.visibility =
                if ((goodsList != null || brandRanking != null) &&
                    (getGoodsListRequest is Loading<*> || getBrandListRequest is Loading<*>)
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        // A new goods request, when it starts and again when it succeeds, scrolls the list to the
        // top and resets paging so the endless listener counts from the fresh first page.
        viewModel.selectSubscribe(
            RankingState::getGoodsListRequest,
            deliveryMode = UniqueOnly("getGoodsListRequest")
        ) { getGoodsListRequest ->
            if (getGoodsListRequest is Loading || getGoodsListRequest is Success) {
                // Immediate scroll, unlike the smooth scroll in dismiss, so old content is not
                // animated past.
                binding.epoxyRecyclerView.scrollToPosition(0)
                scrollListener.reset()
            }
        }

        // Same reset as for goods, for the brand ranking request.
        viewModel.selectSubscribe(
            RankingState::getBrandRankingsRequest,
            deliveryMode = UniqueOnly("getBrandRankingsRequest")
        ) { getBrandRankingsRequest ->
            if (getBrandRankingsRequest is Loading || getBrandRankingsRequest is Success) {
                binding.epoxyRecyclerView.scrollToPosition(0)
                scrollListener.reset()
            }
        }
    }

    /**
     * Builds the list on every invalidate from both states. Nothing is shown before the first
     * fetch starts, and only a shimmer while neither list exists. After that come a top space, an
     * optional 45 dp spacer, the sort header, then goods cards, brand groups and a paging
     * indicator. Both lists are added when both are present.
     */
    private fun createController(): MvRxEpoxyController =
        simpleController(viewModel, reactionsViewModel) { state, reactionsState ->
            if (state.initialFetchRequest is Uninitialized) return@simpleController

            // Only the shimmer is shown until one of the two lists arrives; nothing else is built.
            if (state.goodsList == null && state.brandRankings == null) {
                add(
                    ShimmerStubModel_().apply {
                        id("shimmer")
                        layoutResourceId(R.layout.shimmer_ranking)
                    }
                )
                return@simpleController
            }

            add(
                SpaceModel().apply {
                    id("top padding")
                    height(fragmentDipToPxInt(19))
                }
            )
            // Leaves room for the secondary tab container that overlays the top of the list; its
            // height matches the diff used by the scroll listener.
            if (state.selectedSecondaryTab != null) {
                add(
                    SpaceModel().apply {
                        id("dummy space")
                        height(fragmentDipToPxInt(45))
                    }
                )
            }
            // The sort header shows the current sort title; it is marked unselected under the
            // brand tab.
            add(
                RankingSortContainerModel().apply {
                    id("sort container")
                    // Changing the period sends an event with the chosen period and the sort type
                    // read from the state at that moment.
                    onPeriodSelected { periodicalType ->
                        viewModel.selectPeriodicalType(periodicalType)
                        withState(viewModel) { rankingState ->
                            eventTracker.track(ClickRankingSorting(periodicalType, rankingState.sortType))
                        }
                    }
                    title(state.sortType.title)
                    selected(state.selectedPrimaryTab !is RankingState.Tab.Brand)
                    // Opens a sort drawer that starts from the current sort type. Its callback
                    // sets the new sort and sends an event with the period from the state read
                    // when the drawer was opened.
                    onClick { _ ->
                        withState(viewModel) { rankingState ->
                            val drawer = RankingSortDrawer.newInstance(rankingState.sortType)
                            drawer.onSortTypeSelected = { sortType ->
                                viewModel.selectSortType(sortType)
                                eventTracker.track(ClickRankingSorting(rankingState.periodicalType, sortType))
                            }
                            // Shown with the child fragment manager, so the drawer belongs to this
                            // fragment.
                            drawer.show(childFragmentManager, "RankingSortDrawer")
                        }
                    }
                }
            )

            // One card per goods, in list order, so the index is the rank minus one.
            state.goodsList?.data?.forEachIndexed { index, content ->
                add(
                    Card2GridGoodsModel().apply {
                        id("goods", content.id)
                        setLabel(content.picture?.getResizedRatioUrl(ImageSize.S_200.size))
                        setBrandName("1:1")
                        setGoodsLayout(
                            Card2GridGoods.GoodsTitle(
                                content.brand?.name ?: empty(),
                                content.name ?: empty()
                            )
                        )
                        setImageUrl((index + 1).toString())
                        // The first three ranks (index 0 to 2) get the bold style and the point
                        // color; all others get the regular style and gray.
                        setTextStyleRes(if (index <= 2) R.style.S12BoldWhite else R.style.S12RegularWhite)
                        setBackgroundRes(if (index <= 2) R.color.color_point_light_mode else R.color.gray_100)
                        setSoldOut(content.lowestGoodsCouponInfo != null)
                        setTitle(getIdealDiscountRate(content))
                        setSubtitle(getIdealPrice(content) + "원")
                        setPrice(GoodsStatus.getSoldOutMessage(content.status))
                        setStyleRes(R.style.S11RegularWhite)
                        setIconRes(R.drawable.rounded_rect_2_gray_100)
                        // Reaction data comes from reactionsState; goods with no entry yet use 0
                        // counts and not liked.
                        setRank(reactionsState.reactions[content.id]?.likeCount ?: 0)
                        setSpanCount(reactionsState.reactions[content.id]?.reviewsCount ?: 0)
                        // Gives 12 dp outer and 6 dp inner gaps per column, plus a top gap for the
                        // first row. Example: index 0 is left 12, top 12, right 6; index 1 is left
                        // 6, top 12, right 12; index 3 is left 6, top 0, right 12, bottom 12.
                        setPadding(
                            Rect(
                                if (index.isEven()) fragmentDipToPxInt(12) else fragmentDipToPxInt(6),
                                if (index <= 1) fragmentDipToPxInt(12) else 0,
                                if (index.isEven()) fragmentDipToPxInt(6) else fragmentDipToPxInt(12),
                                fragmentDipToPxInt(12)
                            )
                        )
                        setLiked(reactionsState.reactions[content.id]?.isLiked ?: false)
                        // Reads the latest reactions state at click time, not the state captured
                        // during the build, so the toggle uses the current like flag.
                        setClickImage { _ ->
                            withState(reactionsViewModel) { goodsReactionsState ->
                                if (goodsReactionsState.reactions[content.id]?.isLiked == true) {
                                    reactionsViewModel.clearLikeGoods(content.id)
                                } else {
                                    reactionsViewModel.likeGoods(content.id)
                                }
                            }
                        }
                        setClickGoods { _ ->
                            val context = context ?: return@setClickGoods
                            GoodsDetailActivity.launch(context, content.id, ScreenType.STORE_RANKING.screenName)
                            eventTracker.track(ClickRankingGoods(content.id))
                        }
                        // Each VISIBLE report sends a view event, while the set keeps each id once
                        // for the leave count.
                        setOnVisibilityStateChangedListener { _, _, visibilityState ->
                            if (visibilityState == VisibilityState.VISIBLE) {
                                eventTracker.track(ViewRankingGoods(content.id))
                                trackedGoodsIds.add(content.id)
                            }
                        }
                        // One span of two, so goods fill the grid two per row.
                        spanSizeOverride { _, _, _ -> 1 }
                    }
                )
            }

            // Each brand becomes one linear group with a top space, a header with rank, logo and
            // name, and a grid of that brand's goods; all ids are scoped by the brand id.
            state.brandRankings?.forEachIndexed { index, ranking ->
                add(
                    GroupModel_(R.layout.epoxy_group_linear).apply {
                        id("brand", ranking.brand.id)
                        add(
                            SpaceModel().apply {
                                id("brand top space", ranking.brand.id)
                                height(fragmentDipToPxInt(8))
                            }
                        )
                        add(
                            RankingBrandHeaderModel().apply {
                                id("brand header", ranking.brand.id)
                                this.ranking(index + 1)
                                // As with goods, ranks 1 to 3 get the bold style and the point
                                // color.
                                rankingTextAppearance(if (index <= 2) R.style.S12BoldWhite else R.style.S12RegularWhite)
                                rankingBackgroundColor(if (index <= 2) R.color.color_point_light_mode else R.color.gray_100)
                                // Falls back to the brand's cover image when there is no logo
                                // image.
                                brandLogo(
                                    ranking.brand.logoImage?.getResizedRatioUrl(ImageSize.S_40.size)
                                        ?: ranking.brand.buildCoverImageUrl(ImageSize.S_40.size)
                                )
                                brandName(ranking.brand.name)
                                // Opens the brand detail and sends the brand click event;
                                // requireContext throws if the fragment is detached when the click
                                // arrives.
                                onClick { _ ->
                                    BrandDetailActivity.start(
                                        requireContext(),
                                        ranking.brand.id,
                                        ScreenType.STORE_RANKING.screenName
                                    )
                                    eventTracker.track(ClickRankingBrandEvent(ranking.brand.id))
                                }
                            }
                        )
                        add(
                            Container3GridGoodsModel().apply {
                                id("brand goods", ranking.brand.id)
                                setDisplayType(Container3GridGoods.DisplayType.TWO_TEXT_WITH_PRICE)
                                setGoodsList(ranking.goodsList)
                                setPadding(
                                    Rect(
                                        fragmentDipToPxInt(12),
                                        0,
                                        fragmentDipToPxInt(12),
                                        fragmentDipToPxInt(4)
                                    )
                                )
                                // A click on one goods in the brand grid opens its detail and
                                // sends the same goods click event as the main grid.
                                setOnClickGoods { goodsId ->
                                    GoodsDetailActivity.launch(
                                        requireContext(),
                                        goodsId,
                                        ScreenType.STORE_RANKING.screenName
                                    )
                                    eventTracker.track(ClickRankingGoods(goodsId))
                                }
                            }
                        )
                        // A brand view event is sent on each VISIBLE report for the group; unlike
                        // goods, brands are not added to the leave count.
                        onVisibilityStateChanged { _, _, visibilityState ->
                            if (visibilityState == VisibilityState.VISIBLE) {
                                eventTracker.track(ViewRankingBrandEvent(ranking.brand.id))
                            }
                        }
                    }
                )
            }

            // A loading row is added at the end while the next goods page is loading.
            if (state.getNextGoodsListRequest is Loading<*>) {
                add(
                    LoadingIndicatorModel().apply {
                        id("load more indicator")
                    }
                )
            }
        }

    /**
     * Lazy and fragment-scoped, so one listener persists across views; setupRecyclerView re-adds
     * it to each recycler view and the request callbacks reset it.
     */
    private val scrollListener by lazy {
        object : EndlessScrollListener() {

            /**
             * Paging applies only under a Category primary tab; under the brand tab, reaching the
             * end requests nothing.
             */
            override fun onLoadMore() {
                withState(viewModel) { state ->
                    if (state.selectedPrimaryTab is RankingState.Tab.Category) {
                        viewModel.getNextGoodsList()
                    }
                }
            }
        }
    }
}
