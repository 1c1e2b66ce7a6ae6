/*
 * Shows a paged feed of question cards whose list is rebuilt from QnaViewModel state each time
 * that state changes. Pull-to-refresh, the retry view and a changed sort order all call
 * fetch(refresh = true), while the endless-scroll listener calls fetchNext for further pages. Card
 * visibility callbacks store each card's list index and entry time in pendingImpressions. When a
 * card leaves the screen its dwell time is logged, and onPause flushes the cards still on screen.
 * onPause also reports the furthest card index reached and the scroll offset to AppDropoutTracker.
 */
package com.tortefen.android.feature.feed.qna

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureChecker
import app.event.EventTracker
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.google.android.material.shape.ShapeAppearanceModel
import com.tortefen.android.R
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ConsumeStyleCardEvent
import com.tortefen.android.analytics2.VisitQuestionFeedEvent
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.binding.QuestionFeedBinding as FragmentQuestionFeedBinding
import com.tortefen.android.feature.feed.OldFeedsFragment
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.android.feature.feed.qna.epoxy.QuestionCardViewModel
import com.tortefen.android.feature.feed.qna.viewmodel.QnaState
import com.tortefen.android.feature.feed.qna.viewmodel.QnaViewModel
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.feature.shared.design.SmallLoadingIndicatorModel
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadActivity
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.formatWithCommas
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.getColorCompat
import com.tortefen.common.util.isRunning
import com.tortefen.common.util.setPaddingTop
import com.tortefen.common.util.setVisible
import com.tortefen.ui.designsystem.list.h28.TextItemModel
import com.tortefen.ui.designsystem.space.SpaceModel
import com.tortefen.ui.epoxy.LoadingIndicatorModel
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize

/**
 * Implements Dismissible, where dismissing scrolls the list back to the top, and the sort drawer's
 * listener, so the drawer can report the chosen sort order back to this fragment.
 */
