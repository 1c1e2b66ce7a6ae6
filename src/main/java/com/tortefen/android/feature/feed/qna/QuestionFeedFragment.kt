/*
 * Shows a pageable list of question cards in an Epoxy recycler view, driven by a presenter view
 * model that takes actions and emits view data. When the view is created, the fragment wires
 * pull-to-refresh, endless scroll, retry and the sort drawer to presenter actions, subscribes to
 * the view data stream and dispatches the first load. Each emission triggers a new model build.
 * Card visibility callbacks store start times in a shared map, and these become impression events
 * when a card leaves view or the fragment pauses. Pause and resume also report scroll depth for
 * dropout tracking and log a visit event.
 */
package com.tortefen.android.feature.feed.qna

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.config.FeatureChecker
import app.event.EventTracker
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.shape.ShapeAppearanceModel
import com.tortefen.android.R
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ConsumeStyleCardEvent
import com.tortefen.android.analytics2.VisitQuestionFeedEvent
import com.tortefen.android.binding.QuestionFeedBinding as FragmentQuestionFeedBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.feed.OldFeedsFragment
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.android.feature.feed.qna.QnaFeedPresenter.Action
import com.tortefen.android.feature.feed.qna.QnaFeedPresenter.State
import com.tortefen.android.feature.feed.qna.epoxy.questionCard
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.feature.shared.design.smallLoadingIndicator
import com.tortefen.android.feature.upload.mvrx.qna.QuestionUploadActivity
import com.tortefen.android.kore.withKore
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.formatWithCommas
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.getColor
import com.tortefen.common.util.isRunning
import com.tortefen.common.util.setPaddingTop
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.ui.designsystem.list.h28.textItem
import com.tortefen.ui.designsystem.space.space
import com.tortefen.ui.epoxy.loadingIndicator
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize

class QuestionFeedFragment : BaseDi2Fragment<FragmentQuestionFeedBinding>(FragmentQuestionFeedBinding::inflate), Dismissible, QuestionFeedSortDrawer.OnSortTypeSelectedListener {

    companion object {
        /**
         * Used as the current screen for cards, impression events, dropout tracking and the upload
         * screen.
         */
        private val screenName = ScreenType.QUESTION_FEED.screenName

        fun newInstance(): QuestionFeedFragment {
            return QuestionFeedFragment()
        }
    }

    @Inject lateinit var koreFactory: ActionViewModel.ViewModelFactory
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var appDropoutTracker: AppDropoutTracker
    @Inject lateinit var screenLogger: RemoteConfigManager
    @Inject lateinit var resourceProvider: FeatureChecker

    /**
     * Created on first access, which must come after injection because reading the lateinit
     * factory earlier throws.
     */
    private val viewModel by lazy { createViewModel(koreFactory) }
    /**
     * The build closure reads the presenter's view data, so the first access also creates the view
     * model.
     */
    private val epoxyController by lazy { buildKoreController() }
    private val loadMoreListener by lazy { LoadMoreScrollListener() }
    private val visibilityTracker = EpoxyVisibilityTracker()
    /**
     * Both argument fields read the same parcel key; a missing bundle or a value of another type
     * gives false here and null for previousScreen.
     */
    private val toolbarEnabled by lazy {
        (arguments?.getParcelable<Parcelable>("mavericks:arg") as? Arguments)?.toolbarEnabled ?: false
    }
    private val previousScreen: String? by lazy {
        (arguments?.getParcelable<Parcelable>("mavericks:arg") as? Arguments)?.previousScreen
    }

    /**
     * Highest card index reported visible; it is only ever raised, and it is reported to dropout
     * tracking on pause.
     */
    private var maxVisiblePosition: Int = 0

    /**
     * Card id mapped to its list index and the millisecond time it became visible; a second
     * visible event for the same id overwrites the start time.
     */
    private val pendingImpressions: MutableMap<String, Pair<Int, Long>> = mutableMapOf()

    private fun createViewModel(factory: ActionViewModel.ViewModelFactory): QnaFeedPresenter {
        return ViewModelProvider(
                this,
                factory
            ).get(QnaFeedPresenter::class.java)
    }

