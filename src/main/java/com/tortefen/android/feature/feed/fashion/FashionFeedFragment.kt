/*
 * Renders FashionFeedViewModel's state as an Epoxy list. Each invalidate copies the initial load
 * into the refresh spinner and asks the controller to rebuild, and buildModels reads the same
 * state to add the banner carousel, then one title row and one carousel per hashtag.
 * Initialization runs when the view is created and on pull-to-refresh, and the endless scroll
 * listener asks the view model for the next page. Banner and hashtag taps go through openUrl,
 * while style taps open the style screen directly.
 */
package com.tortefen.android.feature.feed.fashion

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventTracker
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.binding.FashionFeedBinding
import com.tortefen.android.feature.feed.shared.banner.ContentsBannerCarouselModel
import com.tortefen.android.feature.feed.shared.banner.ContentsBannerImageModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.network.model.feed.fashion.FashionHashtag
import com.tortefen.network.model.feed.fashion.FashionHashtagHotItem

/**
 * The FASHION tab of the feed: the sub banners, then each fashion hashtag with its count and a
 * carousel of its hot styles. A tap on a style opens it, one on the hashtag or "see more" opens
 * the hashtag's landing page. Scrolling near the end loads the next page of hashtags.
 */
class FashionFeedFragment : BaseMavericksFragment<FashionFeedBinding>(FashionFeedBinding::inflate) {

    lateinit var eventTracker: EventTracker

    private val viewModel: FashionFeedViewModel by fragmentViewModel()

    /**
     * The controller keeps no data of its own and reads the view model's state at each build.
     * Banners always come first, then the hashtags in state order; a null hashtag list adds no
     * hashtag rows.
     */
    private val controller = object : EpoxyController() {
        override fun buildModels(): Unit = withState(viewModel) { state ->
            buildBanners(state)
            state.hashtags?.forEach { buildHashtag(it) }
        }
    }

    private val scrollListener = object : EndlessScrollListener() {
        override fun onLoadMore() {
            viewModel.loadMore()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.epoxyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.epoxyRecyclerView.setController(controller)
        binding.epoxyRecyclerView.addOnScrollListener(scrollListener)
        binding.refreshLayout.setOnRefreshListener { viewModel.initialize() }
        // Initialization runs only after the controller and listeners are attached, so the first
        // state change already has a list to rebuild.
        viewModel.initialize()
    }

    /**
     * Only initialAsync drives the spinner. Every state change asks for a full model build, and
     * Epoxy diffs the result by model id.
     */
    override fun invalidate() = withState(viewModel) { state ->
        binding.refreshLayout.isRefreshing = state.initialAsync is Loading
        controller.requestModelBuild()
    }

    private fun EpoxyController.buildBanners(state: FashionFeedState) {
        // Only banners whose media type is exactly "IMAGE" are kept. A null list, or one with no
        // image banners, adds no carousel at all.
        val banners = state.banners?.filter { it.media.mediaType == "IMAGE" }.orEmpty()
        if (banners.isEmpty()) return
        // Each image model's id combines a fixed prefix with the banner id, so the id stays stable
        // across rebuilds. The URL is null when the banner has no image or image id. The selected
        // page is passed to the view model.
        ContentsBannerCarouselModel()
            .id("fashion banner carousel")
            .onPageSelected { viewModel.setBannerPosition(it) }
            .models(banners.map { banner ->
                ContentsBannerImageModel()
                    .ids("fashion banner", banner.id.toString())
                    .bannerImage(banner.media.image?.id?.let { ImageUrls.imagePrefix(it, ImageSize.S_480.pixelSize) })
                    .onClick { openUrl(banner.landingUrl) }
            })
            .addTo(this)
    }

    /**
     * Adds two rows per hashtag, a title and a carousel. Both ids are keyed by the hashtag text.
     */
    private fun EpoxyController.buildHashtag(hashtag: FashionHashtag) {
        FashionFeedHashtagItemTitleModel()
            .id("fashion hashtag title", hashtag.hashtag)
            .hashtag(hashtag.hashtag)
            .event(hashtag.isEvent)
            .count(hashtag.total)
            .landingUrl(hashtag.landingUrl)
            .onClick { openUrl(it) }
            .addTo(this)

        // Each style image is a third of the screen width in pixels. For example, 1080 px gives
        // 360, and integer division drops any remainder.
        val width = resources.displayMetrics.widthPixels / 3
        // The see-more model is appended after the hot styles, so each carousel ends with it, even
        // when hot is empty. Style ids combine the hashtag with the item's index.
        val items = hashtag.hot.mapIndexed { index, item ->
            FashionFeedHashtagItemImage1to2Model()
                .id("fashion hashtag style", hashtag.hashtag, index.toString())
                .styleId(item.styleId)
                .imageWidth(width)
                .imageUrl(item.imageUrl())
                .onClick { IntentHelpers.openStyle(requireContext(), it.toString()) }
        } + FashionFeedHashtagItemSeeMoreModel()
            .id("fashion hashtag see more", hashtag.hashtag)
            .onClick { openUrl(hashtag.landingUrl) }
        FashionHashtagCarouselModel()
            .id("fashion hashtag carousel", hashtag.hashtag)
            .models(items)
            .addTo(this)
    }

    /**
     * Only the first picture id is used. An item with no pictures gets a null URL.
     */
    private fun FashionHashtagHotItem.imageUrl(): String? =
        pictureIds.firstOrNull()?.let { ImageUrls.imagePrefix(it.toString(), ImageSize.S_480.pixelSize) }

    /**
     * Every URL opened from this tab, whether from a banner, a hashtag title or see-more, is
     * tagged with the FASHION_FEED screen name.
     */
    private fun openUrl(url: String?) {
        IntentHelpers.openUrl(requireContext(), url, sourceScreen = ScreenType.FASHION_FEED.screenName)
    }

    companion object {
        fun newInstance(): FashionFeedFragment = FashionFeedFragment()
    }
}
