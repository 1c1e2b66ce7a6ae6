/*
 * Shows a two-column, paged feed of daily-look style cards in an Epoxy RecyclerView backed by
 * Mavericks view models, with a top banner carousel whose colors and auto-scroll depend on whether
 * the banner is collapsed. onViewCreated subscribes to window insets and bannerCollapsedSubject,
 * then sets up the list and the view-model subscriptions. Collapsed-state changes recolor the
 * banner through BannerViewModel and start or stop a four-second scroll timer. Card impressions
 * wait in pendingImpressions until onPause reports them. onResume starts the fetch, re-emits the
 * collapsed state and records the visit.
 */
package com.tortefen.android.feature.feed.dailylook

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureChecker
import app.event.EventTracker
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.glidePreloader
import com.airbnb.epoxy.preload.ViewData
import com.airbnb.epoxy.preload.ViewMetadata
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.airbnb.mvrx.Success
import com.bumptech.glide.Glide
import com.tortefen.android.R
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ConsumeStyleCardEvent
import com.tortefen.android.analytics2.VisitDailylookFeed
import com.tortefen.android.binding.FragmentDailylookFeedBinding
import com.tortefen.android.feature.feed.OldFeedsFragment
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.android.feature.feed.shared.banner.BannerViewModel
import com.tortefen.android.feature.feed.shared.banner.BannerCarousel
import com.tortefen.android.feature.main.InsetsHolder
import com.tortefen.android.feature.shared.ScrollToTopHandler
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController2
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.util.RecyclerViewUtils
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.utils.ColorAlphaUtils
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.epoxy.getPosition
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Implements ScrollToTopHandler so a parent can scroll this feed back to its first item.
 */