    private fun subscribeViewModel() {
        viewModel.apply {
                disposeOnDestroyView(subscribeViewData { binding.epoxyRecyclerView.requestModelBuild() })
                // A load that ends in success or failure stops the refresh spinner and resets the
                // endless scroll listener so further scrolling can request another page.
                disposeOnDestroyView(
                    viewDataStream
                        .filter(LoadedFeedFilter)
                        .subscribeBy(onNext = {
                            binding.refreshLayout.isRefreshing = false
                            loadMoreListener.reset()
                        })
                )
                // Only the failed state swaps the list for the retry guide; every other state
                // shows the list.
                disposeOnDestroyView(
                    viewDataStream.subscribeBy(onNext = {
                        val isRetryGuideShown = it.state == State.FEEDS_LOAD_FAILED
                        binding.retryGuideView.setVisibleWhen(isRetryGuideShown)
                        binding.epoxyRecyclerView.setVisibleWhen(!isRetryGuideShown)
                    })
                )
            }
    }

    private fun buildKoreController() = withKore(viewModel) { viewData ->
        if ((viewData.feeds.data.isNullOrEmpty()) && (viewData.state == State.INIT || viewData.state == State.LOADING_FEEDS)) {
            smallLoadingIndicator {
                id("loading indicator")
            }
            return@withKore
        }

        textItem {
            withId("question count and sorting button")
            // The total is shown with thousands separators, for example 12345 becomes 12,345.
            setLeftLabel("질문 ${viewData.feeds.total.formatWithCommas()}")
            setLeftLabelTextAppearance(R.style.S13RegularGray60)
            setRightLabel(viewData.sortType.label)
            setRightIcon(R.drawable.ic_arrow_down_16_line)
            // Null when the fragment has no context.
            setRightIconColor(context?.let { ContextCompat.getColor(it, R.color.gray_100) })
            setOnRightLabelClicked {
                showSortDrawer()
            }
            setOnRightIconClicked {
                showSortDrawer()
            }
        }

        // The index becomes the position used for impressions and for the maximum visible
        // position.
        viewData.feeds.data?.forEachIndexed { index, style ->
            questionCard {
                id(style.id)
                description(style.description)
                thumbnails(style.pictures)
                likeCount(style.likeCount)
                commentCount(style.commentCount)
                currentScreen(screenName)
                previousScreen(previousScreen)
                onClick {
                    if (isRunning()) {
                        QnaFullViewActivity.start(requireContext(), style.id, style.author.id)
                    }
                }
                onBind { model, view, action ->
                    when (action) {
                        // card became visible
                        0 -> {
                            updateMaxVisiblePosition(index)
                            pendingImpressions[style.id] = Pair(index, System.currentTimeMillis())
                        }
                        // card became invisible
                        1 -> {
                            // A hide with no stored entry logs nothing, and removing the entry
                            // first keeps the pause flush from logging the same card a second
                            // time.
                            val (storedPosition, showTime) = pendingImpressions[style.id]
                                ?: return@onBind
                            pendingImpressions.remove(style.id)
                            logImpression(showTime, style.id, storedPosition)
                        }
                    }
                }
            }
            // Each card is followed by an 8dp gray gap, whose id is derived from the card id so it
            // stays unique.
            space {
                id("space-${style.id}")
                backgroundColor(R.color.gray50)
                height(fragmentDipToPxInt(8))
            }
        }

        if (viewData.state == State.LOADING_FEEDS_MORE) {
            loadingIndicator {
                withId("load more indicator")
            }
        }
    }

    /**
     * Cards still on screen at pause have no hide event, so each stored entry is logged here and
     * the map is then emptied; after resume, a fresh visibility check records new start times.
     */
    private fun flushPendingImpressions() {
        pendingImpressions.keys.forEach { key ->
            pendingImpressions[key]?.let { (position, showTime) ->
                logImpression(showTime, key, position)
            }
        }
        pendingImpressions.clear()
    }

    private fun showSortDrawer() {
        viewModel.viewData?.let {
            QuestionFeedSortDrawer.newInstance(it.sortType).apply {
                // The target fragment lets the drawer reach this fragment, which implements the
                // sort listener; request code 100 tags the request.
                setTargetFragment(this@QuestionFeedFragment, 100)
                show(this@QuestionFeedFragment.parentFragmentManager, null)
            }
        }
    }

    private fun updateMaxVisiblePosition(position: Int) {
        // For example, with the maximum at 7, index 4 leaves 7 and index 9 raises it to 9.
        maxVisiblePosition = if (position > maxVisiblePosition) position else maxVisiblePosition
    }

    private fun logImpression(showTime: Long, styleId: String, position: Int) {
        val displayedTime = (System.currentTimeMillis() - showTime)

        // Views shorter than 500 ms are dropped: shown at 1000 and hidden at 1400 gives 400 and no
        // event, while hidden at 1700 gives 700 and logs.
        if (displayedTime >= 500) {
            eventTracker.track(ConsumeStyleCardEvent(
                FeedColumnType.ONE_COLUMN,
                styleId,
                screenName,
                displayedTime.toInt(),
                position
            ))
        }
    }

