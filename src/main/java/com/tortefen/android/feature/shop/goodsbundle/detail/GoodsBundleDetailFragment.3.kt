/*
 * Shows a goods bundle screen as an Epoxy list of goods cards followed by a top banner carousel,
 * fed by two activity-scoped Mavericks view models. invalidate reads both states together and
 * rebuilds the scroll view's models through the inner builder. The builder gives each card and the
 * carousel listener objects that capture the item and its index. Clicks, like toggles, banner page
 * changes and card visibility open detail or advertisement screens, call the shared view model, or
 * send analytics events. The event type and screen name depend on whether the bundle type is
 * Category or Theme.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.event.EventTracker
import app.event.TrackingEvent
import app.tracking.TrackerHolder
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.tabs.TabLayout
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickCategoryGoodsListAdvertisement
import com.tortefen.android.analytics2.ClickCategoryGoodsListEvent
import com.tortefen.android.analytics2.ClickThemeGoodsList
import com.tortefen.android.analytics2.ClickThemeGoodsListAdvertisement
import com.tortefen.android.analytics2.ViewCategoryGoodsList
import com.tortefen.android.analytics2.ViewCategoryGoodsListAdvertisement
import com.tortefen.android.analytics2.ViewThemeGoodsListAdvertisement
import com.tortefen.android.binding.GoodsBundleDetailBinding as FragmentGoodsBundleDetailBinding
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsState
import com.tortefen.android.feature.shop.shared.reactions.SharedGoodsViewModel
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.goodsbundle.GoodsBundle
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleBanners
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleType
import com.tortefen.ui.designsystem.card.Card2GridGoods
import com.tortefen.ui.designsystem.card.Card2GridGoodsModel

class GoodsBundleDetailFragment : Fragment(), MavericksView {

    /**
     * Scoped to the host activity, so the state is shared with the activity's other fragments and
     * outlives this fragment's view.
     */
    private val goodsBundleDetailViewModel: GoodsBundleDetailViewModel by activityViewModel()

    private val sharedGoodsViewModel: SharedGoodsViewModel by activityViewModel()

    /**
     * Called with attachToParent false because onCreateView returns the root and the fragment
     * manager attaches it.
     */
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGoodsBundleDetailBinding =
        FragmentGoodsBundleDetailBinding::inflate

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call
     * and is skipped while no view exists.
     */
    private var binding: FragmentGoodsBundleDetailBinding? = null

    private val modelBuilder = GoodsBundleModelBuilder()

    /**
     * Last banner page index reported by BannerPositionListener, which BannerBoundListener reads
     * back. It starts at 0 and is not reset when the banner list changes.
     */
    private var selectedPosition: Int = 0

    // 탭의 tag 에 담긴 동작을 선택 시 실행
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

        // Only a tag that is a zero-argument function runs. A null tab or any other tag is
        // ignored, so tabs without an action do nothing.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.tag
                .let { it as? (() -> Unit) }
                ?.invoke()
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // do nothing
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // do nothing
        }
    }

    /**
     * Created once per fragment instance and reused across view recreation, which is why attach
     * and detach are paired with the view lifecycle.
     */
    private val visibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * Looked up again from TrackerHolder on every access rather than cached.
     */
    val eventTracker: EventTracker
        get() = TrackerHolder.eventTracker()

    // ====================================================================
    // Lifecycles
    // ====================================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingInflater(inflater, container, false).also { binding = it }.root

    /**
     * Runs after onCreateView has set binding, so setupViews finds the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun onDestroyView() {
        // Detaches before binding is cleared, because afterwards the scroll view can no longer be
        // reached to detach from it.
        binding?.scrollView?.let { visibilityTracker.detach(it) }
        binding = null
        super.onDestroyView()
    }

    // ====================================================================
    // Setup
    // ====================================================================

    private fun setupViews() {
        // Added once per view creation. Each new view brings a new tab layout, so the listener
        // does not stack on one instance.
        binding?.tabLayout?.addOnTabSelectedListener(tabSelectedListener)
        binding?.scrollView?.let { visibilityTracker.attach(it) }
    }

    // ====================================================================
    // MvRx
    // ====================================================================

    override fun invalidate() = withState(goodsBundleDetailViewModel, sharedGoodsViewModel) { state, reactions ->
        binding?.scrollView?.withModels { modelBuilder.buildModels(this, state, reactions) }
    }

    /**
     * Inner so that its listener classes can reach the fragment's view models, context and logging
     * helpers.
     */
    inner class GoodsBundleModelBuilder {

        /**
         * Models appear in the order they are added: goods cards in list order, then the carousel.
         * For example, 3 goods and 2 banners give 4 models with "top-banner" last. Card ids come
         * from content.id, and Epoxy requires ids to be unique within one build.
         */
        fun buildModels(
            controller: EpoxyController,
            state: GoodsBundleDetailState,
            reactions: GoodsReactionsState
        ) {
            // A null bundle or null goods list yields no cards. The liked value is null when the
            // reactions map has no entry for the goods id.
            state.bundle?.goods.orEmpty().forEachIndexed { index, content ->
                Card2GridGoodsModel(
                    onCardClick = GoodsClickListener(content, index, controller, reactions),
                    onLikeClick = GoodsLikeClickListener(content, index, controller, reactions)
                ).id(content.id)
                    .liked(reactions.reactions[content.id]?.isLiked)
                    .srcList(content.imageList)
                    .onVisibilityStateChanged(GoodsCardClickListener(content, index, controller, reactions))
                    .addTo(controller)
            }

            // A null banners object or an empty list skips the carousel entirely.
            val banners = state.banners?.data.orEmpty()
            if (banners.isNotEmpty()) {
                BannerCarouselModel(
                    onBannerClick = BannerClickListener(banners),
                    onPageSelected = BannerPositionListener(banners)
                ).id("top-banner")
                    .addTo(controller)
            }
        }

        // 1. Goods 상태변경 바인딩
        inner class GoodsLikeClickListener(
            private val content: GoodsOverviewContent,
            private val position: Int,
            private val controller: EpoxyController,
            private val reactions: GoodsReactionsState
        ) : View.OnClickListener {
            /**
             * Reads the shared state at click time instead of the reactions captured at build
             * time, so it toggles from the latest value. A missing entry counts as not liked, so
             * the tap likes the goods.
             */
            override fun onClick(v: View) {
                withState(sharedGoodsViewModel) { state ->

                    val isLiked = state.reactions[content.id]?.isLiked ?: false

                    if (isLiked) {
                        sharedGoodsViewModel.unlikeGoods(content.id)
                    } else {
                        sharedGoodsViewModel.likeGoods(content.id)
                    }
                }
            }
        }

        // 2.Goods Detail 이동
        inner class GoodsClickListener(
            private val content: GoodsOverviewContent,
            private val position: Int,
            private val controller: EpoxyController,
            private val reactions: GoodsReactionsState
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                // The context is null once the fragment is detached; the click then returns
                // without navigating or tracking.
                val context = context ?: return
                val goodsId = content.id
                withState(goodsBundleDetailViewModel) { state: GoodsBundleDetailState ->
                    GoodsDetailActivity.Launcher.launch(context, goodsId, getScreenName(state.type))
                    val tracker = TrackerHolder.eventTracker()
                    // This when covers Category and Theme. The position is logged one-based, so
                    // index 0 is reported as 1. The ids are turned into strings here, while the
                    // banner events pass them unchanged.
                    val event: TrackingEvent = when (val type = state.type) {
                        is GoodsBundleType.Category -> ClickCategoryGoodsListEvent(
                            type.categoryId.toString(),
                            goodsId,
                            position + 1,
                            ScreenType.GOODS_BUNDLE_CATEGORY.screenName
                        )
                        is GoodsBundleType.Theme -> ClickThemeGoodsList(
                            type.themeId.toString(),
                            type.categoryId.toString(),
                            goodsId,
                            position + 1,
                            ScreenType.GOODS_BUNDLE_THEME.screenName
                        )
                    }
                    tracker.track(event)
                }
            }
        }

        // 3.Goods
        inner class GoodsCardClickListener(
            private val content: GoodsOverviewContent,
            private val position: Int,
            private val controller: EpoxyController,
            private val reactions: GoodsReactionsState
        ) : OnModelVisibilityStateChangedListener<Card2GridGoodsModel, Card2GridGoods> {
            override fun onVisibilityStateChanged(
                model: Card2GridGoodsModel?,
                view: Card2GridGoods?,
                visibilityState: Int
            ) {
                // Only visibility state 0 sends an event; every other state is ignored. The event
                // carries the goods id alone and is the same for both bundle types.
                when (visibilityState) {
                    0 -> {
                        eventTracker.track(ViewCategoryGoodsList(content.id))
                    }
                }
            }
        }

        // 4.Banner 클릭
        inner class BannerClickListener(
            private val banners: List<GoodsBundleBanners.Data>
        ) : (Int) -> Unit {

            /**
             * Looks up the banner by position in the current state rather than the captured list.
             * An out-of-range position yields null and nothing happens. Otherwise the
             * advertisement opens first and the click is logged after.
             */
            override fun invoke(position: Int) {
                val context = context ?: return

                withState(goodsBundleDetailViewModel) { state: GoodsBundleDetailState ->
                    state.banners?.data?.getOrNull(position)?.let { data ->
                        IntentHelpers.openAdvertisement(
                            context = context,
                            url = data.landingUrl,
                            screenType = getScreenName(state.type)
                        )
                        logBannerClickOf(state.type, state.bundle, data)
                    }
                }
            }
        }

        // 5.Banner
        inner class BannerPositionListener(
            private val banners: List<GoodsBundleBanners.Data>
        ) : ((Int) -> Unit) {

            override fun invoke(position: Int) {
                // Stored before the lookup, so the index is kept even when no banner exists at
                // that position.
                selectedPosition = position
                withState(goodsBundleDetailViewModel) { state: GoodsBundleDetailState ->
                    state.banners?.data?.getOrNull(position)?.let { data ->
                        logBannerImpressionOf(state.type, state.bundle, data)
                    }
                }
            }
        }

        inner class BannerBoundListener(
            private val banners: List<GoodsBundleBanners.Data>
        ) : ((GoodsBundleBanners.Data) -> Unit) {
            /**
             * The banner passed in is not used. The impression is logged for the page at
             * selectedPosition in the current state, and only if that page exists.
             */
            override fun invoke(e: GoodsBundleBanners.Data) {
                withState(goodsBundleDetailViewModel) { state: GoodsBundleDetailState ->
                    state.banners?.data?.getOrNull(selectedPosition).let { content ->
                        if (content != null) {
                            logBannerImpressionOf(state.type, state.bundle, content)
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the two bundle types to their screen names; it is shared by navigation and the
     * advertisement opener.
     */
    private fun getScreenName(type: GoodsBundleType): String =
        when (type) {
            is GoodsBundleType.Category -> ScreenType.GOODS_BUNDLE_CATEGORY.screenName
            is GoodsBundleType.Theme -> ScreenType.GOODS_BUNDLE_THEME.screenName
        }

    // ====================================================================
    // Log
    // ====================================================================

    private fun logBannerClickOf(type: GoodsBundleType, bundle: GoodsBundle?, data: GoodsBundleBanners.Data) {
        // The Theme event takes only the type's ids. The Category event also passes expId and
        // badge, which are null when bundle is null. A null banner name is sent as an empty
        // string.
        eventTracker.track(
            when (type) {
                is GoodsBundleType.Theme -> ClickThemeGoodsListAdvertisement(type.themeId, type.categoryId, ScreenType.GOODS_BUNDLE_THEME.screenName, data.name ?: "", data.id)
                is GoodsBundleType.Category -> ClickCategoryGoodsListAdvertisement(bundle?.expId, bundle?.badge, type.categoryId, ScreenType.GOODS_BUNDLE_CATEGORY.screenName, data.name ?: "", data.id)
            }
        )
    }

    private fun logBannerImpressionOf(type: GoodsBundleType, bundle: GoodsBundle?, data: GoodsBundleBanners.Data) {
        // Mirrors logBannerClickOf with impression events, so both banner events carry the same
        // fields for a given type.
        eventTracker.track(
            when (type) {
                is GoodsBundleType.Theme -> ViewThemeGoodsListAdvertisement(type.themeId, type.categoryId, ScreenType.GOODS_BUNDLE_THEME.screenName, data.name ?: "", data.id)
                is GoodsBundleType.Category -> ViewCategoryGoodsListAdvertisement(bundle?.expId, bundle?.badge, type.categoryId, ScreenType.GOODS_BUNDLE_CATEGORY.screenName, data.name ?: "", data.id)
            }
        )
    }
}
