/*
 * Shows the user's wish-listed goods in a two-column Epoxy grid driven by a fragment-scoped
 * WishListKore, with like and review counts taken from an activity-scoped GoodsReactionsViewModel.
 * Each kore view data emission rebuilds the grid, pushes the goods list into the reactions view
 * model and updates the toolbar count. Reaction changes also recompute that count. Scrolling near
 * the end dispatches LoadMore, a finished load resets the scroll listener and requests the total,
 * and a confirmed delete dispatches DeleteItem, followed by Refresh once the kore reports the
 * deletion complete.
 */
package com.tortefen.android.feature.profile.wishlist

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.event.EventTracker
import app.core.shop.summary.getIdealDiscountRate
import app.core.shop.summary.getIdealPrice
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickWishlistGoodsEvent
import com.tortefen.android.analytics2.ViewWishlistGoods
import com.tortefen.android.analytics2.VisitWishlist
import com.tortefen.android.binding.StoreLikeGoodsFragmentBinding
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsState
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsViewModel
import com.tortefen.android.kore.withKore
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.emptyString
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipToPx
import com.tortefen.common.util.formattedCount
import com.tortefen.common.util.isEven
import com.tortefen.network.model.shop.content.GoodsStatus
import com.tortefen.ui.designsystem.card.Card2GridGoods
import com.tortefen.ui.designsystem.card.card2GridGoods
import com.tortefen.ui.epoxy.loadingIndicatorSmall
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlin.math.max