    private fun trackDropout() {
        // Records the deepest visible card index and the list's current pixel scroll offset.
        appDropoutTracker.recordScreenPosition(screenName, maxVisiblePosition)
        appDropoutTracker.recordScrollY(screenName, binding.epoxyRecyclerView.computeVerticalScrollOffset())
    }

    override fun onSortTypeSelected(sortType: SortType) {
        viewModel.dispatch(Action.SortTypeChanged(sortType))
    }

    override fun dismiss() {
        // Dismissing this screen only scrolls the list back to the top.
        binding.epoxyRecyclerView.scrollToPosition(0)
    }

    override fun onDestroyView() {
        // Listeners, pending builds and the visibility tracker are released before super so that
        // none of them touches the binding after the view is gone.
        binding.epoxyRecyclerView.clearOnScrollListeners()
        epoxyController.cancelPendingModelBuild()
        visibilityTracker.detach(binding.epoxyRecyclerView)
        super.onDestroyView()
    }

    override fun onPause() {
        appDropoutTracker.pauseScreen(screenName)
        trackDropout()
        // Dropout data is recorded before impressions are flushed, and both happen before super.
        flushPendingImpressions()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A check after 300 ms fires visible events again for cards already on screen, which
        // refills pendingImpressions after the flush done on pause.
        binding.epoxyRecyclerView.postDelayed({
            visibilityTracker.requestVisibilityCheck()
        }, 300)
        appDropoutTracker.resumeScreen(screenName)

        val parentFragment = parentFragment
        // Inside the older feed container, the visit event carries the parent's previous sub tab,
        // and the parent is then set to this screen so the next tab change reports it.
        if (parentFragment is OldFeedsFragment) {
            eventTracker.track(VisitQuestionFeedEvent(parentFragment.currentSubTab))
            parentFragment.currentSubTab = screenName
        } else {
            eventTracker.track(VisitQuestionFeedEvent(previousScreen))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (toolbarEnabled) {
            binding.toolbar.setVisible()
            binding.toolbar.setNavigationOnClickListener {
                activity?.finish()
            }
        } else {
            // Without the toolbar, the list gets 20dp of top padding instead.
            binding.epoxyRecyclerView.setPaddingTop(fragmentDipToPxInt(20))
        }

        // The listener is reset before reloading so paging can start again from the refreshed
        // list.
        binding.refreshLayout.setOnRefreshListener {
            loadMoreListener.reset()
            viewModel.dispatch(Action.LoadFeeds)
        }

        binding.epoxyRecyclerView.let {
            it.setController(epoxyController)
            it.addOnScrollListener(loadMoreListener)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Scrolling down collapses the button into a pill with corners of half its
                    // height; scrolling up, or a zero dy, extends it with 4dp corners.
                    if (dy > 0) {
                        binding.askQuestionButton.apply {
                            shrink()
                            shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(height / 2F)
                        }
                    } else {
                        binding.askQuestionButton.apply {
                            extend()
                            shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(dipIntToPixels(4).toFloat())
                        }
                    }
                }
            })
            // Attached here and detached in onDestroyView, paired with the view's lifetime.
            visibilityTracker.attach(it)
        }

        binding.retryGuideView.onRetry = {
            viewModel.dispatch(Action.LoadFeeds)
        }

        binding.askQuestionButton.setOnClickListener {
            if (isRunning()) {
                QuestionUploadActivity.start(requireContext(), screenName)
            }
        }

        subscribeViewModel()
        // The first load is dispatched only after the subscriptions exist.
        viewModel.dispatch(Action.LoadFeeds)
    }

    private inner class LoadMoreScrollListener : EndlessScrollListener() {
        /**
         * Further pages are requested through the presenter; the listener is reset when the load
         * reaches a loaded or failed state.
         */
        override fun onLoadMore() {
            viewModel.dispatch(Action.LoadMore)
        }
    }

    /**
     * Passes only the two states in which a load has finished.
     */
    private object LoadedFeedFilter : Predicate<QnaFeedPresenter.ViewData> {
        override fun test(viewData: QnaFeedPresenter.ViewData): Boolean {
            return viewData.state == State.FEEDS_LOADED || viewData.state == State.FEEDS_LOAD_FAILED
        }
    }

    /**
     * Parcelled under the argument key that toolbarEnabled and previousScreen read.
     */
    @Parcelize
    data class Arguments(val toolbarEnabled: Boolean, val previousScreen: String?) : Parcelable
}
