/*
 * Shows one bundle of goods, either a category or a theme, as a two-column Epoxy grid under a
 * filter row and an optional banner pager, with tab rows and a popup menu for moving between
 * categories. Screen state lives in GoodsBundleDetailViewModel: the chips, drawers, tabs and popup
 * act only by calling its setFilter, setSortType, applyFilter, fetch or loadMoreGoodsList, and
 * each state change rebuilds the models through invalidate and the controller. Filter drawers are
 * child fragments whose result callbacks are wired in onAttachFragment. The fragment implements
 * SortListener and is set as the sort drawer's target. subscribeViewModelState reacts to chosen
 * state fields to show the loading indicator, reset paging, redraw the category tabs and log
 * analytics, while likes come from a separate reactions view model that is given each new goods
 * list and observes events only while resumed.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.VisibilityState
import app.core.shop.summary.getIdealDiscountRate
import app.core.shop.summary.getIdealPrice
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsState
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.isEven
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.content.GoodsStatus
import com.tortefen.ui.designsystem.card.Card2GridGoods
import com.tortefen.ui.designsystem.card.Card2GridGoodsModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.tabs.TabLayout
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsBundleDetailBinding
import com.tortefen.android.feature.filter.brand.BrandFilterDrawer
import com.tortefen.android.feature.filter.goodstype.GoodsTypeFilterDrawer
import com.tortefen.android.feature.filter.price.PriceFilterDrawer
import com.tortefen.android.feature.search.SearchActivity
import com.tortefen.android.feature.shop.ProductSortDrawer
import com.tortefen.android.feature.shop.cart.CartActivity
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsViewModel
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickCategoryBannerEvent
import com.tortefen.android.analytics2.ClickGoodsSortButton
import com.tortefen.android.analytics2.VisitGoodsBundleCategoryEvent
import com.tortefen.android.analytics2.VisitGoodsBundleTheme
import com.tortefen.android.analytics2.ViewThemeBanner
import com.tortefen.android.analytics2.ClickThemeBannerEvent
import com.tortefen.android.analytics2.ViewCategoryBanner
import com.tortefen.android.analytics2.ClickGoodsFilterBrandComponent
import com.tortefen.android.analytics2.ClickGoodsFilterButton
import com.tortefen.android.analytics2.ClickGoodsFilterGoodsTypeComponent
import com.tortefen.android.analytics2.ClickGoodsFilterPriceComponent as ClickGoodsFilterPriceComponentEvent
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController4
import com.tortefen.android.cart.CartCountManager
import app.config.FeatureChecker
import app.event.EventTracker
import app.tracking.TrackerHolder
import com.tortefen.ui.designsystem.ChipsH32RoundedModel
import com.tortefen.common.IdUtils
import com.tortefen.common.util.IntegerUtils
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.search.GoodsType
import com.tortefen.network.model.shop.ProductSortType
import com.tortefen.network.model.shop.goodsbundle.Category
import com.tortefen.network.model.shop.goodsbundle.GoodsBundle
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleBanners
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleType
import com.tortefen.ui.designsystem.TabSubMenuH32
import com.tortefen.ui.designsystem.list.compact.TabSubMenuH48
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class GoodsBundleDetailFragment :
    BaseMavericksFragment<GoodsBundleDetailBinding>(GoodsBundleDetailBinding::inflate),
    ProductSortDrawer.SortListener {

    companion object

    /**
     * Only previousScreen is read from these arguments, and only for the category visit event in
     * logBundleViewed.
     */
    private val args: GoodsBundleDetailArgs by args()
    private val goodsBundleDetailViewModel: GoodsBundleDetailViewModel by fragmentViewModel()

    private val reactionsViewModel: GoodsReactionsViewModel by fragmentViewModel()
    /**
     * Read once and then cached. Only selectAndCenterTab uses it, as the width within which a tab
     * is centred.
     */
    private val spanCount: Int by lazy { ScreenUtils.getScreenWidthCached(context) }

    /**
     * Reading controller here creates the controller first, so the manager gets its span count of
     * 2 and the controller's span size lookup. setupViews installs this manager before it calls
     * setController.
     */
    private val gridLayoutManager by lazy {
        GridLayoutManager(context, controller.spanCount).apply {
            spanSizeLookup = controller.spanSizeLookup
        }
    }

    /**
     * The span count is set right after the build lambda is attached and before gridLayoutManager
     * reads it, so the grid and the controller agree on two columns.
     */
    private val controller: MvRxEpoxyController by lazy {
        buildController().apply { spanCount = 2 }
    }

    @Inject
    lateinit var featureChecker: FeatureChecker

    @Inject
    lateinit var cartCountManager: CartCountManager

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Lazy, so that subscribeViewModelState calls reset on the same instance that setupViews adds
     * to the RecyclerView.
     */
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            private var loadingNext = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount = gridLayoutManager.childCount
                val totalItemCount = gridLayoutManager.itemCount
                val pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition()
                // Fires when the last item is within the visible range. With 6 visible, first
                // visible 14 and 20 total, 6 + 14 >= 20 triggers. The flag is only cleared by
                // reset(), which runs on each bundle change and each goods list update, so this
                // listener calls loadMoreGoodsList at most once per loaded page.
                if (!loadingNext && visibleItemCount + pastVisibleItems >= totalItemCount) {
                    loadingNext = true
                    goodsBundleDetailViewModel.loadMoreGoodsList()
                }
            }

            fun reset() {
                loadingNext = false
            }
        }
    }

    /**
     * Stores the chosen order in the view model. The next model build reads sortType for the sort
     * chip's title.
     */
    override fun onSortTypeSelected(sortType: ProductSortType) {
        goodsBundleDetailViewModel.setSortType(sortType)
    }

    /**
     * Attached to the RecyclerView in setupViews, asked to check again in onStart, cleared in
     * onStop and detached in onDestroyView. The banner's visibility callback depends on it.
     */
    private val visibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    /**
     * The second-level tab position whose action last ran or that selectAndCenterTab chose. A tab
     * action fetches only when the selected position differs from this value, and then stores the
     * new position.
     */
    private var selectedPosition = 0
    /**
     * Plays the same part as selectedPosition, but for the third-level tab row.
     */
    private var thirdSelectedPosition = 0
    /**
     * One popup serves both the title menu and the third-level menu. Whichever opens it last sets
     * onSelected and the category list.
     */
    internal lateinit var categoryMenuPopup: GoodsBundleCategoryPopup

    /**
     * Either menu may be the open one, so both icons are turned back. Returning true consumes the
     * back press, so the first press only closes the popup.
     */
    override fun interceptsBackPress(): Boolean {
        return if (categoryMenuPopup.isShowing) {
            categoryMenuPopup.dismiss()
            rotateIconToZero(binding.titleIcon)
            rotateIconToZero(binding.thirdCategoryExpandIcon)
            true
        } else {
            super.interceptsBackPress()
        }
    }

    /**
     * Mavericks calls this on state changes. The controller builds its models asynchronously from
     * the latest states of both view models.
     */
    override fun invalidate() {
        controller.requestModelBuild()
    }

    /**
     * Each drawer opened through childFragmentManager gets its callback here. Every callback
     * copies the current filter with only its own fields changed, so other active filters survive.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        when (childFragment) {
            is GoodsTypeFilterDrawer -> childFragment.onSelected = { goodsType, brands ->
                withState(goodsBundleDetailViewModel) { state ->
                    goodsBundleDetailViewModel.setFilter(
                        state.filter.copy(goodsType = goodsType, brands = brands)
                    )
                    // Maps the chosen goods type to the analytics value. ALL is sent as "all", not
                    // as an empty value.
                    eventTracker.track(
                        ClickGoodsFilterGoodsTypeComponent(
                            when (goodsType) {
                                GoodsType.ALL -> "all"
                                GoodsType.PREMIUM -> "premium"
                                GoodsType.BRAND -> "brand"
                                GoodsType.SOHO -> "soho market"
                            },
                            getScreenName(state.type)
                        )
                    )
                }
            }
            is PriceFilterDrawer -> childFragment.onPriceChanged = { minPrice, maxPrice ->
                withState(goodsBundleDetailViewModel) { state ->
                    goodsBundleDetailViewModel.setFilter(state.filter.copy(minPrice = minPrice, maxPrice = maxPrice))
                    // Lists only which bounds were chosen, not their amounts. A minimum alone
                    // gives "min", both bounds give "min,max" and no bounds give an empty string.
                    eventTracker.track(
                        ClickGoodsFilterPriceComponentEvent(
                            range = listOfNotNull(
                                minPrice?.let { "min" },
                                maxPrice?.let { "max" }
                            ).joinToString(","),
                            currentScreen = getScreenName(state.type)
                        )
                    )
                }
            }
            is BrandFilterDrawer -> childFragment.setOnBrandsSelected { brands ->
                withState(goodsBundleDetailViewModel) { state ->
                    goodsBundleDetailViewModel.setFilter(state.filter.copy(brands = brands))
                    // The brands are sent as their joined ids. For example ids 3 and 7 give "3,7",
                    // and a null selection sends null.
                    eventTracker.track(ClickGoodsFilterBrandComponent(brands?.joinToString(",") { it.id.toString() }, getScreenName(state.type)))
                }
            }
        }
    }

    /**
     * Runs before super so that binding is still available. Cancelling the pending build stops
     * models from being built for a view that is going away.
     */
    override fun onDestroyView() {
        controller.cancelPendingModelBuild()
        visibilityTracker.detach(binding.epoxyRecyclerView)
        super.onDestroyView()
    }

    /**
     * Pairs with observeEvents in onResume, so reaction events are observed only while the screen
     * is resumed.
     */
    override fun onPause() {
        reactionsViewModel.clearDisposables()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        reactionsViewModel.observeEvents()
    }

    /**
     * A fresh check lets views that are already on screen report visibility again after onStop
     * cleared the tracker's states.
     */
    override fun onStart() {
        super.onStart()
        visibilityTracker.requestVisibilityCheck()
        // Fetches on the first start and again after a failed load. A state that is Loading or
        // Success is left alone, so returning to the screen does not reload it.
        withState(goodsBundleDetailViewModel) { state ->
            if (state.fetchRequest is Uninitialized || state.fetchRequest is Fail) {
                goodsBundleDetailViewModel.fetch()
            }
        }
    }

    override fun onStop() {
        visibilityTracker.clearVisibilityStates()
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // setupViews runs first, so the popup, the RecyclerView, the scroll listener and the
        // tracker exist before any state callback uses them.
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        bindCartCount()
        subscribeViewModelState()
    }

    /**
     * Collected in the view lifecycle scope, so the collection stops with the view. A failure is
     * only printed, and while loading the badge keeps its last count.
     */
    private fun bindCartCount() {
        cartCountManager.stream
            .onEach { state ->
                when (val count = state.async) {
                    is Success -> binding.cartButton.count = count()
                    is Fail -> count.error.printStackTrace()
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Builds the list top to bottom: the filter row, then the banner pager when banners exist,
     * then one card per goods item in list order.
     */
    private fun buildController() = simpleController4(this, goodsBundleDetailViewModel, reactionsViewModel) { state, reactionsState ->
        makeFilter {
            id("filter")
            chips(
                listOf(
                    buildGoodsTypeFilterChip(state),
                    buildBrandFilterChip(state),
                    buildPriceFilterChip(state)
                )
            )
            resetChip(buildResetChip(state))
            onSortClick { showSortDrawer() }
        }

        // With null banners the pager model is left out completely.
        state.banners?.let { banners ->
            makeBundleThemeBanner {
                id("theme_banner")
                banners(banners)
                onImpression { data ->
                    logBannerImpression(state.type, state.goodsBundle, data)
                }
                onBannerClick { data ->
                    logBannerClick(state.type, state.goodsBundle, data)
                }
            }
        }

        // Null goodsList adds no cards, so only the filter row and any banner are shown.
        state.goodsList?.forEach { goods ->
            goodsGrid(goods, reactionsState)?.addTo(this)
        }
    }

    /** What makeFilter is given: the filter chips, the reset chip if any, and the sort action. */
    private class FilterBar {
        var id: String = "filter"
        var chips: List<EpoxyModel<*>> = emptyList()
        var resetChip: EpoxyModel<*>? = null
        var onSortClick: (() -> Unit)? = null
        fun id(id: String) { this.id = id }
        fun chips(chips: List<EpoxyModel<*>>) { this.chips = chips }
        fun resetChip(resetChip: EpoxyModel<*>?) { this.resetChip = resetChip }
        fun onSortClick(onSortClick: () -> Unit) { this.onSortClick = onSortClick }
    }

    /**
     * One row of the filter bar: the reset chip when there is one, the filter chips, then a chip
     * with the current sort order that opens the sort drawer.
     */
    private fun ModelCollector.makeFilter(init: FilterBar.() -> Unit) {
        // bar.onSortClick is set by init and is read only when the chip is clicked.
        val bar = FilterBar().apply(init)
        // Reads the sort type from the view model at build time, not from the build lambda's state
        // argument.
        val sortTitle = withState(goodsBundleDetailViewModel) { it.sortType.simpleTitle }
        // The title serves as both the id and the text. Since selected is false the chip never
        // gets an icon click, and SELECTOR gives it the down arrow.
        val sortChip = buildFilterChip(sortTitle, sortTitle, false, FilterChipMode.SELECTOR) { bar.onSortClick?.invoke() }
        // listOfNotNull drops a missing reset chip. With a reset chip the row holds reset, goods
        // type, brand, price, sort; without one it starts at goods type.
        add(GoodsBundleFilterModelGroup(listOfNotNull(bar.resetChip) + bar.chips + sortChip).id(bar.id))
    }

    /** What makeBundleThemeBanner is given: the banners and what a banner's impression and click report. */
    private class BundleThemeBanner {
        var id: String = "theme_banner"
        var banners: GoodsBundleBanners = GoodsBundleBanners()
        var onImpression: ((GoodsBundleBanners.Data) -> Unit)? = null
        var onBannerClick: ((GoodsBundleBanners.Data) -> Unit)? = null
        fun id(id: String) { this.id = id }
        fun banners(banners: GoodsBundleBanners) { this.banners = banners }
        fun onImpression(onImpression: (GoodsBundleBanners.Data) -> Unit) { this.onImpression = onImpression }
        fun onBannerClick(onBannerClick: (GoodsBundleBanners.Data) -> Unit) { this.onBannerClick = onBannerClick }
    }

    /**
     * The theme banner pager. The first banner makes its impression when the pager comes into
     * view, every other one when it is paged to; a click reports the banner clicked.
     */
    private fun ModelCollector.makeBundleThemeBanner(init: BundleThemeBanner.() -> Unit) {
        val banner = BundleThemeBanner().apply(init)
        // The callbacks below capture this list. Positions are resolved against the banners of the
        // build that created the model.
        val data = banner.banners.data
        add(
            GoodsBundleBannerModel()
                .id(banner.id)
                .banners(data)
                .setOnBannerClick { position -> data.getOrNull(position)?.let { banner.onBannerClick?.invoke(it) } }
                .setOnPageSelected { position -> data.getOrNull(position)?.let { banner.onImpression?.invoke(it) } }
                .setOnVisibilityChanged { _, _, visibilityState ->
                    if (visibilityState == VisibilityState.VISIBLE) data.firstOrNull()?.let { banner.onImpression?.invoke(it) }
                }
        )
    }

    /**
     * One goods card of the two-column grid: even positions take the left column. The heart likes
     * or unlikes the goods; a tap opens its detail.
     */
    private fun goodsGrid(goods: GoodsOverviewContent, reactionsState: GoodsReactionsState): Card2GridGoodsModel? {
        // The index decides the card's column and top padding. A null goods list gives index 0,
        // and the screen name is captured for the detail launch.
        val (index, screenName) = withState(goodsBundleDetailViewModel) { state ->
            (state.goodsList?.indexOf(goods) ?: 0) to getScreenName(state.type)
        }
        // Goods with no known reaction are shown with zero counts and not liked.
        val reaction = reactionsState.reactions[goods.id]
        // Padding comes from the index. Index 0 gets left 12dp, top 12dp and right 6dp; index 3
        // gets left 6dp, top 0 and right 12dp; every card gets 16dp at the bottom. Only the first
        // two indexes get top padding.
        return Card2GridGoodsModel()
            .setIdFromStrings("goods", goods.id)
            .setLabel(goods.picture?.getResizedRatioUrl(ImageSize.S_200.pixelSize))
            .setBrandName("1:1")
            .setGoodsLayout(Card2GridGoods.GoodsTitle(goods.brand?.name ?: IdUtils.empty(), goods.name ?: IdUtils.empty()))
            .setSoldOut(goods.lowestGoodsCouponInfo != null)
            .setTitle(getIdealDiscountRate(goods))
            .setSubtitle("${getIdealPrice(goods)}원")
            .setPrice(GoodsStatus.getSoldOutMessage(goods.status))
            .setStyleRes(R.style.S11RegularWhite)
            .setIconRes(R.drawable.rounded_rect_2_gray_100)
            .setRank(reaction?.likeCount ?: 0)
            .setSpanCount(reaction?.reviewsCount ?: 0)
            .setPadding(
                Rect(
                    if (index.isEven()) dpToPx(12) else dpToPx(6),
                    if (index <= 1) dpToPx(12) else 0,
                    if (index.isEven()) dpToPx(6) else dpToPx(12),
                    dpToPx(16)
                )
            )
            .setLiked(reaction?.isLiked ?: false)
            .setClickImage {
                // Reads the latest reaction state at click time rather than the state this model
                // was built with. A second tap before a rebuild therefore still toggles from the
                // current like.
                withState(reactionsViewModel) { latest ->
                    if (latest.reactions[goods.id]?.isLiked == true) reactionsViewModel.clearLikeGoods(goods.id)
                    else reactionsViewModel.likeGoods(goods.id)
                }
            }
            .setClickGoods { view -> GoodsDetailActivity.launch(view.context, goods.id, screenName) }
            .setSpanSizeOverride(SpanSizeProvider)
    }

    /**
     * The chip shows the selected brands and becomes cancelable once any brand is chosen. The
     * cancel icon sets brands to null, and a tap opens the brand drawer with the whole current
     * filter.
     */
    private fun buildBrandFilterChip(state: GoodsBundleDetailState): ChipsH32RoundedModel {
        // A null or empty list shows "브랜드". One brand shows its name, and three brands named A, B,
        // C show "A 외 2".
        val name = state.filter.brands.run {
            when {
                isNullOrEmpty() -> "브랜드"
                size == 1 -> first().name
                else -> "${first().name} 외 ${size - 1}"
            }
        }
        // The label "filter brand" is the model id, so the chip keeps its identity while the text
        // changes.
        return buildFilterChip(
            label = "filter brand",
            tagName = name,
            selected = state.filter.brands.isNullOrEmpty().not(),
            mode = if (state.filter.brands.isNullOrEmpty()) FilterChipMode.SELECTOR else FilterChipMode.CANCELABLE,
            onIconClick = {
                withState(goodsBundleDetailViewModel) { currentState ->
                    goodsBundleDetailViewModel.setFilter(currentState.filter.copy(brands = null))
                }
            },
            onClick = {
                withState(goodsBundleDetailViewModel) { currentState ->
                    BrandFilterDrawer.newInstanceWithDefaults(
                        goodsType = currentState.filter.goodsType,
                        brands = currentState.filter.brands,
                        categoryId = goodsBundleDetailViewModel.getGoodsBundleType(currentState.type)?.toString(),
                        filterKey = goodsBundleDetailViewModel.buildFilterKey(currentState.type, currentState.filter),
                        minPrice = currentState.filter.minPrice,
                        maxPrice = currentState.filter.maxPrice,
                        freeDelivery = currentState.filter.isFreeDelivery
                    ).show(childFragmentManager, "BrandFilterDrawer")
                    // Tracked inside withState, after the drawer is shown, using the type in the
                    // current state.
                    eventTracker.track(ClickGoodsFilterButton("brand", getScreenName(currentState.type)))
                }
            }
        )
    }

    /**
     * Any goods type other than ALL makes the chip selected and cancelable. Cancelling returns the
     * type to ALL and keeps the other filters.
     */
    private fun buildGoodsTypeFilterChip(state: GoodsBundleDetailState): ChipsH32RoundedModel {
        val label = when (state.filter.goodsType) {
            GoodsType.ALL -> "상품타입"
            GoodsType.PREMIUM -> "프리미엄 상품"
            GoodsType.BRAND -> "브랜드 상품"
            GoodsType.SOHO -> "쇼핑몰·마켓 상품"
        }
        // The drawer is given the current goods type and brands, the category id from
        // getGoodsBundleType and the filter key for this type and filter.
        return buildFilterChip(
            label = "filter goods type",
            tagName = label,
            selected = state.filter.goodsType != GoodsType.ALL,
            mode = if (state.filter.goodsType == GoodsType.ALL) FilterChipMode.SELECTOR else FilterChipMode.CANCELABLE,
            onIconClick = {
                withState(goodsBundleDetailViewModel) { currentState ->
                    goodsBundleDetailViewModel.setFilter(currentState.filter.copy(goodsType = GoodsType.ALL))
                }
            },
            onClick = {
                withState(goodsBundleDetailViewModel) { currentState ->
                    GoodsTypeFilterDrawer.newInstance(
                        currentState.filter.goodsType,
                        currentState.filter.brands.orEmpty(),
                        goodsBundleDetailViewModel.getGoodsBundleType(currentState.type)?.toString(),
                        goodsBundleDetailViewModel.buildFilterKey(currentState.type, currentState.filter)
                    ).show(childFragmentManager, "GoodsTypeFilterDrawer")
                }
                eventTracker.track(ClickGoodsFilterButton("goods type", getScreenName(state.type)))
            }
        )
    }

    /**
     * Any price range makes the chip selected and cancelable. The cancel icon clears both bounds
     * together.
     */
    private fun buildPriceFilterChip(state: GoodsBundleDetailState): ChipsH32RoundedModel {
        val label = when (state.filter.hasPriceRange()) {
            true -> {
                // A missing bound becomes empty text, so only a minimum shows "min~" and only a
                // maximum shows "~max", each formatted by IntegerUtils.
                val minText = state.filter.minPrice?.run(IntegerUtils::formatWithCommas) ?: IdUtils.empty()
                val maxText = state.filter.maxPrice?.run(IntegerUtils::formatWithCommas) ?: IdUtils.empty()
                "$minText~$maxText"
            }
            false -> "가격"
        }

        // The same hasPriceRange result drives the text, the selected look and the mode, so they
        // always agree.
        return buildFilterChip(
            label = "filter price",
            tagName = label,
            selected = state.filter.hasPriceRange(),
            mode = when (state.filter.hasPriceRange()) {
                true -> FilterChipMode.CANCELABLE
                false -> FilterChipMode.SELECTOR
            },
            onIconClick = {
                withState(goodsBundleDetailViewModel) { currentState ->
                    goodsBundleDetailViewModel.setFilter(currentState.filter.copy(minPrice = null, maxPrice = null))
                }
            },
            onClick = {
                withState(goodsBundleDetailViewModel) { currentState ->
                    val categoryId = when (val type = currentState.type) {
                        is GoodsBundleType.Category -> type.categoryId.toString()
                        is GoodsBundleType.Theme -> type.categoryId?.toString()
                    }
                    // A category bundle has no theme id. A theme passes its theme id, and passes
                    // its category id only when it has one.
                    val themeId = when (val type = currentState.type) {
                        is GoodsBundleType.Category -> null
                        is GoodsBundleType.Theme -> type.themeId.toString()
                    }
                    // The drawer starts from the current bounds so it can show them as already
                    // chosen.
                    PriceFilterDrawer.newInstance(
                        categoryIds = categoryId,
                        themeIds = themeId,
                        selectedMinPrice = currentState.filter.minPrice,
                        selectedMaxPrice = currentState.filter.maxPrice
                    ).show(childFragmentManager, "PriceFilterDrawer")
                    eventTracker.track(ClickGoodsFilterButton("price", getScreenName(currentState.type)))
                }
            }
        )
    }

    /**
     * Shown only when at least two filters are active. For example brand plus price gives 2, while
     * a single filter is cleared with that chip's own cancel icon.
     */
    private fun buildResetChip(state: GoodsBundleDetailState): GoodsBundleFilterResetButtonModel? {
        return when {
            state.filter.activeFilterCount() >= 2 -> {
                GoodsBundleFilterResetButtonModel()
                    .id("goods filter reset button")
                    .setTintColor(R.color.gray_60)
                    .setOnClick {
                        // Resets every filter to the Filter defaults.
                        goodsBundleDetailViewModel.setFilter(Filter())
                    }
            }
            else -> null
        }
    }

    /**
     * selected sets the outline, the bold text and whether the icon is clickable. mode picks the
     * icon, and onClick runs on a tap anywhere on the chip.
     */
    private fun buildFilterChip(label: String, tagName: String, selected: Boolean, mode: FilterChipMode, onIconClick: (() -> Unit)? = null, onClick: () -> Unit): ChipsH32RoundedModel {
        val drawable = when {
            selected -> R.drawable.ripple_rect_4_outline_gray_900
            else -> R.drawable.ripple_rect_4_outline_gray_30
        }
        val textAppearance = when {
            selected -> R.style.S13BoldGray100
            else -> R.style.S13RegularGray100
        }
        val icon = when (mode) {
            // A down arrow for a chip that opens a selector, and a cancel icon for a chip with a
            // value that can be cleared.
            FilterChipMode.SELECTOR -> R.drawable.ic_arrow_down_16_line
            FilterChipMode.CANCELABLE -> R.drawable.icon_cancel_12_line
            else -> null
        }
        // The label becomes the model id, so each chip keeps a stable id while its tagName
        // changes.
        return ChipsH32RoundedModel()
            .id(label)
            .setBackground(drawable)
            .setTagName(tagName)
            .setTagNameTextAppearance(textAppearance)
            .setIcon(icon)
            .setIconTint(R.color.gray_100)
            .setOnIconClick(if (selected) View.OnClickListener { onIconClick?.invoke() } else null)
            .setOnClick { _ -> onClick() }
    }

    private enum class FilterChipMode { SWITCH, SELECTOR, CANCELABLE }

    // Invokes the selection action stored in the selected tab's tag
    private class TabTagActionListener : TabLayout.OnTabSelectedListener {
        /**
         * The bind methods store a no-argument lambda in each tab's tag. A tag of any other kind
         * is ignored.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onTabSelected(tab: TabLayout.Tab) {
            (tab.tag as? () -> Unit)?.invoke()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    /**
     * Rebuilds the second-level tabs only when the bundle's category id changes. Tab 0 is "전체" for
     * the category itself, and tab i+1 stands for categoryMaps[i]; choosing a tab fetches the same
     * bundle type with that tab's category id.
     */
    internal fun bindSecondCategoryTabs(bundle: GoodsBundle, theme: GoodsBundle?) {
        // A bundle with no resolvable category id leaves the current tabs as they are.
        val categoryId = resolveCategoryId(bundle) ?: return
        val tabLayout = binding.secondCategoryFilter
        // The tag records the category id the tabs were built for. The same id on a later state
        // change skips the rebuild, and the first call sees a null tag.
        if (binding.secondCategoryFilter.tag == categoryId) return
        tabLayout.tag = categoryId
        // Clearing listeners before removing tabs stops the old tab actions from running while the
        // row is rebuilt.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        // The first addTab below selects tab 0 without running its action.
        selectedPosition = 0
        val allTab = tabLayout.newTab().apply {
            // The "전체" tab fetches with the bundle's own category id.
            tag = {
                if (selectedPosition != tabLayout.selectedTabPosition) {
                    selectedPosition = tabLayout.selectedTabPosition
                    withState(goodsBundleDetailViewModel) { state -> selectType(state.type, categoryId) }
                }
            }
            setCustomView(TabSubMenuH48(tabLayout.context).apply {
                setLabel("전체")
                unselectedTextAppearanceResId = R.style.S15RegularGray100
                setIndicatorVisible(true)
            })
        }
        tabLayout.addTab(allTab)
        bundle.categoryMaps?.forEach { categoryMap ->
            val tab = tabLayout.newTab().apply {
                tag = {
                    if (selectedPosition != tabLayout.selectedTabPosition) {
                        selectedPosition = tabLayout.selectedTabPosition
                        withState(goodsBundleDetailViewModel) { state -> selectType(state.type, categoryMap.id) }
                    }
                }
                setCustomView(TabSubMenuH48(tabLayout.context).apply {
                    setLabel(categoryMap.title)
                    unselectedTextAppearanceResId = R.style.S15RegularGray100
                    setIndicatorVisible(true)
                })
            }
            tabLayout.addTab(tab)
        }
        // The listener is added only after all tabs exist, so selections made while adding tabs
        // run no action.
        tabLayout.addOnTabSelectedListener(TabTagActionListener())
        // indexOfFirst returns -1 when the theme's id is not among the children, and -1 plus 1
        // gives the "전체" tab. With child ids 10, 20, 30 and theme id 20, the index is 1 and the
        // tab is 2; null categoryMaps also gives 0.
        val selectedTabPosition = 0 + (bundle.categoryMaps?.indexOfFirst { it.id == theme?.id }?.plus(1) ?: 0)
        if (tabLayout.selectedTabPosition != selectedTabPosition) {
            // Posted so that the selection and scroll happen after layout, when the tab's left and
            // width are measured.
            tabLayout.post { selectAndCenterTab(tabLayout, selectedTabPosition) }
        }
    }

    /**
     * Rebuilds the third-level tabs with the same rules and positions as bindSecondCategoryTabs,
     * but tracks thirdSelectedPosition and uses the smaller TabSubMenuH32 tabs with 8dp side
     * padding.
     */
    internal fun bindThirdCategoryTabs(bundle: GoodsBundle, theme: GoodsBundle?) {
        val categoryId = resolveCategoryId(bundle) ?: return
        if (binding.thirdCategoryFilter.tag == categoryId) return
        val tabLayout = binding.thirdCategoryFilter
        tabLayout.tag = categoryId
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        thirdSelectedPosition = 0
        val allTab = tabLayout.newTab().apply {
            tag = {
                if (thirdSelectedPosition != tabLayout.selectedTabPosition) {
                    thirdSelectedPosition = tabLayout.selectedTabPosition
                    withState(goodsBundleDetailViewModel) { state -> selectType(state.type, categoryId) }
                }
            }
            setCustomView(TabSubMenuH32(tabLayout.context).apply {
                setLabel("전체")
                setPadding(Rect(dpToPx(8), 0, dpToPx(8), 0))
            })
        }
        tabLayout.addTab(allTab)
        bundle.categoryMaps?.forEach { categoryMap ->
            val tab = tabLayout.newTab().apply {
                tag = {
                    if (thirdSelectedPosition != tabLayout.selectedTabPosition) {
                        thirdSelectedPosition = tabLayout.selectedTabPosition
                        withState(goodsBundleDetailViewModel) { state -> selectType(state.type, categoryMap.id) }
                    }
                }
                setCustomView(TabSubMenuH32(tabLayout.context).apply {
                    setLabel(categoryMap.title)
                    setPadding(Rect(dpToPx(8), 0, dpToPx(8), 0))
                })
            }
            tabLayout.addTab(tab)
        }
        tabLayout.addOnTabSelectedListener(TabTagActionListener())

        // When the layout has exactly one child view, every view inside that child gets zero
        // padding.
        if (tabLayout.childCount == 1) {
            (tabLayout[0] as? ViewGroup)?.children?.forEach {
                it.setPadding(0, 0, 0, 0)
            }
        }
        val selectedTabPosition = 0 + (bundle.categoryMaps?.indexOfFirst { it.id == theme?.id }?.plus(1) ?: 0)
        if (tabLayout.selectedTabPosition != selectedTabPosition) {
            tabLayout.post { selectAndCenterTab(tabLayout, selectedTabPosition) }
        }
    }

    // Selects the tab without re-triggering its action and scrolls it to the middle of the screen
    private fun selectAndCenterTab(tabLayout: TabLayout, position: Int) {
        val tab = tabLayout.getTabAt(position) ?: return
        // The row is matched by identity, so each row's own position field is updated.
        if (tabLayout == binding.thirdCategoryFilter) thirdSelectedPosition = position else selectedPosition = position
        tab.select()
        // Moves the tab's centre to the middle of the given width. For example left 500, width 200
        // and spanCount 1080 scroll to 500 - 440 = 60.
        tabLayout.smoothScrollTo(tab.view.left - (spanCount - tab.view.width) / 2, 0)
    }

    /**
     * A category uses its own id, a theme uses its category's id, and a theme without a category
     * or any other bundle gives null.
     */
    private fun resolveCategoryId(bundle: GoodsBundle): Int? = when (bundle) {
        is GoodsBundle.Category -> bundle.id
        is GoodsBundle.Theme -> bundle.category?.id
        else -> null
    }

    /**
     * Turns a path depth into a level name. Depths 1 to 3 give "Primary", "Secondary" and
     * "Tertiary"; any other value, including null, gives null.
     */
    private fun toRankLabel(rank: Int?) = when (rank) {
        1 -> "Primary"
        2 -> "Secondary"
        3 -> "Tertiary"
        else -> null
    }

    /**
     * Every filter and sort event, and the goods detail launch, report the screen by bundle kind.
     */
    private fun getScreenName(type: GoodsBundleType) = when (type) {
        is GoodsBundleType.Category -> ScreenType.GOODS_BUNDLE_CATEGORY.screenName
        is GoodsBundleType.Theme -> ScreenType.GOODS_BUNDLE_THEME.screenName
    }

    /**
     * Wires the toolbar, the popup and the RecyclerView once per view. categoryMenuPopup is
     * assigned here, and interceptsBackPress reads it later.
     */
    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        binding.cartButton.setOnClickListener { context?.run { CartActivity.start(this) } }
        binding.searchButton.setOnClickListener {
            activity?.let {
                // Opens search with the current bundle title, or null when no bundle has loaded
                // yet.
                SearchActivity.startFromActivity(
                    it,
                    withState(goodsBundleDetailViewModel) { state -> state.goodsBundle?.title },
                    showKeyboard = false
                )
            }
        }
        binding.toolbarTitle.apply {
            alpha = 1f
            gravity = Gravity.NO_GRAVITY
        }

        categoryMenuPopup = GoodsBundleCategoryPopup(binding.root)
            .apply {
                // On dismiss both icons snap back to 0 at once. onOutsideClick animates them
                // instead.
                onDismiss = {
                    this@GoodsBundleDetailFragment.binding.titleIcon.rotation = 0f
                    this@GoodsBundleDetailFragment.binding.thirdCategoryExpandIcon.rotation = 0f
                }
                onOutsideClick = {
                    rotateIconToZero(this@GoodsBundleDetailFragment.binding.titleIcon)
                    rotateIconToZero(this@GoodsBundleDetailFragment.binding.thirdCategoryExpandIcon)
                }
            }
        // The arrow, the toolbar title and the theme title all open the same top-level menu.
        binding.titleIcon.setOnClickListener { showCategoryMenu() }
        binding.toolbarTitle.setOnClickListener { showCategoryMenu() }
        binding.themeTitle.setOnClickListener { showCategoryMenu() }

        binding.thirdCategoryExpandIcon.setOnClickListener {
            // The parent of the third-level row comes from the path: index 1 for a category and
            // index 2 for a theme. With no such entry, the popup keeps its previous list and
            // handler.
            withState(goodsBundleDetailViewModel) { state ->
                val thirdCategoryParent: GoodsBundle? = when (state.type) {
                    is GoodsBundleType.Category -> state.goodsBundlePaths.getOrNull(1)
                    is GoodsBundleType.Theme -> state.goodsBundlePaths.getOrNull(2)
                }
                if (thirdCategoryParent != null) {
                    // Popup position p matches tab position p, because both lists start with "전체".
                    // Selecting the tab runs its tag action, which fetches.
                    categoryMenuPopup.onSelected = { position, _ ->
                        binding.thirdCategoryFilter.selectTab(binding.thirdCategoryFilter.getTabAt(position))
                        categoryMenuPopup.dismiss()
                        rotateIconToZero(binding.thirdCategoryExpandIcon)
                    }
                    val childCategories = thirdCategoryParent.categoryMaps
                        ?.map { item -> Category(item.id, item.title) }
                        ?.toTypedArray()
                        ?: arrayOf()
                    // The parent's own id heads the list as "전체", followed by its children in
                    // categoryMaps order.
                    categoryMenuPopup.setCategories(
                        listOf(Category(thirdCategoryParent.id, "전체"), *childCategories)
                    )
                }
            }

            // A second click closes the popup. This branch runs after the list and handler have
            // been replaced.
            if (categoryMenuPopup.isShowing) {
                categoryMenuPopup.dismiss()
                rotateIconToZero(binding.thirdCategoryExpandIcon)
            } else {
                categoryMenuPopup.show(binding.thirdCategoryDivider)
                rotateIconToOpen(binding.thirdCategoryExpandIcon)
            }
        }
        binding.epoxyRecyclerView.apply {
            layoutManager = gridLayoutManager

            // The tracker is attached before setController so it sees the first models.
            visibilityTracker.attach(this)
            addOnScrollListener(scrollListener)
            setController(controller)
        }
    }

    /**
     * Opens the top-level category menu, or switches to it when the third-level menu is showing. A
     * selection that differs from the current top category reloads with that category and an empty
     * Filter.
     */
    private fun showCategoryMenu() {
        val categories = withState(goodsBundleDetailViewModel) { state ->
            categoryMenuPopup.onSelected = onSelected@{ _, category ->
                categoryMenuPopup.dismiss()
                rotateIconToZero(binding.titleIcon)
                val newType = when (val type = state.type) {
                    is GoodsBundleType.Category -> {
                        // For a category the current top-level id comes from path index 0, and for
                        // a theme from path index 1.
                        val currentId = state.goodsBundlePaths.getOrNull(0)?.let { resolveCategoryId(it) }
                        if (currentId != null && currentId == category.id) return@onSelected
                        GoodsBundleType.Category(category.id)
                    }
                    is GoodsBundleType.Theme -> {
                        val currentId = state.goodsBundlePaths.getOrNull(1)?.let { resolveCategoryId(it) }
                        if (currentId != null && currentId == category.id) return@onSelected
                        GoodsBundleType.Theme(type.themeId, category.id)
                    }
                }
                // Changing the top category starts from an empty Filter.
                goodsBundleDetailViewModel.applyFilter(newType, Filter())
            }
            // A category lists state.categories. A theme lists the children of its first path
            // entry, or falls back to state.categories when that entry or its children are
            // missing.
            when (state.type) {
                is GoodsBundleType.Category -> state.categories.data
                is GoodsBundleType.Theme ->
                    state.goodsBundlePaths.getOrNull(0)?.categoryMaps?.map { Category(it.id, it.title) }
                        ?: state.categories.data
            }
        }

        if (categoryMenuPopup.isShowing) {
            // A third-level icon at rotation 0 means the open popup is the title menu, so it is
            // closed. Otherwise the third-level menu is open and is replaced by the title menu.
            if (binding.thirdCategoryExpandIcon.rotation == 0f) {
                categoryMenuPopup.dismiss()
                rotateIconToZero(binding.titleIcon)
            } else {
                rotateIconToZero(binding.thirdCategoryExpandIcon)
                // The title list is set and shown only in the dismiss callback, after the
                // third-level menu has closed.
                categoryMenuPopup.dismiss {
                    categoryMenuPopup.setCategories(categories)
                    categoryMenuPopup.show(binding.toolbar)
                    rotateIconToOpen(binding.titleIcon)
                }
            }
        } else {
            categoryMenuPopup.setCategories(categories)
            categoryMenuPopup.show(binding.toolbar)
            rotateIconToOpen(binding.titleIcon)
        }
    }

    private fun showSortDrawer() {
        withState(goodsBundleDetailViewModel) { state ->
            fragmentManager?.let {
                GoodsBundleSortDrawer.newInstance(state.sortType, getScreenName(state.type)).apply {
                    setTargetFragment(this@GoodsBundleDetailFragment, 100)
                    show(it, "GoodsBundleSortDrawer")
                }
            }
            // The event is tracked even when there is no fragment manager and no drawer was shown.
            TrackerHolder.eventTracker.track(ClickGoodsSortButton(getScreenName(state.type), state.sortType.rawValue, state.filter.isFreeDelivery))
        }
    }

    /**
     * Keeps the bundle kind and the theme id and changes only the category id. Tab changes fetch
     * this way, while a top-level change in showCategoryMenu goes through applyFilter with an
     * empty Filter.
     */
    private fun selectType(type: GoodsBundleType, categoryId: Int) {
        val type2 = when (type) {
            is GoodsBundleType.Category -> GoodsBundleType.Category(categoryId)
            is GoodsBundleType.Theme -> GoodsBundleType.Theme(type.themeId, categoryId)
        }

        goodsBundleDetailViewModel.fetch(type2)
    }

    /**
     * Turns a menu arrow back to 0 degrees in 200ms. The closed state is rotation 0, which
     * showCategoryMenu checks.
     */
    internal fun rotateIconToZero(view: View) {
        view.animate()
            .rotation(0f)
            .setDuration(200)
            .setInterpolator(FastOutSlowInInterpolator())
            .start()
    }

    /**
     * Turns a menu arrow to 180 degrees in 250ms to mark its menu as open.
     */
    private fun rotateIconToOpen(view: View) {
        view.animate()
            .rotation(180f)
            .setDuration(250)
            .setInterpolator(FastOutSlowInInterpolator())
            .start()
    }

    private fun subscribeViewModelState() {
        // The indicator shows while a bundle already on screen is refetched, or while the goods
        // list updates. The first load, with no bundle yet, does not show it.
        goodsBundleDetailViewModel.onEach(
            GoodsBundleDetailState::goodsBundle,
            GoodsBundleDetailState::fetchRequest,
            GoodsBundleDetailState::goodsListUpdateRequest,
            UniqueOnly("refresh_loading_indicator")
        ) { bundle, fetchRequest, goodsListUpdateRequest ->
            binding.refreshLoadingIndicator.setVisibleWhen(
                (bundle != null && fetchRequest is Loading) || goodsListUpdateRequest is Loading
            )
        }
        // A new bundle starts paging over, so the scroll listener may request the next page again.
        goodsBundleDetailViewModel.onEach(
            GoodsBundleDetailState::goodsBundle,
            UniqueOnly("goods_bundle_changed")
        ) {
            scrollListener.reset()
        }
        // UniqueOnly delivers each type and path pair once, so the tabs and titles are not redrawn
        // again when the view restarts.
        goodsBundleDetailViewModel.onEach(
            GoodsBundleDetailState::type,
            GoodsBundleDetailState::goodsBundlePaths,
            UniqueOnly("goods_bundle_paths")
        ) { type, paths ->
            // The title, the theme's title and the second- and third-level tabs, from the path.
            BundleListRenderer(this).renderBundles(type, paths)
        }
        // No UniqueOnly here: Mavericks' default delivery repeats the last value on each start, so
        // the visit is logged again each time the screen returns.
        goodsBundleDetailViewModel.onEach(
            GoodsBundleDetailState::goodsBundle,
            GoodsBundleDetailState::goodsBundlePaths
        ) { bundle, paths ->
            logBundleViewed(bundle, paths)
        }
        // Each new list re-arms paging and registers its goods with the reactions view model so
        // their likes can be shown.
        goodsBundleDetailViewModel.onEach(
            GoodsBundleDetailState::goodsList,
            UniqueOnly("goodsList")
        ) { goodsList ->
            scrollListener.reset()
            goodsList?.let { reactionsViewModel.addGoodsList(it, true) }
        }
    }

    /**
     * Skipped until both the bundle and a non-empty path are known. A category's level comes from
     * the path length, and a theme's from the number of themes in the path that have a category.
     */
    private fun logBundleViewed(bundle: GoodsBundle?, paths: List<GoodsBundle>?) {
        if (bundle == null || paths.isNullOrEmpty()) return
        TrackerHolder.eventTracker.track(
            when (bundle) {
                is GoodsBundle.Category -> VisitGoodsBundleCategoryEvent(
                    categoryId = bundle.id.toString(),
                    categoryName = bundle.title,
                    categoryLevel = toRankLabel(paths.size),
                    previousScreen = args.previousScreen
                )
                is GoodsBundle.Theme -> VisitGoodsBundleTheme(
                    themeId = bundle.id.toString(),
                    themeName = bundle.title,
                    categoryId = bundle.category?.id.toString(),
                    categoryName = bundle.category?.name,
                    categoryLevel = toRankLabel(paths.filterIsInstance<GoodsBundle.Theme>().count { it.category != null })
                )
            }
        )
    }

    /**
     * The event follows the bundle type. Category banners report the category id and title, and
     * theme banners report the theme id, title and category id.
     */
    private fun logBannerClick(type: GoodsBundleType, bundle: GoodsBundle?, data: GoodsBundleBanners.Data) {
        eventTracker.track(
            when (type) {
                is GoodsBundleType.Category -> ClickCategoryBannerEvent(
                    bannerId = data.id,
                    bannerTitle = data.title,
                    categoryId = type.categoryId.toString(),
                    categoryName = bundle?.title,
                    currentScreen = ScreenType.GOODS_BUNDLE_CATEGORY.screenName
                )
                is GoodsBundleType.Theme -> ClickThemeBannerEvent(
                    bannerId = data.id,
                    bannerTitle = data.title,
                    themeId = type.themeId.toString(),
                    themeName = bundle?.title,
                    categoryId = type.categoryId.toString(),
                    currentScreen = ScreenType.GOODS_BUNDLE_THEME.screenName
                )
            }
        )
    }

    /**
     * Uses the same fields as logBannerClick, but sends the view events. It is called when the
     * pager becomes visible and for each page selected.
     */
    private fun logBannerImpression(type: GoodsBundleType, bundle: GoodsBundle?, data: GoodsBundleBanners.Data) {
        eventTracker.track(
            when (type) {
                is GoodsBundleType.Category -> ViewCategoryBanner(
                    bannerId = data.id,
                    bannerTitle = data.title,
                    categoryId = type.categoryId.toString(),
                    categoryName = bundle?.title,
                    currentScreen = ScreenType.GOODS_BUNDLE_CATEGORY.screenName
                )
                is GoodsBundleType.Theme -> ViewThemeBanner(
                    bannerId = data.id,
                    bannerTitle = data.title,
                    themeId = type.themeId.toString(),
                    themeName = bundle?.title,
                    categoryId = type.categoryId.toString(),
                    currentScreen = ScreenType.GOODS_BUNDLE_THEME.screenName
                )
            }
        )
    }
}
