/*
 * Shows the hot feed as an Epoxy grid of style cards, advertisements, carousels, danchu cards and
 * featured users, built from HotFeedViewModel state by a controller whose models come from
 * HotFeedModelsBuilder. Lifecycle callbacks wire the RecyclerView, run the first fetch once per
 * new instance, refresh stale data, and on pause flush dwell-time and impression tracking. A
 * BehaviorSubject of the banner's collapsed state drives the top-banner colours through
 * BannerViewModel and starts or stops a four-second auto-rotation. Advertisement snaps are paired
 * with the latest snap position to log exposures. Card callbacks go to action classes that receive
 * this fragment and the build parameters.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.VisibilityState
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.asMavericksArgs
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.exoplayer2.upstream.cache.Cache
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType.HOT_FEED
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.event.StyleEvent
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.binding.HotFeedBinding
import com.tortefen.android.analytics2.ClickHotFeedPeriodItem
import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.analytics2.ConsumeStyleCardEvent
import com.tortefen.android.analytics2.SeeStyleFeedEvent
import com.tortefen.android.analytics2.ViewHotFeedCurationComponentKeywordEvent
import com.tortefen.android.analytics2.VisitHotFeed
import com.tortefen.android.feature.feed.OldFeedsFragment
import com.tortefen.android.feature.feed.hot.epoxy.danchucard.DanchuCardViewModel
import com.tortefen.android.feature.feed.hot.epoxy.featuredusers.FeaturedUsersComponentModel
import com.tortefen.android.feature.feed.hot.epoxy.featuredusers.FeaturedUsersHeaderModel
import com.tortefen.android.feature.feed.hot.epoxy.featuredusers.FeaturedUsersItemModel
import com.tortefen.android.feature.feed.hot.advertisement.AdvertisementCarouselModel
import com.tortefen.android.feature.feed.oldhashtag.epoxy.NewStyleCardModelView
import com.tortefen.android.feature.feed.oldhashtag.epoxy.NewStyleCardModelViewModel
import com.tortefen.android.feature.feed.shared.banner.BannerCarousel
import com.tortefen.android.feature.feed.shared.banner.BannerViewModel
import com.tortefen.android.feature.main.InsetsHolder
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.feature.sharer.ShareActivity
import com.tortefen.android.feature.upload.EditQuestionActivity
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.twitter.PrefsHelper
import com.tortefen.android.uicommon.CommentMenuDialog
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.common.Persistable as FeedOption
import com.tortefen.common.VideoPlayStatus
import com.tortefen.common.emptyString
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.common.util.dpToPixel
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.image.ImageSize
import com.tortefen.common.utils.ColorAlphaUtils
import com.tortefen.common.utils.DateUtils
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.Impressions
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.feed.banner.v1.Banner
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.network.model.feed.hot.AdvertisementFlickable
import com.tortefen.network.model.feed.hot.DanchuCard
import com.tortefen.network.model.feed.hot.featured.FeaturedUsers
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoLinkDelegate
import com.tortefen.ui.designsystem.tooltip.Tooltip
import com.tortefen.ui.epoxy.feed.Advertisement1GridStyleModel
import com.tortefen.ui.epoxy.feed.StyleCardModel
import com.tortefen.ui.epoxy.getPosition
import io.reactivex.Observable
import kotlin.jvm.internal.Ref
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.config.FeatureChecker as PreferenceStore
import app.event.EventTracker
import app.event.ImpressionTracker
import app.event.ServiceTracker as StyleShareTracker

/**
 * Implements Dismissible: dismiss scrolls the list back to the top, but only while a view binding
 * exists.
 */
