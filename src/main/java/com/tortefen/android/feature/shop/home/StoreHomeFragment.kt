/*
 * Runs the store home screen: it fills a sticky carousel of catalog hashtags, follows scrolling of
 * the main list, and supplies click listeners and handlers for list items. The selected catalog
 * label in storeHomeViewModel is the shared state: a hashtag tap or scrolling to the list's end
 * sets it, and catalogsHashtagBinder reads it back to mark and position the chosen tab. Item
 * clicks either open GoodsDetailActivity, select a category, or smooth-scroll the list with one
 * lazily built scroller, and most actions also send analytics events.
 */
package com.tortefen.android.feature.shop.home

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.analytics.hub.AnalyticsHub
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.AnalyticsScreen
import com.tortefen.android.databinding.FragmentStoreHomeBinding
import com.tortefen.android.event.CatalogHashtagSelectEvent
import com.tortefen.android.event.GoodsIdEvent
import com.tortefen.android.event.GoodsListLoadEvent
import com.tortefen.android.event.HashtagSelectEvent
import com.tortefen.android.event.NewGoodsClickEvent
import com.tortefen.android.feature.shared.RefreshableFragment
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.shop.shared.SharedGoodsViewModel
import com.tortefen.common.util.ViewUtils
import com.tortefen.network.model.shop.catalog.StoreHomeCatalogsItem
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.newgoods.NewGoodsOverview
import com.tortefen.ui.designsystem.tabsubmenu.tabSubmenuItem

class StoreHomeFragment : RefreshableFragment<FragmentStoreHomeBinding>(FragmentStoreHomeBinding::inflate) {

    private val storeHomeViewModel: StoreHomeViewModel by fragmentViewModel()
    private val sharedGoodsViewModel: SharedGoodsViewModel by fragmentViewModel()

    /**
     * One scroller is built on first use and reused, so each scrollToNewGoods call only swaps its
     * target position.
     */
    private val smoothScroller by lazy {
        object : LinearSmoothScroller(context) {

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Returns milliseconds per pixel; at densityDpi 480 this gives 2 / 480 ≈ 0.0042
                // ms, so a 1000 px scroll takes about 4 ms, far faster than the library default of
                // 25 / densityDpi.
                return MAX_AUTO_SMOOTH_SPEED / displayMetrics.densityDpi
            }

            /**
             * Aligns the target item with the top edge of the list when the scroll ends.
             */
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
    }

    internal val goodsIdEventSender: (String) -> Unit = { goodsId ->
        AnalyticsHub.tracker.track(GoodsListLoadEvent())
        AnalyticsHub.tracker.track(GoodsIdEvent(goodsId))
    }

    internal val catalogHashtagSelectHandler: (Int, String) -> Unit = { index, label ->
        if (index == 0) {
            AnalyticsHub.tracker.track(CatalogHashtagSelectEvent())
            AnalyticsHub.tracker.track(GoodsIdEvent(label))
        }
    }

    /**
     * When content, its catalogs or their data are null, no tabs are built and setPosition
     * receives null; a selected label missing from the list gives -1 from indexOfFirst.
     */
    internal val catalogsHashtagBinder: (StoreHomeContent?, String) -> Unit = { content, selectedCatalogsHashtag ->
        val carousel = binding.catalogsHashtagCarousel
        val labels = content?.catalogs?.data?.map { it.label }
        carousel.withModels {
            labels?.forEachIndexed { index, hashtag ->
                tabSubmenuItem {
                    // Index and label both go into the id, so repeated labels still get distinct
                    // model ids.
                    id("catalog hashtag item sticky header", index.toString(), hashtag)
                    label(hashtag)
                    selected(hashtag == selectedCatalogsHashtag)
                    // Adds 8 units of horizontal padding on each side, converted by
                    // ViewUtils.getPixels, and no vertical padding.
                    paddings(Rect(ViewUtils.getPixels(carousel, 8), 0, ViewUtils.getPixels(carousel, 8), 0))
                    onClickListener(View.OnClickListener {
                        // The first hashtag leads back to the top of the list
                        if (index == 0) {
                            scrollToTop()
                        } else {
                            selectCatalogsHashtag(hashtag)
                        }
                        // The event is tracked for every tap, including the first hashtag.
                        eventTracker.track(HashtagSelectEvent(index))
                    })
                }
            }
        }
        carousel.setPosition(labels?.indexOfFirst { it == selectedCatalogsHashtag })
    }

    internal fun addScrollListener(visiblePositionSubject: e.b.o0.b<Int>) {
        binding.epoxyRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // At the end of the list the last catalog gets selected; elsewhere the first visible position is reported
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reads the current view-model state on each scroll callback and does nothing
                // until content has loaded.
                withState(storeHomeViewModel) { state ->
                    if (state.content == null) return@withState
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                    val adapter = binding.epoxyRecyclerView.adapter as EpoxyControllerAdapter
                    // Example: with 20 items, last visible position 19 selects the final catalog
                    // label; an empty catalog list gives null from lastOrNull, so nothing is set.
                    if (lastVisibleItemPosition == adapter.E().size - 1) {
                        state.content.catalogs.data.lastOrNull()?.label?.let {
                            storeHomeViewModel.setSelectedCatalogLabel(it)
                        }
                    } else {
                        visiblePositionSubject.f(manager.findFirstVisibleItemPosition())
                    }
                }
            }
        })
    }

    internal fun newGoodsCategoryClickListener(overview: NewGoodsOverview) = View.OnClickListener {
        // Sends the category id to the view model and then tracks the same id.
        storeHomeViewModel.selectCategory(overview.categoryId)
        eventTracker.track(NewGoodsClickEvent(overview.categoryId))
    }

    internal fun goodsContentClickListener(content: GoodsOverviewContent) = View.OnClickListener {
        // The store home screen name is passed as the source of the detail screen.
        GoodsDetailActivity.startActivity(requireContext(), content.id, AnalyticsScreen.STORE_HOME.screenName)
        eventTracker.track(NewGoodsClickEvent(goodsId = content.id))
    }

    /**
     * Each call returns a new lambda that smooth-scrolls to the position it is given.
     */
    internal fun newGoodsPositionHandler(): (Int) -> Unit = { position ->
        scrollToNewGoods(position)
    }

    internal fun catalogsItemClickListener(item: StoreHomeCatalogsItem) = View.OnClickListener {
        openCatalogsItem(item)
    }

    private fun scrollToTop() {
        // Jumps to the first item without animation, unlike scrollToNewGoods.
        binding.epoxyRecyclerView.scrollToPosition(0)
    }

    private fun selectCatalogsHashtag(label: String?) {
        // A null label is ignored, so the selection stays as it was.
        label ?: return
        storeHomeViewModel.setSelectedCatalogLabel(label)
    }

    private fun scrollToNewGoods(position: Int) {
        // The target must be set before startSmoothScroll; if no layout manager is attached,
        // nothing scrolls.
        smoothScroller.targetPosition = position
        binding.epoxyRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun openCatalogsItem(item: StoreHomeCatalogsItem) {
        // Opens the item's detail screen with the same source name as goodsContentClickListener,
        // but sends no analytics event.
        GoodsDetailActivity.startActivity(requireContext(), item.id, AnalyticsScreen.STORE_HOME.screenName)
    }

    private companion object {

        /**
         * Numerator of the speed calculation above; a larger value makes the scroll slower.
         */
        const val MAX_AUTO_SMOOTH_SPEED: Float = 2.0f
    }
}
