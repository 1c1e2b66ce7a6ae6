/*
 * Shows a two-column grid of recent style cards from a Mavericks view model. When hosted inside
 * OldFeedsFragment it hides its toolbar and pads the list; otherwise it shows its own toolbar.
 * onResume calls loadFeeds, while pull-to-refresh and every emission of the user's data force a
 * reload and reset the endless scroll listener; reaching the list end loads the next page. Each
 * state change reaches invalidate, which rebuilds Epoxy models through a controller built from
 * NewFeedModelBuilder. onPause reports the entries in pendingImpressions and the highest index
 * passed to updateMaxVisibleIndex.
 */
package com.tortefen.android.feature.feed.newfeed

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureChecker
import app.event.EventTracker
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.glidePreloader
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ConsumeStyleCardEvent
import com.tortefen.android.analytics2.SeeNewFeed
import com.tortefen.android.analytics2.VisitNewFeedEvent
import com.tortefen.android.binding.NewFeedFragmentBinding
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.OldFeedsFragment
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.user.UserViewModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.util.RecyclerViewUtils
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setPaddingTop
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaImageStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37QnaStyle
import com.tortefen.ui.designsystem.card.Card2Grid30to37Style
import com.tortefen.ui.designsystem.card.Card2Grid30to37StyleModel
import com.tortefen.ui.designsystem.list.h28.ListH28LeftTextText
import javax.inject.Inject

class NewFeedFragment : BaseMavericksFragment<NewFeedFragmentBinding>(NewFeedFragmentBinding::inflate), Dismissible {

    /**
     * Only previousScreen is read, for the visit event when the fragment is not embedded.
     */
    private val args: Arguments by args()
    internal val viewModel: NewFeedViewModel by fragmentViewModel()
    private val userViewModel: UserViewModel by fragmentViewModel()

    @Inject
    lateinit var eventTracker: EventTracker
    @Inject
    lateinit var appDropoutTracker: AppDropoutTracker
    @Inject
    lateinit var meRepository: MeRepository
    @Inject
    lateinit var featureFlags: FeatureChecker

    /**
     * Attached in setupViews and detached in onDestroyView. Its states are cleared in onPause and
     * rechecked in onResume so visibility is evaluated afresh after each return.
     */
    private val visibilityTracker: EpoxyVisibilityTracker = EpoxyVisibilityTracker()
    /**
     * Lazy on the fragment, so one controller outlives view recreation. Its span count of 2 also
     * sizes the GridLayoutManager in setupViews.
     */
    private val controller: MvRxEpoxyController by lazy {
        buildController().apply { setSpanCount(2) }
    }
    /**
     * The listener is reset after every finished fetch, on refresh and on user change, so it can
     * fire onLoadMore again for the next page.
     */
    private val scrollListener: EndlessScrollListener by lazy {
        object : EndlessScrollListener() {
            override fun onLoadMore() {
                viewModel.loadNextFeeds()
                eventTracker.track(SeeNewFeed())
            }
        }
    }

    /**
     * Only ever grows and is never reset, so it holds the deepest index across pause and resume
     * cycles.
     */
    private var maxVisibleIndex: Int = 0
    /**
     * Maps an item key to (article index, view start time in milliseconds), as unpacked by
     * flushPendingImpressions.
     */
    internal val pendingImpressions = mutableMapOf<String, Pair<Int, Long>>()
    /**
     * Registered at construction, as the Activity Result API requires before the fragment is
     * created. The empty callback discards any result.
     */
    internal val styleDetailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    companion object {
        fun newInstance() = NewFeedFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeMeChanges()
    }

    override fun onDestroyView() {
        // Stops a queued build before the view goes away, since the lazy controller stays alive
        // with the fragment.
        controller.cancelPendingModelBuild()
        visibilityTracker.detach(binding.epoxyRecyclerView)
        super.onDestroyView()
    }