class WishListFragment : BaseMavericksFragment<StoreLikeGoodsFragmentBinding>(
    StoreLikeGoodsFragmentBinding::inflate
) {

    @Inject lateinit var koreFactory: ActionViewModel.ViewModelFactory
    @Inject lateinit var eventTracker: EventTracker

    /**
     * Created on first access through the injected factory, so injection must have run before any
     * code here reads kore.
     */
    private val kore by lazy { ViewModelProvider(this, koreFactory)[WishListKore::class.java] }
    /**
     * Scoped to the host activity, so like state is shared with other fragments in the same
     * activity rather than rebuilt with this fragment.
     */
    private val goodsReactionsViewModel: GoodsReactionsViewModel by activityViewModel()

    /**
     * One instance for the fragment's lifetime; it is reset after each completed page load so the
     * next scroll to the end can trigger LoadMore again.
     */
    private val scrollListener by lazy { LoadMoreScrollListener() }

    private val controller by lazy {
        // Each build reads a snapshot of the current reactions, so like and review counts only
        // change on screen when the models are rebuilt.
        withKore(kore) { viewData ->
            val reactionsMap = withState(goodsReactionsViewModel) { state -> state.reactions }
            // A null list produces no cards and no empty view; only the loading indicator can
            // appear.
            viewData.data?.forEachIndexed { i, content ->
                card2GridGoods {
                    id("goods", content.id)
                    setLabel(content.picture?.getResizedRatioUrl(ImageSize.S_200.pixelSize))
                    setBrandName("1:1")
                    setGoodsLayout(
                        Card2GridGoods.GoodsTitle(
                            content.brand?.name ?: emptyString(),
                            content.name ?: emptyString()
                        )
                    )
                    setSoldOut(content.lowestGoodsCouponInfo != null)
                    setTitle(getIdealDiscountRate(content))
                    setSubtitle("${getIdealPrice(content)}원")
                    setPrice(GoodsStatus.getSoldOutMessage(content.status))
                    setStyleRes(R.style.S11RegularWhite)
                    setIconRes(R.drawable.rounded_rect_2_gray_100)

                    reactionsMap[content.id]?.likeCount.let { setRank(it ?: 0) }
                    reactionsMap[content.id]?.reviewsCount.let { setSpanCount(it ?: 0) }
                    // Two columns with 12dp outer edges and a 6dp + 6dp gutter: index 0 gets left
                    // 12, right 6; index 1 gets left 6, right 12. Only indices 0 and 1 (i / 2 ==
                    // 0) get a 12dp top, so only the first row has top spacing.
                    setPadding(
                        Rect(
                            if (i.isEven()) dipToPx(12) else dipToPx(6),
                            if (i / 2 < 1) dipToPx(12) else 0,
                            if (i.isEven()) dipToPx(6) else dipToPx(12),
                            dipToPx(12)
                        )
                    )
                    // A missing reaction entry or a null isLiked shows as not liked.
                    setLiked(reactionsMap[content.id]?.isLiked == true)
                    setFavorite(GoodsStatus.isSoldOut(content.status))

                    setClickImage { _ ->
                        // Removing an item from the wish list asks for confirmation first
                        MaterialAlertDialogBuilder(requireContext())
                            .setMessage(R.string.wishlist_confirm_delete)
                            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                            .setPositiveButton(R.string.delete) { dialog, _ ->
                                kore.dispatch(WishListKore.Action.DeleteItem(content.id))
                                // The like is cleared only when it is currently true, so goods
                                // already unliked elsewhere are not toggled.
                                withState(goodsReactionsViewModel) { state ->
                                    if (state.reactions[content.id]?.isLiked == true) {
                                        goodsReactionsViewModel.clearLikeGoods(content.id)
                                    }
                                }
                                dialog.dismiss()
                            }
                            .show()
                    }
                    setClickGoods {
                        // Taps on sold-out goods do nothing: no detail screen and no click event.
                        if (!GoodsStatus.isSoldOut(content.status)) {
                            GoodsDetailActivity.launch(
                                requireContext(),
                                content.id,
                                "wish_list"
                            )
                            eventTracker.trackEvent(ClickWishlistGoodsEvent(content.id))
                        }
                    }
                    // Every card takes exactly one of the controller's two spans.
                    setSpanSizeOverride { _, _, _ -> 1 }
                    onBind { _, _, position ->
                        if (position == 0) {
                            eventTracker.trackEvent(ViewWishlistGoods(content.id, (i + 1)))
                        }
                    }
                }
            }
            // The empty view needs a loaded but empty list; a null list shows nothing.
            if (viewData.data?.isEmpty() == true) {
                wishListEmpty {
                    id("empty")
                    onSeeGoodsButtonClick {
                        IntentHelpers.openUrl(requireContext(), "stsh://store/home")
                    }
                }
            }
            // Added after the cards, so the indicator appears at the bottom of the grid while a
            // page loads.
            if (viewData.state == WishListKore.State.LOADING_GOODS_LIST) {
                loadingIndicatorSmall { id("loading indicator") }
            }
        }.apply {
            // Models whose ids and content match the previous build are skipped.
            setFilterDuplicates(true)
            spanCount = 2
        }
    }

    /**
     * Called on Mavericks state changes, including changes in the reactions view model, so the
     * grid picks up new like counts.
     */
    override fun invalidate() {
        controller.requestModelBuild()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeReactions()
    }

    private fun subscribeKoreViewData() {
        // Disposed with the view, so a recreated view must subscribe again, as onViewCreated does.
        disposeOnDestroyView(kore.subscribeViewData { viewData ->
            binding.epoxyRecyclerView.requestModelBuild()
            when (viewData.state) {
                WishListKore.State.GOODS_LIST_LOAD_COMPLETE -> {
                    // The total is requested only after a page has fully loaded.
                    scrollListener.reset()
                    kore.dispatch(WishListKore.Action.UpdateTotal())
                }
                // An immediate delete is followed by a full reload so the list and total reflect
                // the server.
                WishListKore.State.IMMEDIATELY_DELETE_ITEM_COMPLETE -> kore.dispatch(WishListKore.Action.Refresh())
                else -> {
                }
            }
        })

        // distinctUntilChanged keeps identical view data from updating the title again or
        // re-adding the same goods.
        disposeOnDestroyView(
            kore.viewDataStream
                .distinctUntilChanged()
                .subscribeBy(onNext = { viewData ->
                    viewData.total?.let { updateTitle(it) }
                    viewData.data?.let {
                        goodsReactionsViewModel.addGoodsList(it)
                    }
                })
        )
    }

    /**
     * Registered in onCreate rather than per view, so it lives for the whole fragment.
     */
    private fun observeReactions() {
        // Goods unliked on this screen are no longer counted in the title
        goodsReactionsViewModel.onEach(GoodsReactionsState::reactions, UniqueOnly("reactions")) { reactionsMap ->
            (kore.viewData?.total?.let { total ->
                var likedCount = 0
                // Example: total 10 with three entries whose isLiked is false gives a title count
                // of 7; max keeps the count from going below 0 when more entries are false than
                // the total.
                reactionsMap.entries.forEach {
                    val isLiked = it.value.isLiked
                    // Entries with a null isLiked are not counted.
                    if(isLiked != null && isLiked == false)
                        likedCount++
                }
                updateTitle(max(total - likedCount, 0))
            })
        }
    }

    override fun onPause() {
        goodsReactionsViewModel.observeEvents()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        eventTracker.trackEvent(VisitWishlist)
        goodsReactionsViewModel.clearDisposables()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setNavigationOnClickListener { requireActivity().finish() }
            epoxyRecyclerView.apply {
                // The span count comes from the controller (2), so the grid and the span overrides
                // agree.
                layoutManager = GridLayoutManager(context, controller.spanCount)
                addOnScrollListener(scrollListener)
                setController(this@WishListFragment.controller)
            }
        }
        // Subscribing before the first Refresh means its results are not missed.
        subscribeKoreViewData()
        kore.dispatch(WishListKore.Action.Refresh())
    }

    private fun updateTitle(total: Int?) {
        // A null total leaves just the label; otherwise a space and the formatted count are
        // appended, e.g. total 12 gives the label followed by " 12" in formattedCount's format.
        binding.toolbar.title = StringBuilder(getString(R.string.profile_like_goods))
            .apply {
                total?.let {
                    append(" ")
                    append(total.formattedCount)
                }
            }
    }

    /**
     * As an inner class it reaches the fragment's kore to request the next page.
     */
    private inner class LoadMoreScrollListener : EndlessScrollListener() {
        override fun onLoadMore() {
            kore.dispatch(WishListKore.Action.LoadMore())
        }
    }

    companion object
}
