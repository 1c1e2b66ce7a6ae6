/*
 * Shows a new-arrivals product screen as two Epoxy lists: a horizontal category tab strip and a
 * two-column goods grid, both drawn from NewGoodsViewModel state. The grid also reads
 * GoodsReactionsViewModel state for like and review data keyed by goods id. Every Mavericks state
 * change triggers invalidate, which rebuilds both controllers. Separate onEach subscriptions drive
 * the cart badge, the full-screen loading overlay, scroll reset after each fresh fetch, and
 * handing loaded goods to the reactions model. Endless scrolling requests further pages, and a
 * visibility tracker reports goods impressions.
 */
package com.tortefen.android.feature.shop.newgoods

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickNewArrivalCategory
import com.tortefen.android.analytics2.ClickNewArrivalGoods
import com.tortefen.android.analytics2.ViewNewArrivalGoods
import com.tortefen.android.analytics2.VisitNewArrivalProductListEvent
import com.tortefen.android.binding.FragmentNewGoodsBinding
import com.tortefen.android.feature.profile.epoxy.shimmerStub
import com.tortefen.android.feature.shared.design.horizontalDivider
import com.tortefen.android.feature.shop.cart.CartActivity
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.shop.newgoods.epoxy.categoriesCarousel
import com.tortefen.android.feature.shop.newgoods.epoxy.newGoodsEmpty
import com.tortefen.android.feature.shop.shared.epoxy.filterAndSortContainer
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsViewModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.emptyString
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.formatWithCommas
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.isEven
import com.tortefen.network.model.shop.content.GoodsStatus
import com.tortefen.ui.designsystem.card.Card2GridGoods
import com.tortefen.ui.designsystem.card.card2GridGoods
import com.tortefen.ui.designsystem.list.compact.TabSubMenuH48Model
import com.tortefen.ui.designsystem.space.space
import com.tortefen.ui.epoxy.loadingIndicator
import com.tortefen.ui.widgets.retryGuide
import app.event.EventTracker
import app.core.shop.summary.getIdealPrice
import app.core.shop.summary.getIdealDiscountRate

class NewGoodsFragment : BaseMavericksFragment<FragmentNewGoodsBinding>(FragmentNewGoodsBinding::inflate) {
    /**
     * Must be assigned before the fragment resumes, because onResume and every click handler call
     * it; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker

    private val args: NewGoodsArgs by args()
    private val viewModel: NewGoodsViewModel by fragmentViewModel()
    private val reactionsViewModel: GoodsReactionsViewModel by fragmentViewModel()

    private val controller by lazy { buildLinearController() }
    /**
     * The span count of 2 is set here once and later read by the GridLayoutManager in setupViews,
     * so both always agree on the column count.
     */
    private val gridController by lazy { buildGridController().apply { setSpanCount(2) } }
    /**
     * Created eagerly with the fragment rather than per view; it is attached to each new
     * RecyclerView in setupViews and detached in onDestroyView.
     */
    private val visibilityTracker = EpoxyVisibilityTracker()
    private val scrollListener by lazy { PagingScrollListener() }