class HotFeedFragment :
    BaseMavericksFragment<HotFeedBinding>(HotFeedBinding::inflate),
    Dismissible {
    /**
     * Gives a 20 dp bottom gap only under StyleCardModel, Advertisement1GridStyleModel and
     * AdvertisementCarouselModel rows. Every other row, including non-Epoxy holders whose model
     * resolves to null, gets an all-zero rect. The dp value is converted once, when the decoration
     * is created.
     */
    private class ItemOffsetDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val bottomOffset: Int = context.dipIntToPixels(20)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val viewHolder = parent.getChildViewHolder(view)
            val model = (viewHolder as? EpoxyViewHolder)?.model
            if (
                model is StyleCardModel ||
                model is Advertisement1GridStyleModel ||
                model is AdvertisementCarouselModel
            ) {
                outRect.set(0, 0, 0, bottomOffset)
            } else {
                outRect.setEmpty()
            }
        }
    }

    /**
     * Becomes true on the first drag and is not reset anywhere in this class. Until then,
     * saveAppDropout records position 0 instead of maxScrolledPosition.
     */
    private var isUserScrolling: Boolean = false
    /**
     * Style id to scroll to once a period switch has refetched. It is consumed 300 ms after the
     * next successful initial fetch and then set back to null.
     */
    internal var pendingScrollTag: String? = null
    /**
     * The guide tooltip currently on screen. It is cleared on pause and on a touch outside its
     * anchor, and it is shifted by tooltipScrollListener so it moves with the list.
     */
    internal var tooltip: Tooltip? = null
    /**
     * Highest component position reported visible through updateMaxScrolledPosition. It only ever
     * grows during the fragment's life.
     */
    private var maxScrolledPosition: Int = 0
    /**
     * Handle to the banner auto-rotation timer. startBannerRotation disposes it before replacing
     * it, so at most one timer is held here.
     */
    private var rotationDisposable: Disposable? = null

    /**
     * Injected dependencies; reading any of them before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoCache: Cache
    lateinit var videoPlayStatus: VideoPlayStatus
    lateinit var preferenceStore: PreferenceStore
    lateinit var eventTracker: EventTracker
    lateinit var torteFenTracker: StyleShareTracker
    lateinit var impressionTracker: ImpressionTracker
    lateinit var sharedPreferenceManager: AppPreferences
    lateinit var appDropoutTracker: AppDropoutTracker
    lateinit var analyticsHelper: RemoteConfigManager

    /**
     * HotFeedViewModel is scoped to this fragment, while UserViewModel is shared with the
     * activity. existingViewModel expects the BannerViewModel to already exist in the activity
     * scope.
     */
    internal val viewModel: HotFeedViewModel by fragmentViewModel()
    private val userViewModel: UserViewModel by activityViewModel()
    private val bannerViewModel: BannerViewModel by existingViewModel()
    /**
     * Attached in setupRecyclerView and detached in onDestroyView. Each resume clears its states
     * and asks for a fresh check.
     */
    private val visibilityTracker = EpoxyVisibilityTracker()

    /**
     * Key used for the dropout tracker's pause, resume and position records, formed as the hot
     * feed screen name followed by "/overall".
     */
    private val overallScreenName: String
        get() = "${HOT_FEED.screenName}/overall"

    /**
     * Created lazily on first use, which is the state restore in onCreate. The span count of 3 set
     * here feeds the GridLayoutManager and the thumbnail grid information.
     */
    private val controller by lazy {
        createController().apply { spanCount = 3 }
    }
    /**
     * Asks for the next page when the last adapter item is visible. The isLoading latch stops
     * onScrolled, which fires for every scroll delta, from calling loadMore again until
     * subscribeViewModel calls reset after a load ends or a new first page arrives.
     */
    private val pagingListener by lazy {
        object : RecyclerView.OnScrollListener() {
            private var isLoading = false

            fun reset() {
                isLoading = false
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
                // For example, with 30 items the latch trips when position 29 is the last visible
                // one. With an empty adapter, findLastVisibleItemPosition returns -1, which equals
                // itemCount - 1, so the condition also holds then.
                if (!isLoading && manager.findLastVisibleItemPosition() == manager.itemCount - 1) {
                    isLoading = true
                    viewModel.loadMore()
                }
            }
        }
    }
    /**
     * One reusable scroller for scrollToModel. Speed is 2 / densityDpi milliseconds per pixel, far
     * faster than LinearSmoothScroller's default of 25 / densityDpi. SNAP_TO_START lands the
     * target item at the top of the list.
     */
    private val smoothScroller by lazy {
        object : LinearSmoothScroller(this@HotFeedFragment.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                2f / displayMetrics.densityDpi

            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
    }
    /**
     * Only records that the user has dragged the list at least once; programmatic scrolls never
     * reach SCROLL_STATE_DRAGGING.
     */
    private val userScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isUserScrolling = true
                }
            }
        }
    }
    /**
     * Subtracts each vertical delta from the tooltip view's translationY. For example, scrolling
     * down by 40 px moves the tooltip up 40 px.
     */
    private val tooltipScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Keeps the tooltip attached to the scrolled content
                tooltip?.tooltipView?.let { it.translationY = it.translationY - dy }
            }
        }
    }

    /**
     * On each ACTION_DOWN while a tooltip exists, it checks the raw touch point against the
     * tooltip anchor's global visible rect. A touch outside the anchor dismisses the tooltip and
     * clears the field. It always returns false, so the RecyclerView still handles every touch.
     */
    private val outsideTouchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN && tooltip != null) {
                val rawX = event.rawX
                val rawY = event.rawY
                val tooltipRect = Rect().apply { tooltip!!.anchor.getGlobalVisibleRect(this) }
                val isTouchEvent = RectF(tooltipRect).contains(rawX, rawY)
                if (!isTouchEvent) {
                    tooltip?.dismiss(true) { tooltip = null }
                }
            }
            return false
        }
    }

    /**
     * Emits (index, keyword) pairs. The onViewCreated subscriber drops consecutive duplicates
     * before tracking.
     */
    private val hashtagFlickingEventSubject = PublishSubject.create<Pair<Int, String>>()
    internal val pendingKeys = mutableListOf<String>()
    /**
     * Maps a style id to (position, entry time in ms). On pause, flushPendingImpressions turns
     * each entry into a dwell-time event and then empties the map.
     */
    internal val pendingImpressions = mutableMapOf<String, Pair<Int, Long>>()
    /**
     * Receives the flickable advertisement component on every carousel snap. On its own it
     * triggers nothing; withLatestFrom pairs each value with flickPositionSubject.
     */
    private val advertisementFlickSubject = PublishSubject.create<AdvertisementFlickable>()
    /**
     * The first value is read as the index of the visible advertisement. It starts at (0, 0, 0) so
     * that withLatestFrom can emit before any scroll.
     */
    private val flickPositionSubject = BehaviorSubject.createDefault(Triple(0, 0, 0))
    /**
     * Latest banner collapsed flag, starting at false. Because it is a BehaviorSubject, new
     * subscribers and onResume re-emissions replay the current value, which reapplies the colours
     * and the rotation state.
     */
    internal val bannerCollapsedSubject = BehaviorSubject.createDefault(false)

    /**
     * The result callback is empty, so the edit outcome is not read here. Only review edits go
     * through this launcher.
     */
    private val editResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    companion object {
        private const val EDIT_STYLE_REQUEST_CODE = 102
        /**
         * Marks a freshly created fragment. onResume runs initialFetch once and then removes the
         * flag. onArgumentsReceived copies the flag across when it rewrites the arguments bundle.
         */
        private const val EXTRA_BOOLEAN_IS_NEW_INSTANCE = "EXTRA_BOOLEAN_IS_NEW_INSTANCE"
        private const val EDIT_BUILDABLE_STYLE_REQUEST_CODE = 103

        /**
         * Takes the first HotFeedPeriod found among options. With null options or no period in the
         * list, it uses REAL_TIME. For example, [someOption, HotFeedPeriod.X] gives X. The
         * new-instance flag is stored in the same bundle as the Mavericks arguments.
         */
        fun newInstance(options: ArrayList<FeedOption>?): HotFeedFragment =
            HotFeedFragment().apply {
                val periodType =
                    options?.firstOrNull { it is HotFeedPeriod } as? HotFeedPeriod ?: HotFeedPeriod.REAL_TIME
                arguments = HotFeedState.Arguments(periodType)
                    .asMavericksArgs()
                    .apply { putBoolean(EXTRA_BOOLEAN_IS_NEW_INSTANCE, true) }
            }
    }

    /**
     * Restores the controller's saved view state before any view is created, so Epoxy can reapply
     * it when models bind.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Records the dropout position before super.onPause while the binding is still usable. Pending
     * dwell-time events are flushed before the impression tracker is flushed. The tooltip is
     * dismissed and dropped, so it is not left attached while paused.
     */
    override fun onPause() {
        controller.requestModelBuild()
        viewModel.clearDisposables()
        saveAppDropout()
        flushPendingImpressions()
        impressionTracker.flush()
        tooltip?.dismiss()
        tooltip = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs only on the first resume after newInstance. Removing the flag keeps later
        // resumes from refetching.
        if (arguments?.getBoolean(EXTRA_BOOLEAN_IS_NEW_INSTANCE) == true) {
            viewModel.initialFetch()
            arguments?.remove(EXTRA_BOOLEAN_IS_NEW_INSTANCE)
        }
        // Only once data has loaded: it refetches if the data is stale and re-emits the collapsed
        // flag, so banner colours and rotation are reapplied. resumeScreen runs whatever the fetch
        // state.
        withState(viewModel) { state ->
            if (state.initialFetchRequest is Success) {
                refreshIfStale()
                if (this.isResumed) {
                    bannerCollapsedSubject.value?.let { bannerCollapsedSubject.onNext(it) }
                }
            }
            appDropoutTracker.resumeScreen(overallScreenName)
        }
        controller.requestModelBuild()
        // Visibility states are wiped so items already on screen count as newly visible. The check
        // runs 300 ms later, after the model build has had time to lay out.
        visibilityTracker.clearVisibilityStates()
        binding.epoxyRecyclerView.postDelayed({ visibilityTracker.requestVisibilityCheck() }, 300)
        trackFeedSortType()
        impressionTracker.flush()
        viewModel.observeEvents()
        // VisitHotFeed reads the parent's currentSubTab before the next statement overwrites it
        // with the hot feed name. The event therefore carries the tab the user came from.
        withState(viewModel) { state ->
            eventTracker.track(
                VisitHotFeed(
                    (parentFragment as? OldFeedsFragment)?.currentSubTab,
                    state.periodType.key
                )
            )
        }
        (parentFragment as? OldFeedsFragment)?.currentSubTab = HOT_FEED.screenName
    }

    /**
     * clearOnScrollListeners removes every scroll listener, including paging, drag and tooltip.
     * setupRecyclerView adds them again on the next view. All of this runs before super while the
     * binding is still valid.
     */
    override fun onDestroyView() {
        binding.epoxyRecyclerView.apply {
            clearOnScrollListeners()
            removeOnItemTouchListener(outsideTouchListener)
        }
        this.controller.cancelPendingModelBuild()
        visibilityTracker.detach(binding.epoxyRecyclerView)
        super.onDestroyView()
    }

    /**
     * Saves the controller's view state next to the fragment's own state, to be restored in
     * onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        controller.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets the top background height to 56 dp in pixels plus the current top window inset,
        // updating whenever the insets change.
        disposeOnDestroyView(
            InsetsHolder.insetsSubject
                .subscribeBy { binding.topBackground.layoutParams.height = binding.topBackground.dpToPixel(56) + it.top }
        )
        // Subscribing replays the current value at once (false at first), so startBannerRotation
        // runs here. setBannerCollapsed returns early because the fragment is not yet resumed.
        disposeOnDestroyView(
            bannerCollapsedSubject
                .subscribeBy { isCollapsed ->
                    setBannerCollapsed(isCollapsed)
                    if (isCollapsed) stopBannerRotation() else startBannerRotation()
                }
        )
        setupRecyclerView()
        subscribeViewModel()
        observeStyleEvents()
        trackFeedSortType()

        // Each period drawer attached as a child gets a callback that tracks the chosen period and
        // switches the view model to it.
        this.childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is HotFeedPeriodDrawer) {
                fragment.onPeriodSelected = { periodType ->
                    eventTracker.track(ClickHotFeedPeriodItem(periodType.key))
                    viewModel.setPeriod(periodType)
                }
            }
        }
        // Only a change of index or keyword is tracked; a repeat of the same pair in a row is
        // ignored.
        disposeOnDestroyView(
            hashtagFlickingEventSubject.distinctUntilChanged().subscribeBy {
                this.eventTracker.track(ViewHotFeedCurationComponentKeywordEvent(it.first, it.second))
            }
        )
        // withLatestFrom emits only when a carousel is pushed, reading the latest position.
        // flickPositionSubject starts at (0, 0, 0), so the first carousel emission logs the first
        // advertisement straight away. onSnap pushes the position before the carousel, so each
        // snap emits once with the new position. A position outside the list logs nothing.
        disposeOnDestroyView(
            advertisementFlickSubject
                .withLatestFrom(
                    flickPositionSubject,
                    BiFunction { advertisementFlickable: AdvertisementFlickable, scrollPosition: Triple<Int, Int, Int> ->
                        Pair(advertisementFlickable, scrollPosition)
                    }
                )
                .subscribeBy { (data, scrollPosition) ->
                    data.advertisements?.getOrNull(scrollPosition.first)
                        ?.advertisementId
                        ?.also {
                            // Logs an exposure for the advertisement at the snapped real index.
                            // Advertisements with a null id are skipped.
                            impressionTracker.postEventWithDetail(
                                Impressions.AdvertisementExposureEvent::class.java,
                                it,
                                HOT_FEED.screenName
                            )
                        }
                }
        )
    }

    /**
     * Mavericks calls this on state changes; it only requests a new model build from the
     * RecyclerView.
     */
    override fun invalidate() {
        binding.epoxyRecyclerView.requestModelBuild()
    }

    override fun dismiss() {
        if (hasBinding()) {
            scrollRecyclerToTop()
        }
    }

    /**
     * Any other argument type is ignored. The bundle is replaced by the new arguments, but the
     * new-instance flag keeps its previous value. With a target style in the current period, the
     * list scrolls now. With a different period, the id is parked in pendingScrollTag and the
     * period switch triggers a refetch. A blank or null id only sets the period. A null period
     * falls back to REAL_TIME.
     */
    override fun onArgumentsReceived(arguments: Parcelable) {
        if (arguments !is HotFeedState.Arguments) return
        this.arguments?.apply {
            val isNewInstance = getBoolean(EXTRA_BOOLEAN_IS_NEW_INSTANCE)
            clear()
            putAll(arguments.asMavericksArgs())
            putBoolean(EXTRA_BOOLEAN_IS_NEW_INSTANCE, isNewInstance)
        }
        val periodType = arguments.periodType ?: HotFeedPeriod.REAL_TIME
        val targetStyleId = arguments.targetStyleId
        if (!targetStyleId.isNullOrBlank()) {
            withState(viewModel) { state ->
                if (state.periodType == periodType) {
                    scrollToModel(targetStyleId)
                } else {
                    pendingScrollTag = targetStyleId
                    viewModel.setPeriod(periodType)
                }
            }
        } else {
            viewModel.setPeriod(periodType)
        }
    }

    /**
     * The controller passes both view models' state to HotFeedModelsBuilder, which receives this
     * fragment.
     */
    private fun createController(): MvRxEpoxyController =
        simpleController(viewModel, userViewModel, HotFeedModelsBuilder(this))

    /**
     * Pull-to-refresh forces initialFetch(true) and re-tracks the sort type. Item animations are
     * turned off. The grid uses the controller's span lookup. The decoration is added only when
     * none exists, so a second call on the same view does not double the gap.
     */
    private fun setupRecyclerView() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.initialFetch(true)
            trackFeedSortType()
        }
        binding.epoxyRecyclerView.apply {
            itemAnimator = null
            layoutManager = GridLayoutManager(
                context,
                this@HotFeedFragment.controller.spanCount
            ).also {
                it.spanSizeLookup = this@HotFeedFragment.controller.spanSizeLookup
            }
            setController(this@HotFeedFragment.controller)
            if (itemDecorationCount == 0) {
                addItemDecoration(ItemOffsetDecoration(context))
            }
            addOnScrollListener(pagingListener)
            addOnScrollListener(userScrollListener)
            addOnScrollListener(tooltipScrollListener)
            visibilityTracker.attach(this)
            addOnItemTouchListener(outsideTouchListener)
        }
        binding.retryGuideView.onRetry = {
            viewModel.initialFetch()
        }
    }

    /**
     * Each onEach uses UniqueOnly with its own id, so a given value is not delivered again after
     * the view is recreated.
     */
    private fun subscribeViewModel() {
        viewModel.onEach(HotFeedState::initialFetchRequest, UniqueOnly("initial_fetch")) { initialFetchRequest ->
            val isFailed = initialFetchRequest is Fail
            binding.epoxyRecyclerView.isVisible = !isFailed
            binding.retryGuideView.isVisible = isFailed
            if (initialFetchRequest is Success) {
                binding.refreshLayout.isRefreshing = false
                // A new first page unlocks paging and stores the fetch time that refreshIfStale
                // compares against.
                pagingListener.reset()
                PrefsHelper.updateHotFeedFetchedAt()
                // The parked scroll waits 300 ms so the new models are built before the position
                // lookup, then the tag is cleared.
                if (!pendingScrollTag.isNullOrBlank()) {
                    binding.epoxyRecyclerView.postDelayed({
                        scrollToModel(pendingScrollTag)
                        pendingScrollTag = null
                    }, 300L)
                }
                // Reapplies banner colours for the freshly loaded banners using the current
                // collapsed flag.
                setBannerCollapsed(bannerCollapsedSubject.value ?: false)
            } else if (isFailed) {
                binding.refreshLayout.isRefreshing = false
            }
        }
        // Any result other than Loading, whether success, failure or uninitialized, lets the
        // paging listener fire again.
        viewModel.onEach(HotFeedState::loadMoreFetchRequest, UniqueOnly("load_more")) { loadMoreFetchRequest ->
            if (loadMoreFetchRequest !is Loading) {
                pagingListener.reset()
            }
        }
        // A new top banner position changes the colours, so they are recomputed with the current
        // collapsed flag.
        viewModel.onEach(HotFeedState::currentTopBannerPosition, UniqueOnly("currentTopBannerPosition")) {
            val collapsed = bannerCollapsedSubject.value ?: false
            setBannerCollapsed(collapsed)
        }
    }

    /**
     * A collection update anywhere in the app rebuilds models on the main thread. The subscription
     * ends with the view.
     */
    private fun observeStyleEvents() {
        val disposable = StyleEvent.stream
            .ofType<StyleEvent.StyleCollectionUpdated>()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { controller.requestModelBuild() }
        disposeOnDestroyView(disposable)
    }

    /**
     * Does nothing unless resumed. BLOG maps to "blog", THUMBNAIL to "thumbnail", and any other
     * view mode to emptyString().
     */
    internal fun trackFeedSortType() {
        if (!this.isResumed) return
        withState(viewModel) {
            val feedType = when (it.viewMode) {
                ThumbnailType.BLOG -> "blog"
                ThumbnailType.THUMBNAIL -> "thumbnail"
                else -> emptyString()
            }
            eventTracker.track(SeeStyleFeedEvent(feedType))
        }
    }

    /**
     * Events are sent only for stays of at least 500 ms. For example, entering at 10,000 and
     * leaving at 10,700 sends 700, while a 400 ms stay sends nothing. Column type and "overall"
     * are fixed, and the period comes from current state.
     */
    internal fun trackDwellTime(enterTime: Long, styleId: String, position: Int) {
        val dwellTime = System.currentTimeMillis() - enterTime
        if (dwellTime >= 500) {
            withState(viewModel) {
                eventTracker.track(
                    ConsumeStyleCardEvent(
                        FeedColumnType.ONE_COLUMN,
                        styleId,
                        HOT_FEED.screenName,
                        dwellTime.toInt(),
                        position,
                        "overall",
                        it.periodType.key
                    )
                )
            }
        }
    }

    /**
     * Every pending entry is sent as a dwell-time event using its stored position and entry time.
     * The map is then emptied, so the next visit starts timing fresh.
     */
    private fun flushPendingImpressions() {
        pendingImpressions.forEach { (key, _) ->
            pendingImpressions[key]?.let { (position, enterTime) ->
                trackDwellTime(enterTime, key, position)
            }
        }
        pendingImpressions.clear()
    }

    /**
     * Pauses the overall screen timer and records the furthest position (0 if the user never
     * dragged) and the current vertical scroll offset.
     */
    private fun saveAppDropout() {
        val screenName = overallScreenName
        appDropoutTracker.pauseScreen(screenName)
        appDropoutTracker.recordScreenPosition(screenName, if (isUserScrolling) maxScrolledPosition else 0)
        appDropoutTracker.recordScrollY(screenName, binding.epoxyRecyclerView.computeVerticalScrollOffset())
    }

    /**
     * Relies on an exact view tree: the item with model id "top banner item group" must be a
     * ConstraintLayout whose child at index 1 is a CardView holding a BannerCarousel first. If the
     * item is not laid out, the result is null. The two later casts are unchecked and throw
     * ClassCastException if the layout differs.
     */
    private fun findTopBannerCarousel(): BannerCarousel? =
        binding.epoxyRecyclerView.getPosition("top banner item group")?.let { position ->
            val layoutManager = binding.epoxyRecyclerView.layoutManager as GridLayoutManager
            val itemGroup = layoutManager.findViewByPosition(position) as? ConstraintLayout ?: return@let null
            val cardView = itemGroup.getChildAt(1) as CardView
            cardView.getChildAt(0) as BannerCarousel
        }

    /**
     * Nothing rotates with one banner or none. Otherwise any previous timer is disposed and a new
     * one ticks every 4 s on the main thread. It is also registered to end with the view.
     */
    internal fun startBannerRotation() {
        withState(viewModel) { state ->
            if (state.topBanners.size <= 1) return@withState
            rotationDisposable?.dispose()
            rotationDisposable = disposeOnDestroyView(
                Observable.interval(4L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy {
                        // A tick in which the carousel is not on screen is skipped without
                        // changing any state.
                        findTopBannerCarousel()?.let { carousel ->
                            val currentPosition = carousel.currentPosition
                            // Advances by one, and falls back to 0 when the position is unknown or
                            // already Int.MAX_VALUE, so the +1 can never overflow. The view model
                            // is given carousel.getRealPosition(nextPosition) rather than the raw
                            // carousel position.
                            val nextPosition =
                                if (currentPosition != null && currentPosition != Int.MAX_VALUE) currentPosition + 1 else 0
                            // The position is stored on the carousel before scrolling, so the next
                            // tick advances from the value just set. For example, at 7 it moves to
                            // 8.
                            carousel.currentPosition = nextPosition
                            carousel.scrollToPosition(nextPosition)
                            viewModel.setSelectedPosition(carousel.getRealPosition(nextPosition))
                        }
                    }
            )
        }
    }

    /**
     * Disposing an already disposed or null handle does nothing, so this is harmless when no
     * rotation is running.
     */
    private fun stopBannerRotation() {
        rotationDisposable?.dispose()
    }

    /**
     * Returns early unless resumed, so onResume's re-emission is what applies colours after a
     * return. An expanded state with a banner at the current position uses that banner's
     * background, its text colour at 70% alpha, the full text colour and the text colour at 30%
     * alpha. Otherwise it uses white and gray resources with no gradient, passing collapsed as
     * true when no banner exists.
     */
    private fun setBannerCollapsed(isCollapsed: Boolean) {
        if (!this.isResumed) return
        withState(viewModel) { state ->
            val banner: Banner? = state.topBanners.getOrNull(state.currentTopBannerPosition)
            if (banner != null && !isCollapsed) {
                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException on text it cannot parse.
                val barTextColor = Color.parseColor(banner.textColor)
                bannerViewModel.update(
                    Color.parseColor(banner.backgroundColor),
                    ColorAlphaUtils.withAlpha(barTextColor, 0.7f),
                    barTextColor,
                    ColorAlphaUtils.withAlpha(barTextColor, 0.3f),
                    isCollapsed
                )
            } else {
                // Without an attached context the update is skipped, because the gray resources
                // cannot be resolved.
                val context = context ?: return@withState
                bannerViewModel.update(
                    Color.WHITE,
                    ContextCompat.getColor(context, R.color.gray_60),
                    ContextCompat.getColor(context, R.color.gray_100),
                    ContextCompat.getColor(context, R.color.gray_10),
                    banner == null || isCollapsed,
                    showGradient = false
                )
            }
        }
    }

    /**
     * Returns without scrolling for a null id, a missing binding, or an id that is not among the
     * current models.
     */
    internal fun scrollToModel(modelId: String?) {
        if (modelId == null) return
        if (!hasBinding()) return
        val position = binding.epoxyRecyclerView.getPosition(modelId) ?: return
        smoothScroller.targetPosition = position
        binding.epoxyRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun scrollRecyclerToTop() {
        binding.epoxyRecyclerView.scrollToPosition(0)
    }

    /**
     * Keeps the highest position only; for example, seeing 12 after 15 leaves 15.
     */
    internal fun updateMaxScrolledPosition(position: Int) {
        if (position > maxScrolledPosition) {
            maxScrolledPosition = position
        }
    }

    internal fun isQuestion(style: BaseStyle) =
        style.styleType == BaseContent.ContentType.QUESTION

    /**
     * True for a question with at least one non-default picture. A null picture list yields false
     * here.
     */
    private fun isQnaWithImage(style: BaseStyle) =
        isQuestion(style) && style.pictures?.any { !it.isDefault } == true

    /**
     * True for a question whose pictures are all default or absent. A null list counts as true,
     * and so does an empty list, since all returns true on it.
     */
    private fun isQnaWithoutImage(style: BaseStyle) =
        isQuestion(style) && style.pictures?.all { it.isDefault } ?: true

    /**
     * Walks the component map in iteration order. Positions greater than recentPosition are
     * skipped, and each remaining component is built as a BLOG card or a THUMBNAIL card. Any other
     * thumbnail type adds nothing.
     */
    internal fun buildCards(
        controller: EpoxyController,
        context: Context,
        author: User?,
        components: Map<Int, HotFeedComponent>?,
        recentPosition: Int,
        thumbnailType: ThumbnailType,
        showNumber: Boolean,
        showCommentCount: Boolean
    ) {
        // Index of the second style card, where the share tooltip is shown
        var hasFirstStyle = false
        // The index is counted over map entries, not taken from map keys. For example, entries ad,
        // style, ad, style give 3. With fewer than two styles, indexOfFirst returns -1, and it is
        // null when components is null.
        val tooltipIndex = components?.asSequence()?.indexOfFirst {
            if (it.value !is BaseStyle) return@indexOfFirst false
            if (hasFirstStyle) return@indexOfFirst true
            hasFirstStyle = true
            false
        }
        // Only thumbnail style cards consume this counter, and only when showCommentCount is true,
        // so ranks run 1, 2, 3 over those cards.
        var rank = 1
        components?.forEach { (position, component) ->
            if (recentPosition < position) return@forEach
            when (thumbnailType) {
                ThumbnailType.BLOG -> when (component) {
                    is BaseStyle -> {
                        // Each callback gets a new action object built with the same build
                        // arguments and its own fresh Ref.ObjectRef, so no callback shares a ref
                        // with another.
                        StyleCardModel.Builder().apply {
                            style(component)
                            currentUser(author)
                            videoCache(this@HotFeedFragment.videoCache)
                            videoPlayStatus(this@HotFeedFragment.videoPlayStatus)
                            outroAction(
                                VideoLinkDelegate(R.drawable.ic_outro_share_android, R.string.share,
                                    ShareStyleAction(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            )
                            videoActionListener(StyleVideoListener(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Integer>(), tooltipIndex, showNumber))
                            commentListener(HotFeedCommentActionListener(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            // The share tooltip appears on one card only. That card must sit at
                            // tooltipIndex, state.isReadyForCollectGuideTooltipVisible (passed in as showNumber) must
                            // be true, and the preference must not yet record the tooltip as
                            // shown.
                            showGuide(
                                tooltipIndex != null && position == tooltipIndex && showNumber &&
                                    !sharedPreferenceManager.isStyleCardGuideShown()
                            )
                            // Swiping through a card's media counts as reaching that card's
                            // position.
                            onMediaPageChanged { updateMaxScrolledPosition(position) }
                            onUserClick(UserProfileOpenAction(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            onMoreClick { showStyleMenu(context, author, component) }
                            onContentClick(QuestionOrStyleClickAction(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            onMediaClick(HotFeedMediaClickAction(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Integer>(), tooltipIndex, showNumber))
                            onItemTagClick(ItemTagDrawerShower(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Integer>(), tooltipIndex, showNumber))
                            onGoodsClick(StyleClickAction(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            onOutlinkClick { outlink -> OutlinkClickAction(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber)(outlink.landingUrl.orEmpty()) }
                            onDescriptionClick(QuestionOrStyleClickAction(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            onHashtagClick(HotFeedHashtagClickHandler(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            onLikeClick(HotFeedStyleClickAction(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            onCommentClick(HotFeedCommentOpenAction(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            onShareClick(HotFeedStyleOpenAction(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            onCollectClick(CollectionSelectAction(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            onLikeCountClick(LikesDialogAction(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            onCommentCountClick(CommentDetailAction(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            onViewCountClick(TooltipClickAction(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            onVisibilityChanged(ExposureTracker(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            onGoodsImpression(StyleClickAction2(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                        }.build(context).addTo(controller)
                    }
                    is AdvertisementFlickable -> {
                        // A null or empty advertisement list adds no model.
                        val advertisements = component.advertisements
                        if (!advertisements.isNullOrEmpty()) {
                            AdvertisementCarouselModel().apply {
                                // The id includes every advertisement id, so a change in the set
                                // of advertisements produces a different model id.
                                id(
                                    "advertisement flickable",
                                    advertisements.joinToString { it.advertisementId.orEmpty() }
                                )
                                onSnap { realIndex, offset, rawPosition ->
                                    flickPositionSubject.onNext(Triple(realIndex, offset, rawPosition))
                                    advertisementFlickSubject.onNext(component)
                                }
                                // Picks the smallest width/height ratio among the advertisements
                                // and applies it to every page. For example, "4:5" (0.8) wins over
                                // "1:1" (1.0). A value that does not split into two parts counts
                                // as 1. A part that is not a number makes toFloat throw
                                // NumberFormatException.
                                val mediaRatio = advertisements.minByOrNull { advertisement ->
                                    val ratio = advertisement.calculatedFirstMediaRatio.split(":")
                                    if (ratio.size == 2) ratio.first().toFloat() / ratio[1].toFloat() else 1f
                                }?.calculatedFirstMediaRatio ?: "1:1"
                                models(
                                    advertisements.map { advertisement ->
                                        Advertisement1GridStyleModel()
                                            .ids("advertisement flickable", advertisement.advertisementId)
                                            .advertisement(advertisement)
                                            .mediaRatio(mediaRatio)
                                            .videoCache(this@HotFeedFragment.videoCache)
                                            .videoLinkDelegate(
                                                VideoLinkDelegate(R.drawable.ic_outro_share_android, R.string.share,
                                                    AdvertisementClickAction2(advertisement, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, kotlin.jvm.internal.Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                                            )
                                            .videoPlayStatus(this@HotFeedFragment.videoPlayStatus)
                                            .onClick(HotFeedAdClickHandler(advertisement, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, kotlin.jvm.internal.Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                                    }
                                )
                                // Reports the carousel position once the carousel is fully
                                // visible.
                                onVisibilityStateChanged { _, _, visibilityState ->
                                    if (visibilityState == VisibilityState.VISIBLE) {
                                        updateMaxScrolledPosition(position)
                                    }
                                }
                                controller.add(this)
                            }
                        }
                    }
                    is Advertisement -> {
                        // Single advertisement card. The callback passed to clickListener receives
                        // a visibility state, and on VISIBLE with a non-null id it posts an
                        // exposure event.
                        Advertisement1GridStyleModel().apply {
                            id("advertisement", component.advertisementId)
                            advertisement(component)
                            mediaRatio(component.calculatedFirstMediaRatio)
                            videoCache(this@HotFeedFragment.videoCache)
                            videoLinkDelegate(
                                VideoLinkDelegate(R.drawable.ic_outro_share_android, R.string.share,
                                    AdvertisementClickAction2(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, kotlin.jvm.internal.Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            )
                            videoPlayStatus(this@HotFeedFragment.videoPlayStatus)
                            onClick(HotFeedAdClickHandler(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, kotlin.jvm.internal.Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            clickListener { _, _, visibilityState ->
                                val advertisementId = component.advertisementId
                                if (visibilityState == VisibilityState.VISIBLE && advertisementId != null) {
                                    impressionTracker.postEventWithDetail(
                                        Impressions.AdvertisementExposureEvent::class.java,
                                        advertisementId,
                                        HOT_FEED.screenName
                                    )
                                }
                            }
                            controller.add(this)
                        }
                    }
                    is DanchuCard -> {
                        // The model id, the bottom margin and the claim call all use the card's
                        // own position field, not the map key. An amount of 50 is shown as "+50".
                        DanchuCardViewModel().apply {
                            id("danchu card", component.position.toString())
                            setBottomMargin(context.dipIntToPixels(20))
                            setBackgroundColor(component.backgroundColor)
                            setAmount("+${component.amount}")
                            setState(component.state)
                            setOnClickDanchuButton { viewModel.claimDanchuCard(component.position) }
                            setOnVisibilityChangedListener { _, _, visibilityState ->
                                if (visibilityState == VisibilityState.VISIBLE) {
                                    updateMaxScrolledPosition(position)
                                }
                            }
                            controller.add(this)
                        }
                    }
                    is FeaturedUsers -> {
                        // Nothing is added for an empty or null user list. The ids of the first
                        // three users are joined with the default ", " separator to form the
                        // header and component ids. Each item id concatenates the user id and the
                        // joined tags; a null id appears as the text "null".
                        val users = component.data
                        if (!users.isNullOrEmpty()) {
                            val userIds = users.take(3).mapNotNull { it.user?.id }.joinToString()
                            val models = listOf(
                                FeaturedUsersHeaderModel().ids("featured users header", userIds),
                                CarouselModel_()
                                    .hasFixedSize(true)
                                    .padding(Carousel.Padding.dp(16, 0, 16, 20, 16))
                                    .models(
                                        users.map { featuredUser ->
                                            FeaturedUsersItemModel()
                                                .ids(
                                                    "featured users item",
                                                    featuredUser.user?.id + featuredUser.tags?.joinToString()
                                                )
                                                .setProfileUrl(
                                                    featuredUser.user?.profilePicture
                                                        ?.getResizedRatioUrl(ImageSize.S_320.pixelSize)
                                                )
                                                .setNickname(featuredUser.user?.nickname)
                                                .setTags(featuredUser.tags?.fold(emptyString()) { tags, tag -> tags + tag })
                                                .setOnClick(FeaturedUserClickListener(featuredUser, this@HotFeedFragment, controller, position,
                                                    thumbnailType, context, author, showCommentCount, kotlin.jvm.internal.Ref.ObjectRef<Any>(), null, false))
                                        }
                                    )
                            )
                            FeaturedUsersComponentModel(models).apply {
                                id("featured users", userIds)
                                setVisibilityStateChangedListener { _, _, visibilityState ->
                                    if (visibilityState == VisibilityState.VISIBLE) {
                                        updateMaxScrolledPosition(position)
                                    }
                                }
                                controller.add(this)
                            }
                        }
                    }
                }
                // The first matching case wins: question with image, question without image, any
                // video, any goods, more than one non-default picture, otherwise NONE. For
                // example, a non-question style with a video and goods becomes VIDEO.
                ThumbnailType.THUMBNAIL -> when (component) {
                    is BaseStyle -> {
                        val cardType = when {
                            isQnaWithImage(component) -> NewStyleCardModelView.CardType.QNA_WITH_IMAGE
                            isQnaWithoutImage(component) -> NewStyleCardModelView.CardType.QNA_WITHOUT_IMAGE
                            (component.videos?.size ?: 0) > 0 -> NewStyleCardModelView.CardType.VIDEO
                            component.goodsCount > 0 -> NewStyleCardModelView.CardType.PRODUCT
                            (component.pictures?.count { !it.isDefault } ?: 0) > 1 ->
                                NewStyleCardModelView.CardType.MULTIPLE_IMAGE
                            else -> NewStyleCardModelView.CardType.NONE
                        }
                        NewStyleCardModelViewModel().apply {
                            id("thumbnail style", component.id)
                            // Sizes the image for one cell of a grid with the controller's span
                            // count, which is 3.
                            setImageViewSize(NewStyleCardModelView.GridInformation(controller.spanCount, 1))
                            // Loads the first non-default picture at S_480 square. With none, null
                            // is passed.
                            loadStyleImage(
                                component.pictures?.firstOrNull { !it.isDefault }?.let {
                                    val thumbnailSize = ImageSize.S_480
                                    it.getResizeUrl(thumbnailSize.pixelSize, thumbnailSize.pixelSize)
                                }
                            )
                            setIndicatorWithCardType(cardType)
                            if (isQuestion(component)) {
                                setQnaTitle(component.description)
                                setQnaStyle(cardType)
                            }
                            // Ranks show only when showCommentCount is set, and stop after 100.
                            // The post-increment gives the first such card rank 1.
                            if (showCommentCount && rank <= 100) {
                                setRanking(rank++)
                            }
                            setOnClickListener { QuestionOrStyleClickAction(component, position, this@HotFeedFragment, controller, recentPosition, thumbnailType, context, author, showCommentCount, kotlin.jvm.internal.Ref.ObjectRef<Any>(), tooltipIndex, showNumber)() }
                            setOnVisibilityStateChangedListener { _, _, visibilityState ->
                                if (visibilityState == VisibilityState.VISIBLE) {
                                    updateMaxScrolledPosition(position)
                                }
                            }
                            controller.add(this)
                        }
                    }
                    is AdvertisementFlickable -> {
                        // In thumbnail mode a flickable component shows only its first
                        // advertisement. An empty or null list adds nothing.
                        component.advertisements?.firstOrNull()?.let { advertisement ->
                            val cardType = if ((advertisement.videos?.size ?: 0) > 0) {
                                NewStyleCardModelView.CardType.VIDEO
                            } else if ((advertisement.pictures?.size ?: 0) > 1) {
                                NewStyleCardModelView.CardType.MULTIPLE_IMAGE
                            } else {
                                NewStyleCardModelView.CardType.NONE
                            }
                            val videos = advertisement.videos
                            NewStyleCardModelViewModel().apply {
                                id("thumbnail advertisement flickable", advertisement.advertisementId)
                                setImageViewSize(NewStyleCardModelView.GridInformation(controller.spanCount, 1))
                                // The image comes from the first video's first thumbnail when
                                // videos exist, otherwise from the first picture. Either can end
                                // up null.
                                loadStyleImage(
                                    if (!videos.isNullOrEmpty()) {
                                        videos.first().thumbnails?.firstOrNull()?.let {
                                            val thumbnailSize = ImageSize.S_480
                                            it.getResizeUrl(thumbnailSize.pixelSize, thumbnailSize.pixelSize)
                                        }
                                    } else {
                                        advertisement.pictures?.firstOrNull()?.let {
                                            val thumbnailSize = ImageSize.S_480
                                            it.getResizeUrl(thumbnailSize.pixelSize, thumbnailSize.pixelSize)
                                        }
                                    }
                                )
                                setIndicatorWithCardType(cardType)
                                setOnClickListener(AdvertisementCopyClickListener(advertisement, videos, cardType, this@HotFeedFragment, controller, position, thumbnailType, context, author, showCommentCount, kotlin.jvm.internal.Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                                setOnVisibilityStateChangedListener { _, _, visibilityState ->
                                    if (visibilityState == VisibilityState.VISIBLE) {
                                        updateMaxScrolledPosition(position)
                                    }
                                }
                                controller.add(this)
                            }
                        }
                    }
                    is Advertisement -> {
                        // Same card-type rules as the flickable case, applied to a single
                        // advertisement.
                        val cardType = if ((component.videos?.size ?: 0) > 0) {
                            NewStyleCardModelView.CardType.VIDEO
                        } else if ((component.pictures?.size ?: 0) > 1) {
                            NewStyleCardModelView.CardType.MULTIPLE_IMAGE
                        } else {
                            NewStyleCardModelView.CardType.NONE
                        }
                        val videos = component.videos
                        NewStyleCardModelViewModel().apply {
                            id("thumbnail advertisement", component.advertisementId)
                            setImageViewSize(NewStyleCardModelView.GridInformation(controller.spanCount, 1))
                            loadStyleImage(
                                if (!videos.isNullOrEmpty()) {
                                    videos.first().thumbnails?.firstOrNull()?.let {
                                        val thumbnailSize = ImageSize.S_480
                                        it.getResizeUrl(thumbnailSize.pixelSize, thumbnailSize.pixelSize)
                                    }
                                } else {
                                    component.pictures?.firstOrNull()?.let {
                                        val thumbnailSize = ImageSize.S_480
                                        it.getResizeUrl(thumbnailSize.pixelSize, thumbnailSize.pixelSize)
                                    }
                                }
                            )
                            setIndicatorWithCardType(cardType)
                            setOnClickListener(ComponentAdvertisementCopyClickListener(component, videos, cardType, this@HotFeedFragment, controller, position, thumbnailType, context, author, showCommentCount, kotlin.jvm.internal.Ref.ObjectRef<Any>(), tooltipIndex, showNumber))
                            setOnVisibilityStateChangedListener { _, _, visibilityState ->
                                if (visibilityState == VisibilityState.VISIBLE) {
                                    updateMaxScrolledPosition(position)
                                }
                            }
                            controller.add(this)
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * The dialog receives the style, comment and author ids plus the screen name. Deleting asks
     * the view model to remove the comment and then closes the dialog. The copy text is the styled
     * comment rendered relative to the current user and the style's author.
     */
    internal fun showCommentMenu(
        context: Context,
        author: User?,
        style: BaseStyle,
        comment: Comment
    ) {
        val commentMenuDialog = CommentMenuDialog().apply {
            val args = Bundle().apply {
                putString("style_id", style.id)
                putString("comment_id", comment.id)
                putString("author_id", comment.authorId)
                putString("style_author_id", style.author.id.toString())
                putString("CURRENT_SCREEN", HOT_FEED.screenName)
            }
            arguments = args
            setDeleteListener {
                viewModel.deleteComment(style.id, comment.id)
                dismiss()
            }
            setCopyText(
                comment.getStyledComment(
                    author?.id,
                    style.author.id,
                    context.getString(R.string.and_n_others_mentioned)
                ).toString()
            )
        }
        commentMenuDialog.show(
            this@HotFeedFragment.childFragmentManager, "TAG_COMMENT_OVERFLOW_MENU_DIALOG"
        )
    }

    /**
     * Opens the style overflow menu. Delete and like changes go to the view model, and copying the
     * link tracks an "url_copy" share event.
     */
    private fun showStyleMenu(c: Context, d: User?, b: BaseStyle) {
        StyleMenuDialogFragment().apply {
            setListener(object : StyleMenuDialogFragment.StyleMenuListener {
                override fun onDeleted(styleId: Int) {
                    viewModel.deleteStyle(b.id)
                }
                override fun onFlagChanged(flag: Boolean) {
                    viewModel.setStyleLiked(b.id, flag)
                }
                override fun onLinkCopied() {
                    val event = ClickShareStyleMenuItem(
                        styleId = b.id,
                        currentScreen = HOT_FEED.screenName,
                        item = "url_copy"
                    )
                    eventTracker.track(event)
                }
                // Returning true tells the dialog the share was handled, after shareStyle has
                // already opened the share screen.
                override fun isShareOverridden(): Boolean {
                    this@HotFeedFragment.shareStyle(c, b)
                    return true
                }
                // openEditor silently does nothing unless the current user is the author or an
                // admin.
                override fun onEdit() {
                    openEditor(d, b)
                }
                override fun onUncollected(collectionId: Int) {
                }
            })
            val args = Bundle().apply {
                putString("peramlink", b.permalink)
                putString("CURRENT_SCREEN", HOT_FEED.screenName)
                putString("collection_id", b.relatedCollectionId)
                putString("collection_author_id", b.relatedCollectionAuthorId)
                putString("style_id", b.id)
                putString("style_author_id", b.author.id.toString())
            }
            arguments = args
        }.show(this@HotFeedFragment.childFragmentManager, "TAG_OVERFLOW_MENU_DIALOG")
    }

    /**
     * The share address is the remote landing base, or a built-in base when none is set, followed
     * by "/styles/<id>". For example, id 42 adds "/styles/42". The thumbnail is the first Picture
     * in the media at S_320, or emptyString() when there is none. The description has its
     * whitespace condensed, and a "share" event is tracked afterwards.
     */
    internal fun shareStyle(context: Context, style: BaseStyle) {
        val styleUrl = TorteFenApp.getInstance().remoteUrls?.webShareLandingUrl ?: "https://www.share-host.example/share"
        val shareUrl = "$styleUrl/styles/${style.id}"

        val thumbnailUrl = style.media?.list
            ?.filterIsInstance<Picture>()
            ?.firstOrNull()
            ?.let {
                val thumbnailSize = ImageSize.S_320
                it.getResizeUrl(thumbnailSize.pixelSize, thumbnailSize.pixelSize)
            }
            ?: emptyString()
        val description = style.description?.condenseWhitespace() ?: emptyString()
        val screenName = HOT_FEED

        ShareActivity.start(
            context,
            style.permalink,
            shareUrl,
            thumbnailUrl,
            description,
            itemId = style.id,
            screenName = screenName.screenName
        )

        val event = ClickShareStyleMenuItem(style.id, screenName.screenName, null, "share")
        eventTracker.track(event)
    }

    /**
     * Editing requires the current user to be the style's author or an admin. Reviews open through
     * the result launcher with the id converted to Int, which throws NumberFormatException for a
     * non-numeric id. Questions and other styles start their editors with separate request codes.
     */
    private fun openEditor(user: User?, style: BaseStyle) {
        val likeEditable = user?.id == style.author.id || user?.admin == true
        if (!likeEditable) {
            return
        }
        when (style.styleType) {
            BaseContent.ContentType.REVIEW -> {
                editResultLauncher.launch(
                    ReviewEditorActivity.updateByReviewIdIntent(
                        requireContext(),
                        style.id.toInt(),
                        previousScreen = HOT_FEED.screenName
                    )
                )
            }
            BaseContent.ContentType.QUESTION -> {
                EditQuestionActivity.startForResult(
                    requireActivity(),
                    style,
                    HOT_FEED.screenName,
                    EDIT_BUILDABLE_STYLE_REQUEST_CODE
                )
            }
            else -> {
                EditStyleActivity.startForResult(
                    requireActivity(),
                    style,
                    style.item,
                    style.brands,
                    style.partnership,
                    HOT_FEED.screenName,
                    EDIT_STYLE_REQUEST_CODE
                )
            }
        }
    }

    /**
     * Forces a refetch when the last successful fetch is at least 1,800,000 ms (30 minutes) old.
     * For example, a fetch at 10:00 refreshes on a resume at 10:31 but not at 10:20.
     */
    private fun refreshIfStale() {
        val lastFetchedAt = PrefsHelper.getHotFeedFetchedAt(context)
        if (DateUtils.getCurrentMillis() - lastFetchedAt >= 1800000) {
            viewModel.initialFetch(true)
        }
    }
}
