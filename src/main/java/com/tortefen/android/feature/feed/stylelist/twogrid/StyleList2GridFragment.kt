/*
 * Shows a two-column grid of style cards and logs how users view them. onViewCreated sets up the
 * toolbar and the Epoxy RecyclerView, then subscribes to fetch state. The grid uses the
 * controller's span count and lookup, a Glide preloader, card spacing and an endless scroll
 * listener. The lazily built controller turns viewModel and userViewModel state into models
 * through StyleListModelBuilder, and invalidate asks it to rebuild. Card dwell times wait in
 * pendingScrollLogs until onPause sends them as ConsumeStyleCardEvent, and internal helpers open
 * menus, drawers, comments or the editor for one style.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureChecker
import app.event.EventTracker
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.glidePreloader
import com.airbnb.epoxy.preload.ViewMetadata
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.binding.StyleList2GridBinding
import com.tortefen.android.analytics2.ConsumeStyleCardEvent
import com.tortefen.android.analytics2.SeeNewFeed
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.util.dipToPxInt
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37Style
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel

class StyleList2GridFragment : BaseMavericksFragment<StyleList2GridBinding>(StyleList2GridBinding::inflate) {
    /**
     * Must be assigned before the view is set up, because the scroll listener, the preloader error
     * callback and trackScrollEvent all read it, and reading a lateinit property earlier throws.
     */
    lateinit var eventTracker: EventTracker
    lateinit var eventLogger: FeatureChecker

    /**
     * This variable to represent the maximum index of the style items the user has seen.
     */
    private var maxVisibleIndex = 0

    internal val arguments: StyleList2GridArgs by args()
    internal val viewModel: StyleList2GridViewModel by fragmentViewModel()
    private val userViewModel: UserViewModel by fragmentViewModel()

    /**
     * Built on first use, which is the restore call in onCreate; the span count of 2 set here is
     * the one the GridLayoutManager reads later.
     */
    private val epoxyController: MvRxEpoxyController by lazy {
        buildController().apply {
            spanCount = COLUMN
        }
    }
    /**
     * Attached to the RecyclerView in setupViews; onResume asks it to check visibility again after
     * a delay.
     */
    private val scrollPreloader = EpoxyVisibilityTracker()
    /**
     * Keyed by style id; first is the position passed on as maxVisible and second is the enter
     * time in milliseconds; onPause sends each entry and clears the map.
     */
    internal val pendingScrollLogs = mutableMapOf<String, Pair<Int, Long>>()
    /**
     * One lazy instance, so each setupViews run registers the same listener object, and
     * onLoadFinished resets the loading state held inside it.
     */
    private val scrollListener by lazy {
        object : EndlessScrollListener() {
            override fun onLoadMore() {
                viewModel.fetchNext()
                eventTracker.track(SeeNewFeed())
            }
        }
    }

    /**
     * Registered when the fragment is constructed, since the Activity Result API requires
     * registration before the fragment is created; the empty callback discards any result.
     */
    internal val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Runs after setupViews so the scroll listener it re-arms is already attached.
        observeFetchRequests()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the saved bundle, which may be null, to the controller before any view exists,
        // pairing with onSaveInstanceState.
        epoxyController.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, including returns from comment or editor screens.
        viewModel.fetch()
        // The 300 ms delay gives the list time to lay out refreshed items before visibility is
        // checked again.
        binding.epoxyRecyclerView.postDelayed({
            scrollPreloader.requestVisibilityCheck()
        }, 300L)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        epoxyController.onSaveInstanceState(outState)
    }

    override fun onPause() {
        // Sends pending dwell logs while the fragment is still resumed, so cards on screen when
        // the user leaves are recorded.
        flushPendingLogs()
        super.onPause()
    }

    override fun onDestroyView() {
        // Stops a queued model build from running after the view binding is gone.
        epoxyController.cancelPendingModelBuild()
        super.onDestroyView()
    }

    override fun invalidate() {
        // Called on state changes; the controller rebuilds its models from the current view model
        // state.
        binding.epoxyRecyclerView.requestModelBuild()
    }

    /**
     * 툴바와 스타일 리스트 뷰 세팅을 위한 함수
     */
    private fun setupViews() {
        // setup toolbar
        binding.toolbar.apply {
            // Falls back to a fixed title when the arguments carry no section header.
            title = arguments.sectionHeaderTitle ?: "스타일 모아보기"
            setNavigationOnClickListener { activity?.finish() }
        }

        binding.epoxyRecyclerView.apply {
            layoutManager = GridLayoutManager(context, epoxyController.spanCount).apply {
                // Uses the controller's lookup so each model's span size decides whether it takes
                // one column or the full width.
                spanSizeLookup = epoxyController.spanSizeLookup
            }
            // Preloads images six items ahead for Card2Grid30to37StyleModel only, and sends load
            // errors to eventTracker.
            addGlidePreloader(
                Glide.with(this@StyleList2GridFragment),
                6,
                { _, e -> eventTracker.trackError(e) },
                glidePreloader<Card2Grid30to37StyleModel>(
                    buildRequest = StyleImageRequestBuilder(this)::invoke
                )
            )
            itemAnimator = null
            // Keeps a single SpaceItemDecoration if setupViews runs again on the same
            // RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpaceItemDecoration(context))
            }
            // Clearing first prevents the listener from being registered twice, which would fetch
            // twice per page end.
            clearOnScrollListeners()
            addOnScrollListener(scrollListener)
        }

        binding.epoxyRecyclerView.setController(epoxyController)
        scrollPreloader.attach(binding.epoxyRecyclerView)
    }

    private fun buildController(): MvRxEpoxyController = simpleController(
        viewModel,
        userViewModel,
        StyleListModelBuilder(this)::buildStyleModels
    )

    /**
     * Grid뷰가 그려질 때 사용되는 Grid Layout 의 Space item decoration
     */
    private class SpaceItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val normalSpace = context.dipToPxInt(6)
        private val edgeSpace = context.dipToPxInt(StyleList2GridFragment.EDGE_SPACE_PIXEL)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only the three grid card views get spacing; any other view gets zero offsets.
            if (view is Card2Grid30to37QnaImageStyle ||
                view is Card2Grid30to37QnaStyle ||
                view is Card2Grid30to37Style
            ) {
                val lp = view.layoutParams as? GridLayoutManager.LayoutParams
                // Left column: 12 dp outside, 6 dp inside. Right column: 6 dp inside, 12 dp
                // outside, so the column gap is 6 + 6 = 12 dp, matching the edges. A view without
                // grid layout params gets right-column offsets.
                if (lp?.spanIndex == 0) {
                    outRect.set(edgeSpace, 0, normalSpace, edgeSpace)
                } else {
                    outRect.set(normalSpace, 0, edgeSpace, edgeSpace)
                }
            } else {
                outRect.setEmpty()
            }
        }
    }

    /**
     * Overflow Menu Dialog 노출을 위한 공통 함수
     */
    internal fun showOverflowMenu(style: BaseStyle) {
        // Does nothing when the fragment is detached.
        activity ?: return
        StyleMenuDialogFragment().run {
            setListener(StyleMenuCallback(this, this@StyleList2GridFragment, style))
            arguments = Bundle().apply {
                putString("peramlink", style.permalink)
                putString("CURRENT_SCREEN", ScreenType.NEW_FEED.screenName)
                putString("collection_id", style.relatedCollectionId)
                putString("collection_author_id", style.relatedCollectionAuthorId)
                putString("style_id", style.id)
                // The author id is stored as a string, unlike the other ids, which are already
                // strings.
                putString("style_author_id", style.author.id.toString())
            }
            show(childFragmentManager, "TAG_OVERFLOW_MENU_DIALOG")
        }
    }

    /**
     * Collection Select Drawer 노출 공통 함수
     */
    internal fun showCollectionSelect(style: BaseStyle) {
        // Shown in the child fragment manager, so the drawer is tied to this fragment.
        CollectionSelectDrawer.newInstance(style).show(childFragmentManager, "Collection Select Drawer")
    }

    /**
     * 일반 스타일 컨텐츠에서 기능을 실행하기 위해 로그인 필요 여부 확인.
     */
    internal fun showLoginOrAction(style: BaseStyle) {
        // withState reads userViewModel's current state once and passes it to openEditor, which
        // decides between login and editing.
        activity?.let { activity ->
            withState(userViewModel, StyleEditActionHandler(activity, this, style)::openEditor)
        }
    }

    /**
     * 스타일 컨텐츠의 댓글을 열기 위한 함수
     */
    internal fun openComments(style: BaseStyle) {
        // Starts the comment screen only while attached to an activity.
        activity?.let {
            CommentDetailActivity.start(
                it,
                style.id,
                style.author.id,
                style.commentCount,
                ScreenType.NEW_FEED.screenName,
                style.styleType.toString()
            )
        }
    }

    internal fun updateMaxIndex(position: Int) {
        // Holds the deepest position reached; the value only grows.
        if (position > maxVisibleIndex) {
            maxVisibleIndex = position
        }
    }

    // 500ms 이상 노출된 스타일 카드만 기록
    internal fun trackScrollEvent(enterTime: Long, styleId: String, maxVisible: Int) {
        // Example: enterTime 1000 and now 1600 gives 600 ms, which is logged; now 1400 gives 400
        // ms, which is dropped.
        val duration = System.currentTimeMillis() - enterTime
        if (duration >= 500) {
            eventTracker.track(
                ConsumeStyleCardEvent(
                    viewType = FeedColumnType.TWO_COLUMN,
                    styleId = styleId,
                    currentScreen = ScreenType.NEW_FEED.screenName,
                    duration = duration.toInt(),
                    position = maxVisible
                )
            )
        }
    }

    private fun flushPendingLogs() {
        // Each entry is sent with its stored enter time and position. Entries under 500 ms are
        // dropped but still cleared.
        pendingScrollLogs.forEach { (styleId, _) ->
            pendingScrollLogs[styleId]?.let { style ->
                trackScrollEvent(style.second, styleId, style.first)
            }
        }
        pendingScrollLogs.clear()
    }

    private fun observeFetchRequests() {
        // UniqueOnly with this id delivers only changed values to a single subscription. Once
        // fetchRequest leaves Loading, whether it succeeded or failed, the listener is re-armed so
        // the next end of the list can call fetchNext again.
        viewModel.selectSubscribe(StyleList2GridState::fetchRequest, UniqueOnly("fetchRequest")) { fetchRequest ->
            if (fetchRequest !is Loading) scrollListener.onLoadFinished()
        }
    }

    companion object {
        /**
         * Passed through dipToPxInt, so it is applied as density-independent pixels.
         */
        private const val EDGE_SPACE_PIXEL = 12
        private const val COLUMN = 2
    }
}