class QnaFeedFragment :
    BaseMavericksFragment<FragmentQuestionFeedBinding>(FragmentQuestionFeedBinding::inflate),
    Dismissible,
    QuestionFeedSortDrawer.OnSortTypeSelectedListener {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var appDropoutTracker: AppDropoutTracker

    @Inject
    lateinit var screenTracker: RemoteConfigManager

    @Inject
    lateinit var featureChecker: FeatureChecker

    private val visibilityTracker = EpoxyVisibilityTracker()
    /**
     * Highest index in questionFeeds seen as visible. It only grows: after reaching index 12 and
     * scrolling back to 3, it stays 12. Nothing shown here resets it.
     */
    private var maxPosition = 0
    /**
     * Keyed by card id; the value holds the card's index in questionFeeds and the time in
     * milliseconds when it became visible. Entries are removed when the card becomes invisible or
     * when onPause flushes them.
     */
    private val pendingImpressions = mutableMapOf<String, Pair<Int, Long>>()

    private val qnaViewModel: QnaViewModel by fragmentViewModel()
    /**
     * Reads the Arguments parcel stored under "mavericks:arg"; a missing or differently typed
     * parcel gives false.
     */
    private val isToolbarEnabled by lazy {
        (arguments?.getParcelable<Parcelable>("mavericks:arg") as? Arguments)?.toolbarEnabled ?: false
    }
    /**
     * Null when no Arguments parcel is present; it is passed to every card and used as the visit
     * event's source when there is no OldFeedsFragment parent.
     */
    private val previousScreen by lazy {
        (arguments?.getParcelable<Parcelable>("mavericks:arg") as? Arguments)?.previousScreen
    }
    /**
     * Lazy so that building the controller, which reads binding and the view model, waits until
     * setupRecyclerView first uses it.
     */
    private val controller by lazy { buildController() }

    /**
     * This one instance is both added to the list and reset after each successful fetch in
     * subscribeViewModel.
     */
    private val loadMoreCallback by lazy {
        object : EndlessScrollListener() {
            override fun onLoadMore() {
                qnaViewModel.fetchNext()
            }
        }
    }

    override fun dismiss() {
        binding.epoxyRecyclerView.scrollToPosition(0)
    }

    /**
     * Every state change only requests a model rebuild; all list content comes from
     * buildController.
     */
    override fun invalidate() {
        binding.epoxyRecyclerView.requestModelBuild()
    }

    /**
     * Picking the sort already in use does nothing, so no refresh is triggered. Otherwise the new
     * sort is stored before the refreshed fetch is requested.
     */
    override fun onSortTypeSelected(sortType: SortType) {
        withState(qnaViewModel) { state ->
            if (state.sortType != sortType) {
                qnaViewModel.updateSortType(sortType)
                qnaViewModel.fetch(refresh = true)
            }
        }
    }

    /**
     * Removes the load-more and FAB scroll listeners and detaches the visibility tracker while the
     * binding is still in use, before super.onDestroyView().
     */
    override fun onDestroyView() {
        with(binding) {
            epoxyRecyclerView.clearOnScrollListeners()
            visibilityTracker.detach(epoxyRecyclerView)
        }
        super.onDestroyView()
    }

    /**
     * Position and scroll offset are recorded before flushImpressions, which logs durations up to
     * this moment for every card still counted as visible.
     */
    override fun onPause() {
        appDropoutTracker.pauseScreen(screenName)
        trackAppDropout()
        flushImpressions()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Because onPause cleared pendingImpressions, a visibility check is run 300 ms after
        // resuming so that cards still on screen can register a fresh entry time.
        binding.epoxyRecyclerView.postDelayed(
            {
                visibilityTracker.requestVisibilityCheck()
            },
            300
        )

        appDropoutTracker.resumeScreen(screenName)

        val parentFragment = parentFragment
        // Inside OldFeedsFragment, the visit is attributed to the parent's current sub tab, and
        // then this screen becomes that sub tab.
        if (parentFragment is OldFeedsFragment) {
            eventTracker.track(VisitQuestionFeedEvent(parentFragment.currentSubTab))
            parentFragment.currentSubTab = screenName
        } else {
            eventTracker.track(VisitQuestionFeedEvent(previousScreen))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Without the toolbar, the list gets 20dp of top padding instead.
            if (isToolbarEnabled) {
                toolbar.setVisible()
            } else {
                epoxyRecyclerView.setPaddingTop(fragmentDipToPxInt(20))
            }
        }

        // Listeners, the list and the fetch subscription are all set up before the first fetch is
        // requested.
        setupListeners()
        setupRecyclerView()
        subscribeViewModel()

        qnaViewModel.fetch()
    }

    private fun setupListeners() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                activity?.finish()
            }

            refreshLayout.setOnRefreshListener {
                qnaViewModel.fetch(refresh = true)
            }

            retryGuideView.onRetry = {
                qnaViewModel.fetch(refresh = true)
            }

            askQuestionButton.setOnClickListener {
                if (isRunning()) {
                    QuestionUploadActivity.start(requireContext(), screenName)
                }
            }
        }
    }

    private fun showSortDrawer() {
        withState(qnaViewModel) { state ->
            val drawer = QuestionFeedSortDrawer.newInstance(state.sortType).apply {
                // The drawer targets this fragment with request code 100; this fragment implements
                // the drawer's listener, so onSortTypeSelected receives the choice.
                setTargetFragment(this@QnaFeedFragment, 100)
            }
            drawer.showSortDrawer(parentFragmentManager)
        }
    }

    private fun updateMaxPosition(position: Int) {
        if (position > maxPosition) {
            maxPosition = position
        }
    }

    private fun setupRecyclerView() {
        with(binding.epoxyRecyclerView) {
            setController(controller)
            addOnScrollListener(loadMoreCallback)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Any downward scroll (dy > 0) shrinks the button, and an upward or zero dy
                    // extends it again.
                    updateFabExtension(dy > 0)
                }
            })

            visibilityTracker.attach(this)
        }
    }

    private fun updateFabExtension(isScrollingDown: Boolean) {
        binding.askQuestionButton.apply {
            if (isScrollingDown) {
                shrink()
                // Half the height makes the shrunk button fully round; for example, a height of
                // 56px gives a 28px corner radius.
                shapeAppearanceModel = ShapeAppearanceModel()
                    .withCornerSize(height.toFloat() / 2)
            } else {
                extend()
                shapeAppearanceModel = ShapeAppearanceModel()
                    .withCornerSize(dipIntToPixels(4).toFloat())
            }
        }
    }

    private fun subscribeViewModel() {
        // UniqueOnly with this key keeps the subscription to fetchRequest from being registered
        // twice. A failed fetch hides the list and shows the retry view; any other state, Loading
        // included, shows the list.
        qnaViewModel.onEach(QnaState::fetchRequest, UniqueOnly("fetch request")) { fetchRequest ->
            val isFetchFailed = fetchRequest is Fail
            with(binding) {
                epoxyRecyclerView.isVisible = !isFetchFailed
                retryGuideView.isVisible = isFetchFailed

                when (fetchRequest) {
                    is Success -> {
                        refreshLayout.isRefreshing = false
                        // A successful fetch also resets the load-more listener, while Loading
                        // leaves the refresh spinner as it is.
                        loadMoreCallback.reset()
                    }
                    is Fail -> {
                        refreshLayout.isRefreshing = false
                    }
                    else -> { /* ignore */ }
                }
            }
        }
    }

    private fun logViewDuration(entryTimestamp: Long, id: String, position: Int) {
        // A card that became visible at 10,000 and left at 10,750 gives 750 ms and is logged. A
        // 400 ms view is dropped.
        val dwellTime = System.currentTimeMillis() - entryTimestamp
        if (dwellTime >= 500) {
            eventTracker.track(
                ConsumeStyleCardEvent(
                    viewType = FeedColumnType.ONE_COLUMN,
                    styleId = id,
                    currentScreen = screenName,
                    duration = dwellTime.toInt(),
                    position = position
                )
            )
        }
    }

    private fun trackAppDropout() {
        // The position is an index into questionFeeds, not an adapter position; the scroll offset
        // is the list's current vertical offset in pixels.
        appDropoutTracker.recordScreenPosition(screenName, maxPosition)
        appDropoutTracker.recordScrollY(
            screenName,
            binding.epoxyRecyclerView.computeVerticalScrollOffset()
        )
    }

    private fun buildController(): MvRxEpoxyController = simpleController(qnaViewModel) { state ->
        when {
            // The full-list spinner replaces the content only when loading was not started by
            // pull-to-refresh. During a pull refresh the old list stays visible under the refresh
            // indicator.
            state.fetchRequest is Loading && binding.refreshLayout.isRefreshing.not() -> {
                add(
                    SmallLoadingIndicatorModel().apply {
                        id("loading indicator")
                    }
                )
            }
            else -> {
                add(
                    TextItemModel().apply {
                        withId("question count and sorting button")
                        // The header shows the total count with thousands separators on the left
                        // and the current sort label on the right. Tapping either the label or the
                        // icon opens the sort drawer.
                        setLeftLabel("질문 ${state.total.formatWithCommas()}")
                        setLeftLabelTextAppearance(R.style.S13RegularGray60)
                        setRightLabel(state.sortType.label)
                        setRightIcon(R.drawable.ic_arrow_down_16_line)
                        setRightIconColor(context?.getColorCompat(R.color.gray_100))
                        setOnRightLabelClicked { showSortDrawer() }
                        setOnRightIconClicked { showSortDrawer() }
                    }
                )

                // The position here is the card's index within questionFeeds. The header and the
                // spacers shift adapter positions, so the two differ.
                state.questionFeeds.forEachIndexed { position, questionCardModel ->
                    add(
                        QuestionCardViewModel().apply {
                            id(questionCardModel.id)
                            description(questionCardModel.description)
                            thumbnails(questionCardModel.pictures)
                            likeCount(questionCardModel.likeCount)
                            commentCount(questionCardModel.commentCount)
                            currentScreen(screenName)
                            previousScreen(previousScreen)
                            onClick {
                                if (isRunning()) {
                                    QnaFullViewActivity
                                        .start(
                                            requireContext(),
                                            styleId = questionCardModel.id,
                                            authorId = questionCardModel.author.id,
                                            previousScreen = screenName
                                        )
                                }
                            }
                            // 0: card became visible, 1: card became invisible
                            onBind { _, _, visibilityState ->
                                if (visibilityState == 0) {
                                    updateMaxPosition(position)
                                    // If a card becomes visible again, its entry time is
                                    // overwritten, so only the latest visible stretch is measured.
                                    pendingImpressions[questionCardModel.id] =
                                        position to System.currentTimeMillis()
                                } else if (visibilityState == 1) {
                                    val pendingImpression =
                                        pendingImpressions[questionCardModel.id]
                                    // A card that becomes invisible with no pending entry, for
                                    // instance after onPause cleared the map, logs nothing.
                                    pendingImpression?.let {
                                        val itemPosition = pendingImpression.first
                                        val entryTimestamp = pendingImpression.second
                                        pendingImpressions.remove(questionCardModel.id)
                                        logViewDuration(
                                            entryTimestamp,
                                            questionCardModel.id,
                                            itemPosition
                                        )
                                    }
                                }
                            }
                        }
                    )

                    add(
                        SpaceModel().apply {
                            // The "space-" prefix keeps each spacer's id distinct from its card,
                            // which uses the bare question id.
                            id("space-${questionCardModel.id}")
                            backgroundColor(R.color.gray50)
                            height(fragmentDipToPxInt(8))
                        }
                    )
                }

                // The bottom spinner appears only while the next-page request is loading, after
                // all the cards.
                if (state.fetchNextRequest is Loading) {
                    add(
                        LoadingIndicatorModel().apply {
                            withId("load more indicator")
                        }
                    )
                }
            }
        }
    }

    private fun flushImpressions() {
        // The map is cleared after the loop instead of removing entries inside it, since removing
        // keys while iterating over them would throw ConcurrentModificationException. Each pending
        // card's dwell time is measured up to now and logged only if it reaches 500 ms.
        pendingImpressions.keys.forEach { id ->
            val pendingImpression = pendingImpressions[id]
            pendingImpression?.let {
                logViewDuration(pendingImpression.second, id, pendingImpression.first)
            }
        }
        pendingImpressions.clear()
    }

    /**
     * Passed under the "mavericks:arg" key and read by the isToolbarEnabled and previousScreen
     * lazies above.
     */
    @Parcelize
    data class Arguments(
        val toolbarEnabled: Boolean,
        val previousScreen: String?
    ) : Parcelable

    companion object {
        /**
         * The one screen name used for dropout tracking, visit and consume events, the upload
         * screen and the full-view screen.
         */
        private val screenName = ScreenType.QUESTION_FEED.screenName
    }
}
