/*
 * Shows a two-column, endlessly scrolling grid of style cards for one hashtag keyword taken from
 * the fragment arguments. The fragment sends actions (LoadHashtag, LoadNextPage, StyleLike,
 * StyleOpen) to a TrendingHashtagFeedKore obtained from a ViewModelProvider. It subscribes to that
 * Kore's view data and hands each item list to TrendingHashtagFeedController for rendering. The
 * keyword must be read in onCreate before the lazy controller is first touched, and the
 * subscription is set up in onViewCreated before the first load is dispatched. Lifecycle callbacks
 * also report view events, the last visible position at pause and the controller's collected
 * timestamp events.
 */
package com.tortefen.android.feature.feed.hashtag

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.tortefen.android.analytics.AnalyticsScreen
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.binding.FragmentHashtagFeedTrendingBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.feed.hashtag.epoxy.TrendingHashtagFeedController
import com.tortefen.android.feature.feed.hashtag.epoxy.TrendingStyleCardModelView
import com.tortefen.android.feature.shared.Kore
import com.tortefen.android.event.HashtagViewEvent
import com.tortefen.android.event.StyleClickEvent
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.util.DimensionUtils
import com.tortefen.common.util.ViewUtils
import lib.analytics.tracker.EventTracker
import lib.analytics.hub.core.AnalyticsHub
import com.tortefen.android.config.RemoteConfigManager
import javax.inject.Inject