class DailyLookFeedFragment : BaseMavericksFragment<FragmentDailylookFeedBinding>(FragmentDailylookFeedBinding::inflate),
    ScrollToTopHandler {
    companion object {
        fun newInstance(): DailyLookFeedFragment {
            return DailyLookFeedFragment()
        }
    }

    /**
     * Each view model has its own scope: fragment, activity, and an existing instance that is
     * looked up rather than created, so it must already exist when first read.
     */
    internal val viewModel: DailyLookFeedViewModel by fragmentViewModel()
    private val userViewModel: UserViewModel by activityViewModel()
    private val bannerViewModel: BannerViewModel by existingViewModel()

    /**
     * Holds the running banner timer so a new start or a stop can dispose the previous one.
     */
    private var carouselDisposable: Disposable? = null
    lateinit var analyticsHelper: FeatureChecker
    lateinit var eventTracker: EventTracker
    lateinit var dropOutTracker: AppDropoutTracker

    /**
     * Only ever grows: setMaxPosition keeps the highest position reported.
     */
    private var maxPosition = 0

    /**
     * Asks for the next page near the end of the list; the successful-fetch handler calls
     * onLoadFinished to let it fire again.
     */
    private var scrollListener = object : EndlessScrollListener() {
        override fun onLoadMore() {
            viewModel.loadNextPage()
        }
    }

    /**
     * Lazy, so the controller is built on first use in setupRecyclerView, once the view-model
     * delegates can be read.
     */
    private val controller by lazy {
        createController()
    }
    private val visibilityTracker = EpoxyVisibilityTracker()

    /**
     * Maps a style id to its list position and the start time in milliseconds; trackImpression
     * reads the second value as that start time.
     */
    internal val pendingImpressions = mutableMapOf<String, Pair<Int, Long>>()

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires; the
     * returned result is ignored.
     */
    internal val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Starts as false, so any new subscriber, such as the one in onViewCreated, gets the current
     * state at once.
     */
    internal val bannerCollapsedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private fun createController(): MvRxEpoxyController =
            simpleController2(viewModel, userViewModel) { state, userState ->

            }

    private fun setupRecyclerView() {
        // swipe refresh
        binding.refreshLayout.setOnRefreshListener { viewModel.initialFetch(true) }

        // epoxy recyclerview
        binding.epoxyRecyclerView.apply {
            // Two spans; the controller's lookup decides which models take the full width.
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = controller.spanSizeLookup
            }

            // Preloads images for six items ahead of the visible ones and sends load errors to the
            // event tracker.
            addGlidePreloader(
                Glide.with(this@DailyLookFeedFragment),
                6,
                { _, err -> eventTracker.trackError(err) },
                glidePreloader { requestManager, model: DailylookStyleModel, viewData ->
                    DailyLookPreloadRequestBuilder(this).invoke(requestManager, model, viewData as ViewData<out ViewMetadata>)
                }
            )

            // Adds the spacing decoration only when none is present, so offsets are not applied
            // twice.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(context))
            }

            addOnScrollListener(scrollListener)
            setController(this@DailyLookFeedFragment.controller)

            // Detached again in onDestroyView.
            visibilityTracker.attach(this)
        }
    }

    /**
     * Reports every pending entry and then clears the map, so no impression is reported twice.
     */
    private fun flushPendingImpressions() {
        pendingImpressions.forEach { m ->
            val duration = m.value
            trackImpression(duration.second, m.key, m.value.first)
        }
        pendingImpressions.clear()
    }

    private fun trackImpression(server_timestamp: Long, style_id: String, position: Int) {
        // Example: a start time of 10000 at a current time of 10400 gives 400 ms and is dropped;
        // at 10750 it gives 750 ms and is sent.
        val duration = System.currentTimeMillis() - server_timestamp
        if (duration >= 500) {
            eventTracker.track(
                ConsumeStyleCardEvent(
                    viewType = FeedColumnType.TWO_COLUMN,
                    styleId = style_id,
                    currentScreen = ScreenType.DAILYLOOK_FEED.screenName,
                    duration = duration.toInt(),
                    position = position
                )
            )
        }
    }

    // Badge icon for a style card: video first, then goods, then multiple pictures
    private fun getMediaTypeIcon(style: BaseStyle): Int? = when {
        // The order of these checks matters: a style with both a video and goods gets the play
        // icon.
        hasVideo(style) -> R.drawable.icon_play_24_solid
        hasGoods(style) -> R.drawable.icon_bag_20_line
        hasMultiplePictures(style) -> R.drawable.icon_photos_20_line
        else -> null
    }

    private fun hasGoods(style: BaseStyle): Boolean = style.goodsCount > 0

    /**
     * Null pictures count as zero, and a single picture gets no icon.
     */
    private fun hasMultiplePictures(style: BaseStyle): Boolean = (style.pictures?.size ?: 0) > 1

    private fun hasVideo(style: BaseStyle): Boolean = (style.videos?.size ?: 0) > 0

    internal fun showStyleDetail(style: BaseStyle) {
        // Returns without acting when the fragment is not attached to an activity.
        val fragmentActivity = activity ?: return
        withState(userViewModel) { user ->

        }
    }

    internal fun setMaxPosition(position: Int) {
        if (position > maxPosition) {
            maxPosition = position
        }
    }

    private fun openOverflowMenu(style: BaseStyle) {
        activity ?: return

        val itemLists = StyleMenuDialogFragment()
        itemLists.setListener(StyleMenuListener(itemLists, this, style))
        itemLists.apply {
            // The author id is sent as a string; the other values pass through unchanged.
            arguments = bundleOf(
                "peramlink" to style.permalink,
                "CURRENT_SCREEN" to ScreenType.DAILYLOOK_FEED.screenName,
                "collection_id" to style.relatedCollectionId,
                "collection_author_id" to style.relatedCollectionAuthorId,
                "style_id" to style.id,
                "style_author_id" to "${style.author.id}"
            )
        }
        // Uses the child fragment manager, so the dialog belongs to this fragment.
        itemLists.show(childFragmentManager, "TAG_OVERFLOW_MENU_DIALOG")
    }

    /**
     * Returns null when the banner group is not found; the casts below depend on the layout
     * nesting ConstraintLayout, then CardView at child index 1, then BannerCarousel at index 0,
     * and throw if it differs.
     */
    private fun findTopBannerCarousel(): BannerCarousel? {
        val topBannerHolder = binding.epoxyRecyclerView
            .getPosition("dailylook top banner item group") ?: return null
        val cardView = ((binding.epoxyRecyclerView.layoutManager as GridLayoutManager)
            .getChildAt(topBannerHolder) as ConstraintLayout)
            .getChildAt(1) as CardView
        return cardView.getChildAt(0) as BannerCarousel
    }

    private fun startAutoScroll() {
        // With zero or one banner no timer is started.
        withState(viewModel) { state ->
            if (state.topBanners.size > 1) {
                // Disposes any earlier timer so only one interval drives the carousel.
                carouselDisposable?.dispose()
                carouselDisposable = Observable.interval(4, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy {
                        val bannerCarousel = findTopBannerCarousel()
                        if (bannerCarousel != null) {
                            // A null position or Int.MAX_VALUE wraps to 0; otherwise it moves one
                            // step, e.g. 4 becomes 5, and the value from getRealPosition for that
                            // step is stored in the state.
                            val nextPosition = when (bannerCarousel.currentPosition) {
                                null, Int.MAX_VALUE -> 0
                                else -> bannerCarousel.currentPosition!! + 1
                            }
                            bannerCarousel.currentPosition = nextPosition
                            bannerCarousel.scrollToPosition(nextPosition)
                            this.viewModel.setCurrentTopBannerPosition(bannerCarousel.getRealPosition(nextPosition))
                        }
                    }
                    .disposeOnDestroyView()
            }
        }
    }

    private fun stopAutoScroll() {
        carouselDisposable?.dispose()
    }

    private fun subscribeViewModel() {
        // UniqueOnly keeps a value from being delivered again when the view is recreated.
        viewModel.onEach(DailyLookFeedState::initialFetchRequest, UniqueOnly("request")) { request ->
            when (request) {
                is Success -> {
                    // The refresh indicator is cleared once the request finishes. The load-more
                    // listener is released only on success.
                    binding.refreshLayout.isRefreshing = false
                    // Banners may change with the fetch, so colors are recomputed with the latest
                    // collapsed value.
                    updateBannerColors(bannerCollapsedSubject.value ?: false)
                    scrollListener.onLoadFinished()
                }
                is com.airbnb.mvrx.Loading -> {
                    // The fetch is still running, so the indicator and the listener stay as they are.
                    Unit
                }
                is com.airbnb.mvrx.Fail -> {
                    binding.refreshLayout.isRefreshing = false
                }
                else -> Unit
            }
        }

        // Each change of the shown banner, from the timer or elsewhere, recolors the header.
        viewModel.onEach(DailyLookFeedState::currentTopBannerPosition, UniqueOnly("currentTopBannerPosition")) {
            updateBannerColors(bannerCollapsedSubject.value ?: false)
        }
    }

    private fun updateBannerColors(isCollapsed: Boolean) {
        // Skipped before the fragment resumes; onResume re-emits the collapsed state to catch up.
        if (!isResumed) {
            return
        }
        withState(viewModel) { state ->
            val banner = state.topBanners.getOrNull(state.currentTopBannerPosition)
            if (banner != null && !isCollapsed) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                val textColorInt = Color.parseColor(banner.textColor)
                val backgroundColorInt = Color.parseColor(banner.backgroundColor)

                // Unselected text gets the banner text color at 0.7 alpha and the tab line gets it
                // at 0.3.
                bannerViewModel.update(
                    backgroundColor = backgroundColorInt,
                    defaultTextColor = ColorAlphaUtils.withAlpha(textColorInt, 0.7f),
                    selectedTextColor = textColorInt,
                    tabLineColor = ColorAlphaUtils.withAlpha(textColorInt, 0.3f),
                    isCollapsed = isCollapsed
                )
            } else {
                // With no banner or when collapsed, a white header with gray text is used, and the
                // update reports collapsed whenever there is no banner.
                context?.let { ctx ->
                    bannerViewModel.update(
                        backgroundColor = Color.WHITE,
                        defaultTextColor = ContextCompat.getColor(ctx, R.color.gray_60),
                        selectedTextColor = ContextCompat.getColor(ctx, R.color.gray_100),
                        tabLineColor = ContextCompat.getColor(ctx, R.color.gray_10),
                        isCollapsed = banner == null || isCollapsed
                    )
                }
            }
        }
    }

    override fun scrollToTop() {
        // Does nothing when no view binding exists.
        if (hasBinding()) {
            RecyclerViewUtils.scrollToTop(binding.epoxyRecyclerView)
        }
    }

    override fun invalidate() {
        binding.epoxyRecyclerView.requestModelBuild()
    }

    override fun onDestroyView() {
        // Cancels model builds before the view goes away, then detaches the tracker that
        // setupRecyclerView attached.
        controller.cancelPendingModelBuild()
        visibilityTracker.detach(binding.epoxyRecyclerView)
        super.onDestroyView()
    }

    override fun onPause() {
        dropOutTracker.pauseScreen(ScreenType.DAILYLOOK_FEED.screenName)
        // Stores the current vertical scroll offset along with the pause.
        dropOutTracker.recordScrollY(ScreenType.DAILYLOOK_FEED.screenName, binding.epoxyRecyclerView.computeVerticalScrollOffset())

        // Impressions are reported before the visibility states are cleared.
        flushPendingImpressions()
        visibilityTracker.clearVisibilityStates()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Called without the force flag; only swipe-to-refresh passes true.
        viewModel.initialFetch()

        // Re-sends the current collapsed value, which updateBannerColors skipped while the
        // fragment was not resumed, so colors and auto-scroll are restored.
        withState(viewModel) { state ->
            if (state.initialFetchRequest is Success && isResumed) {
                bannerCollapsedSubject.value?.let { bannerCollapsedSubject.onNext(it) }
            }
        }

        // The visibility check is posted to run 300 ms later on the RecyclerView.
        binding.epoxyRecyclerView.postDelayed({ visibilityTracker.requestVisibilityCheck() }, 300)
        dropOutTracker.resumeScreen(ScreenType.DAILYLOOK_FEED.screenName)

        // The visit event carries the sub tab the parent held before; only then is it set to this
        // screen.
        eventTracker.track(VisitDailylookFeed((parentFragment as? OldFeedsFragment)?.currentSubTab))
        (parentFragment as? OldFeedsFragment)?.currentSubTab = ScreenType.DAILYLOOK_FEED.screenName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the top background to 56 dp plus the top window inset.
        InsetsHolder.insetsSubject
            .subscribeBy { insets ->
                binding.topBackground.layoutParams.height = fragmentDipToPxInt(56) + insets.top
            }
            .disposeOnDestroyView()

        // Fires at once with the current value, false at first, which starts auto-scroll.
        bannerCollapsedSubject
            .subscribeBy { isCollapsed ->
                updateBannerColors(isCollapsed)

                if (isCollapsed) {
                    stopAutoScroll()
                } else {
                    startAutoScroll()
                }
            }
            .disposeOnDestroyView()

        setupRecyclerView()
        subscribeViewModel()
    }

    /**
     * Only style card views get offsets, and both columns end up with equal outer and inner gaps.
     */
    private class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val smallSpaceHorizontalPx = context.dipToPxInt(6)
        private val bigSpaceHorizontalPx = context.dipToPxInt(12)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Left column (span 0): 12 dp left, 6 dp right; right column: 6 dp left, 12 dp right;
            // 12 dp on top and none below, so the gap between the two columns is 6 + 6 = 12 dp,
            // matching the outer edges.
            if (view is Card2Grid30to37DailylookStyle) {
                val params = view.layoutParams as? GridLayoutManager.LayoutParams
                if (params != null && params.spanIndex == 0) {
                    outRect.set(bigSpaceHorizontalPx, bigSpaceHorizontalPx, smallSpaceHorizontalPx, 0)
                } else {
                    outRect.set(smallSpaceHorizontalPx, bigSpaceHorizontalPx, bigSpaceHorizontalPx, 0)
                }
            } else {
                // Other views, such as banners, get no offset.
                outRect.setEmpty()
            }
        }
    }
}
