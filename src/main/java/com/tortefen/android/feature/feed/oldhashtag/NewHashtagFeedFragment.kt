/*
 * Shows a grid feed of posts for one hashtag, driven by HashtagFeedViewModel. onCreate reads the
 * hashtag argument and obtains the view model. onViewCreated then subscribes to view data, wires
 * pull-to-refresh and endless scrolling, and requests the first page. Load states from the view
 * model feed the controller and toggle the skeleton and the refresh spinner, and scrolling near
 * the end dispatches a load-more action. On pause the last visible position goes to the dropout
 * tracker, and on resume a visit event is tracked.
 */
package com.tortefen.android.feature.feed.oldhashtag

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.VisitHashtagFeedNewTab
import com.tortefen.android.binding.HashtagFeedBinding2 as FragmentHashtagFeedNewBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.feed.oldhashtag.HashtagFeedViewModel.HashtagFeedAction
import com.tortefen.android.feature.feed.oldhashtag.HashtagFeedViewModel.HashtagFeedLoadState
import com.tortefen.android.feature.feed.oldhashtag.epoxy.NewHashtagFeedController
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import app.tracking.TrackerHolder
import javax.inject.Inject

class NewHashtagFeedFragment : BaseDi2Fragment<FragmentHashtagFeedNewBinding>(FragmentHashtagFeedNewBinding::inflate) {

    /**
     * Factory passed to ViewModelProvider in setupViewModel.
     */
    @Inject lateinit var koreFactory: ActionViewModel.ViewModelFactory
    @Inject lateinit var appDropoutTracker: AppDropoutTracker

    /**
     * Set only when the arguments carry a non-blank hashtag. The isInitialized checks cover the
     * case where the activity is being finished instead.
     */
    private lateinit var hashtagKeyword: String
    private lateinit var newHashtagFeedKore: HashtagFeedViewModel

    /**
     * Created with the fragment rather than the view, so it outlives view recreation, and
     * setupRecyclerView attaches it again each time.
     */
    private val controller = NewHashtagFeedController()
    /**
     * Lazy, so one listener instance is reused across view recreations. setupRecyclerView clears
     * old scroll listeners before adding it again.
     */
    private val scrollListener: EndlessScrollListener by lazy { createLoadMoreListener() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readHashtagArgument()
        setupViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewState()
        setupRefresh()
        setupRecyclerView()
        requestInitialFeed()
    }

    override fun onPause() {
        super.onPause()
        // The cast relies on setupRecyclerView having installed a GridLayoutManager.
        val gridLayoutManager = binding.ervFeedListView.layoutManager as GridLayoutManager
        val lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition()
        // -1 is what the layout manager returns when no item is visible, for example an empty
        // feed, so nothing is recorded then.
        if (lastVisibleItem != -1) {
            appDropoutTracker.recordScreenPosition(ScreenType.HASHTAG_FEED_NEW_TAB.screenName, lastVisibleItem)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips tracking when the argument was missing and the activity is finishing.
        if (!::hashtagKeyword.isInitialized) return
        TrackerHolder.eventTracker.trackEvent(VisitHashtagFeedNewTab(hashtagKeyword))
    }

    private fun observeViewState() {
        // disposeOnDestroyView ties the subscription to the view, so the new subscription made on
        // each onViewCreated does not stack on an old one.
        newHashtagFeedKore.subscribeViewData { viewData ->
            when (viewData.state) {
                HashtagFeedLoadState.NEW_HASHTAG_FEED_LOADING -> {
                    binding.sflSkeleton.root.setVisible()
                }
                // A full reload replaces the data, stops the refresh spinner, resets the paging
                // listener so it starts counting again, and hides the skeleton.
                HashtagFeedLoadState.NEW_HASHTAG_FEED_LOAD_COMPLETE -> {
                    controller.setData(viewData.newHashtagFeeds)
                    binding.refreshLayout.isRefreshing = false
                    scrollListener.reset()
                    binding.sflSkeleton.root.setGone()
                }
                // An appended page only updates the data; the spinner and the skeleton are left as
                // they are.
                HashtagFeedLoadState.MORE_NEW_HASHTAG_FEED_LOAD_COMPLETE -> {
                    controller.setData(viewData.newHashtagFeeds)
                }
                else -> {
                }
            }
        }.disposeOnDestroyView()
    }

    private fun createLoadMoreListener(): EndlessScrollListener {
        return object : EndlessScrollListener() {
            override fun onLoadMore() {
                newHashtagFeedKore.dispatch(HashtagFeedAction.LoadMoreHashtagFeed)
            }
        }
    }

    private fun readHashtagArgument() {
        val hashtag = requireArguments().getString(KEY_STRING_HASHTAG_KEYWORD)
        // A null or blank hashtag closes the host activity and leaves hashtagKeyword
        // uninitialized.
        if (hashtag.isNullOrBlank()) {
            requireActivity().finish()
            return
        }
        hashtagKeyword = hashtag
    }

    private fun setupRecyclerView() {
        binding.ervFeedListView.run {
            // The span count and per-item span sizes come from the controller, so items can take
            // several columns.
            layoutManager = GridLayoutManager(context, controller.spanCount).apply {
                spanSizeLookup = controller.spanSizeLookup
            }
            // Keeps a second decoration from being added when the same RecyclerView is set up
            // again.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(context))
            }
            clearOnScrollListeners()
            addOnScrollListener(scrollListener)
            setController(controller)
        }

    }

    private fun setupViewModel() {
        newHashtagFeedKore =
            ViewModelProvider(this, koreFactory).get(HashtagFeedViewModel::class.java)
    }

    private fun setupRefresh() {
        binding.refreshLayout.run {
            setOnRefreshListener {
                // Clears the items before dispatching, so stale posts are not shown while the
                // first page reloads.
                controller.clearData()
                newHashtagFeedKore.dispatch(HashtagFeedAction.LoadNewHashtagFeed(hashtagKeyword))
            }
        }
    }

    private fun requestInitialFeed() {
        if (!::hashtagKeyword.isInitialized) return
        newHashtagFeedKore.dispatch(HashtagFeedAction.LoadNewHashtagFeed(hashtagKeyword))
    }

    private class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        /**
         * 1 dp converted to pixels for the screen density, for example 3 px at density 3.0.
         */
        private val spacing = context.dipToPxInt(1)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Replaces the offsets set by super with a bottom gap only, which separates the rows
            // vertically.
            outRect.set(0, 0, 0, spacing)
        }
    }

    companion object {

        private const val KEY_STRING_HASHTAG_KEYWORD = "KEY_STRING_HASHTAG_KEYWORD"

        /**
         * Stores the keyword in the arguments so it survives recreation and is read back by
         * readHashtagArgument.
         */
        fun newInstance(hashtagKeyword: String): NewHashtagFeedFragment {
            return NewHashtagFeedFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_STRING_HASHTAG_KEYWORD, hashtagKeyword)
                }
            }
        }
    }
}