    private fun buildLinearController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        when {
            // Before the first fetch starts, a shimmer placeholder stands in for the tabs; once
            // categories load empty, this controller emits no models at all.
            state.goodsFetchRequest is Uninitialized -> {
                shimmerStub {
                    id("shimmer_categories")
                    layoutResourceId(R.layout.shimmer_new_goods_categories)
                }
            }
            !state.categories.isNullOrEmpty() -> {
                // Ids combine index and category id, so two categories with the same id still get
                // distinct Epoxy ids.
                val tabMenuItems = state.categories.mapIndexed { i, category ->
                    TabSubMenuH48Model()
                        .idFromKeys("categories item", "$i", category.id.toString())
                        .setLabel(category.name)
                        .setTabSelected(category == state.selectedCategory)
                        .setUnselectedTextAppearanceResId(R.style.S15RegularGray100)
                        .setIndicatorVisible(true)
                        .setOnClick {
                            viewModel.selectCategory(category)
                            eventTracker.track(ClickNewArrivalCategory(category.id))
                        }
                }

                categoriesCarousel {
                    id("categories carousel")
                    hasFixedSize(true)
                    padding(Carousel.Padding.dp(0, 0))
                    models(tabMenuItems)
                    // Scrolls the carousel to the selected tab; indexOfFirst yields -1 when the
                    // selected category is not in the list.
                    position(
                        state.categories.indexOfFirst { it == state.selectedCategory }
                    )
                }

                horizontalDivider {
                    id("categories tab divider")
                    dividerHeight(fragmentDipToPxInt(1))
                    color(R.color.gray_20)
                }
            }
        }
    }

    private fun buildGridController(): MvRxEpoxyController = simpleController(viewModel, reactionsViewModel) { state, reactionsState ->
        when {
            state.goodsFetchRequest is Uninitialized -> {
                shimmerStub {
                    id("shimmer")
                    layoutResourceId(R.layout.shimmer_new_goods)
                }
            }

            // A failed first fetch replaces the whole grid with a retry guide whose button
            // restarts the initial fetch.
            state.goodsFetchRequest is Fail -> {
                space {
                    id("retry top space")
                    height(fragmentDipToPxInt(30))
                }
                retryGuide {
                    id("retry guide")
                    onRetry { viewModel.initialFetch() }
                }
            }

            else -> {
                space {
                    id("filter and sort top space")
                    height(fragmentDipToPxInt(20))
                }
                filterAndSortContainer {
                    id("filter and sort")
                    setFreeDeliveryVisible(true)
                    setSortButtonVisible(false)
                    // When no goods list is loaded yet the count falls back to 0.
                    setItemCount("상품 " + (state.goodsList?.total?.formatWithCommas() ?: 0))
                    setFreeDelivery(state.isFreeDelivery)
                    setOnFreeDeliveryButtonClick {
                        // Reads the state at click time rather than the state captured during the
                        // model build, so the toggle always flips the current flag.
                        withState(viewModel) { currentState ->
                            viewModel.setFlag(currentState.isFreeDelivery.not())
                        }
                    }
                }

                // When the loaded list is empty, the empty view is shown instead, and its click
                // resets the selection to the all-items category.
                val goodsList = state.goodsList?.data.orEmpty()
                if (goodsList.isNotEmpty()) {
                    state.goodsList?.data?.forEachIndexed { i, goods ->
                        card2GridGoods {
                            setIdFromStrings("goods", goods.id)
                            setLabel(goods.picture?.getResizedRatioUrl(ImageSize.S_200.pixelSize))
                            setBrandName("1:1")
                            setGoodsLayout(
                                Card2GridGoods.GoodsTitle(
                                    goods.brand?.name ?: emptyString(),
                                    goods.name ?: emptyString()
                                )
                            )
                            setImageUrl(if (goods.isNew == true) "N" else null)
                            setTextStyleRes(R.style.S12RegularWhite)
                            setBackgroundRes(R.color.color_point_light_mode)
                            setSoldOut(goods.lowestGoodsCouponInfo != null)
                            setTitle(getIdealDiscountRate(goods))
                            setSubtitle("${getIdealPrice(goods)}원")
                            setPrice(GoodsStatus.getSoldOutMessage(goods.status))
                            setStyleRes(R.style.S11RegularWhite)
                            setIconRes(R.drawable.rounded_rect_2_gray_100)
                            setRank(reactionsState.reactions[goods.id]?.likeCount ?: 0)
                            setSpanCount(reactionsState.reactions[goods.id]?.reviewsCount ?: 0)
                            // Gives each column an outer edge of 12dp and an inner edge of 6dp.
                            // For example, index 2 (left column, second row) gets left 12, top 0,
                            // right 6, bottom 12, and index 1 gets left 6, top 12, right 12. Only
                            // the first row (indexes 0 and 1) gets top padding.
                            setPadding(
                                Rect(
                                    if (i.isEven) fragmentDipToPxInt(12) else fragmentDipToPxInt(6),
                                    if (i <= 1) fragmentDipToPxInt(12) else 0,
                                    if (i.isEven.not()) fragmentDipToPxInt(12) else fragmentDipToPxInt(6),
                                    fragmentDipToPxInt(12)
                                )
                            )
                            setLiked(reactionsState.reactions[goods.id]?.isLiked ?: false)
                            setClickImage {
                                // Reads the current reactions state at click time, so the like
                                // toggle follows the latest like status, not the one from the last
                                // build.
                                withState(reactionsViewModel) { currentReactionsState ->
                                    if (currentReactionsState.reactions[goods.id]?.isLiked == true) {
                                        reactionsViewModel.clearLikeGoods(goods.id)
                                    } else {
                                        reactionsViewModel.likeGoods(goods.id)
                                    }
                                }
                            }
                            setClickGoods {
                                GoodsDetailActivity.launch(
                                    requireContext(),
                                    goods.id,
                                    ScreenType.NEW_GOODS.screenName
                                )
                                eventTracker.track(
                                    ClickNewArrivalGoods(
                                        goods.id
                                    )
                                )
                            }
                            // Each goods card takes one of the two columns; the spacer, filter
                            // bar, empty view and loading indicator keep Epoxy's default span,
                            // which fills the whole row.
                            setSpanSizeOverride { _, _, _ -> 1 }
                            setOnVisibilityStateChangedListener { _, _, visibilityState ->
                                // 0 is the visible state
                                if (visibilityState == 0) {
                                    eventTracker.track(
                                        ViewNewArrivalGoods(
                                            goods.id
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {
                    newGoodsEmpty {
                        id("goods empty")
                        onClick { viewModel.selectCategory(NewGoodsState.allCategory) }
                    }
                }

                // Appended at the end of the grid only while a next-page request is in flight.
                if (state.goodsNextFetchRequest is Loading) {
                    loadingIndicator {
                        id("loading indicator")
                    }
                }
            }
        }
    }

    /**
     * Mavericks calls this on state changes; both controllers rebuild because each reads
     * NewGoodsViewModel state.
     */
    override fun invalidate() {
        controller.requestModelBuild()
        gridController.requestModelBuild()
    }

    override fun onDestroyView() {
        // Done before super.onDestroyView so the tracker lets go of the RecyclerView that belongs
        // to the view being destroyed.
        visibilityTracker.detach(binding.epoxyRecyclerView)
        super.onDestroyView()
    }

    override fun onPause() {
        // Stops reactions updates while paused. Clearing the visibility states means goods still
        // on screen after resume count as newly visible, so their view events fire again.
        reactionsViewModel.clearDisposables()
        visibilityTracker.clearVisibilityStates()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Restarts reactions observation and rechecks visibility right away, so impressions fire
        // without waiting for a scroll. The visit event is sent on every resume, not only the
        // first.
        reactionsViewModel.observeEvents()
        visibilityTracker.requestVisibilityCheck()
        eventTracker.track(VisitNewArrivalProductListEvent(args.categoryId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before subscribing because the onEach handlers touch binding views and
        // scrollListener, and the fetch starts only after both are ready.
        setupViews()
        subscribeViewModelState()
        viewModel.initialFetch()
    }

    private fun setupViews() {
        // Assumes a hosting activity; if none is attached, the navigation click does nothing.
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        binding.cartButton.setOnClickListener {
            CartActivity.start(requireContext())
        }

        // The categories tab uses the linear controller, and the goods list below uses the grid
        // controller.
        with(binding.categoriesTab) {
            layoutManager = LinearLayoutManager(context)
            setController(controller)
        }

        with(binding.epoxyRecyclerView) {
            // visibilityTracker attaches before the controller is set, so models bound from the
            // first build are already tracked.
            layoutManager = GridLayoutManager(context, gridController.spanCount)
            visibilityTracker.attach(this)
            // The same lazily created scrollListener instance is reused. Removing it first keeps it
            // from being registered twice on this RecyclerView.
            removeOnScrollListener(scrollListener)
            addOnScrollListener(scrollListener)
            setController(gridController)
        }
    }

    private fun subscribeViewModelState() {
        // UniqueOnly keys keep each subscription from being registered again when the view is
        // recreated.
        viewModel.onEach(NewGoodsState::cartCount, UniqueOnly("cartCount")) { cartCount ->
            binding.cartButton.count = cartCount
        }

        viewModel.onEach(NewGoodsState::goodsFetchRequest, UniqueOnly("goodsFetchRequest")) { fetchRequest ->
            binding.loadingIndicator.isVisible = fetchRequest is Loading
            if (fetchRequest is Success) {
                // A successful fresh fetch, such as after a category or free-delivery change,
                // returns the grid to the top and resets the paging listener so loading more
                // starts from the new result.
                binding.epoxyRecyclerView.scrollToPosition(0)
                scrollListener.reset()
            }
        }

        viewModel.onEach(NewGoodsState::goodsList, UniqueOnly("goodsList")) { goodsList ->
            goodsList?.let {
                // Passes the loaded goods to the reactions model, which fills the per-goods
                // reactions map that the grid cards read for like and review values.
                reactionsViewModel.addGoodsList(it.data)
            }
        }
    }

    private inner class PagingScrollListener : EndlessScrollListener() {
        /**
         * Called by EndlessScrollListener when scrolling nears the end of the list; it asks the
         * view model for the next page, and the listener is reset after each fresh fetch.
         */
        override fun onLoadMore() {
            viewModel.getNextGoodsList()
        }
    }
}