class TrendingHashtagFeedFragment :
    BaseDi2Fragment<FragmentHashtagFeedTrendingBinding>({ layoutInflater, parent, rootAttachToRoot ->
        FragmentHashtagFeedTrendingBinding.inflate(layoutInflater, parent, rootAttachToRoot)
    }) {

    // Set only from the arguments in readHashtagKeyword; read by the controller, the refresh
    // handler, the initial load and each onResume view event.
    private lateinit var hashtagKeyword: String

    private lateinit var trendingHashtagFeedKore: TrendingHashtagFeedKore

    @Inject
    lateinit var koreFactory: Kore.Factory

    // Built on first use, so the keyword must already be set by then; it also supplies the grid's
    // span count and span size lookup used in setUpRecyclerView.
    private val controller: TrendingHashtagFeedController by lazy {
        TrendingHashtagFeedController(
            eventTracker,
            remoteConfigManager.getConfig(),
            hashtagKeyword
        )
    }

    @Inject
    lateinit var appDropoutTracker: AppDropoutTracker

    // One instance for the fragment's lifetime; it turns reaching the end of the list into a
    // LoadNextPage action and is reset after every full load.
    private val loadMoreListener: EndlessScrollListener by lazy {
        createLoadMoreListener()
    }

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    private val visibilityTracker: EpoxyVisibilityTracker by lazy { z() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The keyword comes first, because the lazy controller and every later load depend on it.
        readHashtagKeyword()
        createKore()
    }

    override fun onDestroyView() {
        // Stops any queued model build on the controller before the view is torn down.
        controller.cancelPendingModelBuild()
        visibilityTracker.n(binding.ervFeedListView)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        visibilityTracker.m()

        (binding.ervFeedListView.layoutManager as GridLayoutManager).findLastVisibleItemPosition().apply {
            // The cast relies on setUpRecyclerView having installed a GridLayoutManager; an empty
            // or not yet laid out list reports NO_POSITION, and then no dropout is recorded.
            if (this != RecyclerView.NO_POSITION) {
                appDropoutTracker.trackDropout(
                    AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName,
                    this
                )
            }
        }
        // Sends the timestamp events the controller has collected while the screen was visible.
        controller.flushConsumeTimestampEvents()
    }

    override fun onResume() {
        super.onResume()

        visibilityTracker.y()
        // Runs on every resume, so each return to the screen is reported as a separate hashtag
        // view.
        AnalyticsHub.getEventTracker().track(HashtagViewEvent(hashtagKeyword))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewStates()
        setUpRefresh()
        setUpRecyclerView()
        // The subscription, refresh handler and list are all in place before the first LoadHashtag
        // is dispatched.
        requestInitialLoad()
    }

    private fun observeViewStates() {
        // The subscription is registered through addDisposable; states not listed below are
        // ignored.
        addDisposable(trendingHashtagFeedKore.subscribe { viewData ->
            when (viewData.state) {
                TrendingHashtagFeedKore.ViewState.TRENDING_HASHTAG_FEED_LOADING -> {
                    ViewUtils.show(binding.sflSkeleton.root)
                }
                TrendingHashtagFeedKore.ViewState.TRENDING_HASHTAG_FEED_LOAD_COMPLETE -> {
                    // A full load replaces the list, stops the pull-to-refresh spinner, resets
                    // paging and hides the skeleton.
                    controller.setData(context, createCardClickListener(), viewData.items)
                    binding.srlRefreshLayout.isRefreshing = false
                    loadMoreListener.reset()
                    ViewUtils.hide(binding.sflSkeleton.root)
                }
                TrendingHashtagFeedKore.ViewState.MORE_TRENDING_HASHTAG_FEED_LOAD_COMPLETE -> {
                    // A next page only pushes the grown list; the spinner, skeleton and paging
                    // state are left as they are.
                    controller.setData(context, createCardClickListener(), viewData.items)
                }
                TrendingHashtagFeedKore.ViewState.LIKE_STYLE_REQUESTING,
                TrendingHashtagFeedKore.ViewState.UNLIKE_STYLE_REQUESTING -> {
                    // Like and unlike requests re-render the grid with the items carried in that
                    // state.
                    controller.setData(context, createCardClickListener(), viewData.items)
                }
                else -> {
                }
            }
        })
    }

    private fun createLoadMoreListener(): EndlessScrollListener {
        return object : EndlessScrollListener() {
            override fun onLoadMore() {
                trendingHashtagFeedKore.dispatch(TrendingHashtagFeedKore.Action.LoadNextPage)
            }
        }
    }

    private fun createCardClickListener(): TrendingStyleCardModelView.CardActionListener {
        return object : TrendingStyleCardModelView.CardActionListener {
            /**
             * isLike true sends a like; false means the card was opened, so a StyleClickEvent with
             * the referrer is tracked before the StyleOpen action is dispatched. Both actions
             * carry the trending tab's screen name.
             */
            override fun onAction(styleId: String, referrer: String?, isLike: Boolean) {
                val screen = AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB
                val action = if (isLike) {
                    TrendingHashtagFeedKore.Action.StyleLike(styleId, screen.screenName)
                } else {
                    AnalyticsHub.getEventTracker().track(
                        StyleClickEvent(
                            openedFrom = referrer,
                            styleId = styleId,
                            openedFromScreen = screen.screenName
                        )
                    )
                    TrendingHashtagFeedKore.Action.StyleOpen(styleId, screen.screenName)
                }
                trendingHashtagFeedKore.dispatch(action)
            }
        }
    }

    // Closes the screen when no usable keyword was passed in.
    private fun readHashtagKeyword() {
        // A null keyword and a blank one, such as only spaces, are treated alike: the host
        // activity is finished and hashtagKeyword stays unset.
        requireArguments().getString(KEY_STRING_HASHTAG_KEYWORD)
            ?.takeUnless { it.isBlank() }?.also {
                hashtagKeyword = it
            } ?: run { requireActivity().finish() }
    }

    private fun setUpRecyclerView() {
        binding.ervFeedListView.apply {
            val orientation = getContext()

            layoutManager = GridLayoutManager(orientation, controller.spanCount).apply {
                spanSizeLookup = controller.spanSizeLookup
            }
            // The decoration is added only when none exists, so calling this again on the same
            // list does not stack offsets.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(orientation))
            }
            itemAnimator = null
            // Earlier scroll listeners are cleared so the shared loadMoreListener is attached only
            // once.
            clearOnScrollListeners()
            addOnScrollListener(loadMoreListener)
            setController(controller)
            visibilityTracker.l(this)
        }
    }

    private fun createKore() {
        // Scoped to this fragment and created through koreFactory, so the provider hands back the
        // same instance within that scope.
        trendingHashtagFeedKore = ViewModelProvider(
            this,
            koreFactory
        ).get(TrendingHashtagFeedKore::class.java)
    }

    private fun setUpRefresh() {
        binding.srlRefreshLayout.setOnRefreshListener {
            // The list is cleared before reloading; the LOAD_COMPLETE state then stops the
            // spinner.
            controller.clearData()
            trendingHashtagFeedKore.dispatch(TrendingHashtagFeedKore.Action.LoadHashtag(hashtagKeyword))
        }
    }

    private fun requestInitialLoad() {
        trendingHashtagFeedKore.dispatch(TrendingHashtagFeedKore.Action.LoadHashtag(hashtagKeyword))
    }

    // Two-column grid: the side facing the other column gets the smaller gap.
    private class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val smallSpacing = DimensionUtils.dpToPx(context, 6)
        private val largeSpacing = DimensionUtils.dpToPx(context, 12)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // A view that is no longer bound reports NO_POSITION (-1), whose remainder of -1 sends
            // it to the odd branch.
            val itemIndex = parent.getChildAdapterPosition(view)

            if (view is TrendingStyleCardModelView) {
                // Even positions take the left column. Index 0 gets 12dp left and 6dp right, while
                // index 1 gets 6dp left and 12dp right. The gap between the columns is therefore 6
                // + 6 = 12dp, matching the outer edges.
                if (itemIndex % 2 == 0) {
                    outRect.set(largeSpacing, largeSpacing, smallSpacing, largeSpacing)
                } else {
                    outRect.set(smallSpacing, largeSpacing, largeSpacing, largeSpacing)
                }
            } else {
                // Items that are not style cards get no spacing.
                outRect.setEmpty()
            }
        }
    }

    companion object {
        private const val KEY_STRING_HASHTAG_KEYWORD = "KEY_STRING_HASHTAG_KEYWORD"

        /**
         * Stores the keyword under the key that readHashtagKeyword reads back; a blank value makes
         * the screen close in onCreate.
         */
        fun newInstance(hashtagKeyword: String) = TrendingHashtagFeedFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_STRING_HASHTAG_KEYWORD, hashtagKeyword)
            }
        }
    }
}