    override fun onPause() {
        // The position is recorded before the screen is marked paused.
        appDropoutTracker.recordScreenPosition(ScreenType.NEW_FEED.screenName, maxVisibleIndex)
        appDropoutTracker.pauseScreen(ScreenType.NEW_FEED.screenName)
        // Impressions are flushed before visibility states are cleared, so cards still on screen
        // are reported with their elapsed time.
        flushPendingImpressions()
        visibilityTracker.clearVisibilityStates()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Loads without force on every resume. SeeNewFeed is tracked only when no request has run
        // yet or the last one failed, so resuming with loaded data is not counted again.
        viewModel.loadFeeds()
        withState(viewModel) { state ->
            if (state.fetchRequest is Uninitialized || state.fetchRequest is Fail<*>) {
                eventTracker.track(SeeNewFeed())
            }
        }
        visibilityTracker.requestVisibilityCheck()

        appDropoutTracker.resumeScreen(ScreenType.NEW_FEED.screenName)
        // When embedded, the visit event carries the parent's previous sub tab. The parent's
        // current tab is then set to this screen.
        val parent = parentFragment
        if (parent is OldFeedsFragment) {
            eventTracker.track(VisitNewFeedEvent(parent.currentSubTab))
            parent.currentSubTab = ScreenType.NEW_FEED.screenName
        } else {
            eventTracker.track(VisitNewFeedEvent(args.previousScreen))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        observeFetchRequest()
    }

    private fun setupViews() {
        val parent = parentFragment
        if (parent is OldFeedsFragment) {
            binding.toolbar.setGone() // Toolbar 숨김.
            binding.epoxyRecyclerView.setPaddingTop(dipToPxInt(20))
        } else {
            binding.toolbar.title = "최신"
            binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            binding.toolbar.setVisible()
        }

        // A forced reload also resets the scroll listener so paging restarts from the first page.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadFeeds(force = true)
            scrollListener.reset()
            eventTracker.track(SeeNewFeed())
        }

        binding.epoxyRecyclerView.apply {
            layoutManager = GridLayoutManager(context, controller.spanCount).apply {
                spanSizeLookup = controller.spanSizeLookup
            }
            // Preloads images for 6 items ahead at half the list width, matching one grid column;
            // load errors go to the event tracker.
            addGlidePreloader(
                Glide.with(this@NewFeedFragment),
                6,
                { _, error ->
                    eventTracker.trackError(error)
                },
                glidePreloader { requestManager, model: Card2Grid30to37StyleModel, _ ->
                    requestManager.load(model.styleImageUrl).override(width / 2)
                }
            )
            // Without an item animator, rebuilt models show up without change animations.
            itemAnimator = null
            // The guard keeps the spacing from being added twice if setupViews runs again on the
            // same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(context))
            }
            // Clearing first leaves the single shared scroll listener registered only once.
            clearOnScrollListeners()
            addOnScrollListener(scrollListener)
            setController(controller)
            visibilityTracker.attach(this)
        }
    }

    override fun dismiss() {
        // dismiss can be called while no view exists, so scrolling happens only with a live
        // binding.
        if (hasBinding()) {
            RecyclerViewUtils.scrollToTop(binding.epoxyRecyclerView)
        }
    }

    /**
     * Mavericks calls this on state changes; the rebuild reads the latest state of both view
     * models.
     */
    override fun invalidate() {
        binding.epoxyRecyclerView.requestModelBuild()
    }

    internal fun openComments(style: BaseStyle) {
        // With no attached activity nothing is opened.
        activity?.let { activity ->
            CommentDetailActivity.start(
                activity,
                style.id,
                style.author.id,
                style.commentCount,
                ScreenType.NEW_FEED.screenName,
                style.styleType.toString()
            )
        }
    }

    internal fun openStyleEditor(style: BaseStyle) {
        activity?.let { hostActivity ->
            withState(userViewModel) { userState ->
                StyleEditorOpener(hostActivity, this, style).invoke(userState)
            }
        }
    }

    private fun observeMeChanges() {
        // Observed with the fragment as owner from onCreate, so it survives view recreation. Every
        // emission forces a full reload, including the current value delivered when observation
        // starts.
        meRepository.getMeLiveData().observe(this, Observer {
            viewModel.loadFeeds(force = true)
            scrollListener.reset()
        })
    }

    internal fun updateMaxVisibleIndex(index: Int) {
        // For indexes 3, 10 and 7 in turn, the value becomes 3, then 10, and stays 10.
        if (index > maxVisibleIndex) maxVisibleIndex = index
    }

    internal fun showCollectionSelect(style: BaseStyle) {
        val drawer = CollectionSelectDrawer.newInstance(style)
        drawer.show(childFragmentManager, "Collection Select Drawer")
    }

    internal fun showStyleMenu(style: BaseStyle) {
        activity?.let {
            StyleMenuDialogFragment().apply {
                // The listener receives both the dialog and this fragment so menu actions can
                // reach either.
                setListener(NewFeedStyleMenuListener(this, this@NewFeedFragment, style))
                val bundle = Bundle()
                bundle.putString("peramlink", style.permalink)
                bundle.putString("CURRENT_SCREEN", ScreenType.NEW_FEED.screenName)
                bundle.putString("collection_id", style.relatedCollectionId)
                bundle.putString("collection_author_id", style.relatedCollectionAuthorId)
                bundle.putString("style_id", style.id)
                bundle.putString("style_author_id", style.author.id.toString())
                arguments = bundle
                show(this@NewFeedFragment.childFragmentManager, "TAG_OVERFLOW_MENU_DIALOG")
            }
        }
    }

    private fun observeFetchRequest() {
        // UniqueOnly with this id keeps one value from being delivered again when the subscription
        // restarts. Only a finished fetch, success or failure, stops the spinner and resets
        // paging; loading states are ignored.
        viewModel.onEach(
            NewFeedState::fetchRequest,
            UniqueOnly("fetchRequest")
        ) { fetchRequest ->
            if (fetchRequest is Success<*> || fetchRequest is Fail<*>) {
                binding.refreshLayout.isRefreshing = false
                scrollListener.reset()
            }
        }
    }

    internal fun trackImpression(viewedAt: Long, articleId: String, articleIndex: Int) {
        // Elapsed time since viewedAt. Viewed at 1000 and now 1700 gives 700, which is tracked;
        // now 1300 gives 300, which is dropped.
        val currentViewedAt = System.currentTimeMillis() - viewedAt
        if (currentViewedAt >= 500) {
            eventTracker.track(
                ConsumeStyleCardEvent(
                    FeedColumnType.TWO_COLUMN,
                    articleId,
                    ScreenType.NEW_FEED.screenName,
                    currentViewedAt.toInt(),
                    articleIndex
                )
            )
        }
    }

    private fun flushPendingImpressions() {
        // Each pending entry is reported once, then the map is emptied so nothing repeats on the
        // next pause.
        pendingImpressions.forEach { (itemKey, pair) ->
            val (articleIndex, viewedAt) = pair
            trackImpression(viewedAt, itemKey, articleIndex)
        }
        pendingImpressions.clear()
    }

    private fun buildController(): MvRxEpoxyController =
        simpleController(viewModel, userViewModel, NewFeedModelBuilder(this))

    /**
     * Spaces grid cards so the gap between columns equals the outer margins.
     */
    private class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val horizontalSpace = context.dipToPxInt(6)
        private val verticalSpace = context.dipToPxInt(12)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            when (view) {
                is ListH28LeftTextText -> {
                    // List rows of this type get only a bottom gap.
                    outRect.set(0, 0, 0, verticalSpace)
                }
                is Card2Grid30to37QnaImageStyle,
                is Card2Grid30to37QnaStyle,
                is Card2Grid30to37Style -> {
                    val params = view.layoutParams as? GridLayoutManager.LayoutParams

                    // The left column (span 0) gets 12dp outside and 6dp inside; the right column
                    // is mirrored. The two 6dp halves meet as a 12dp gap. Cards without grid
                    // layout params are treated as the right column.
                    if (params != null && params.spanIndex == 0) {
                        outRect.set(verticalSpace, verticalSpace, horizontalSpace, 0)
                    } else {
                        outRect.set(horizontalSpace, verticalSpace, verticalSpace, 0)
                    }
                }
                else -> outRect.setEmpty()
            }
        }
    }
}
