/*
 * Shows the second-hand feed from SecondhandFeedViewModel's state and forwards what the user does
 * back to it. The first fetch starts when the view is created. Scrolling near the end asks for the
 * next page, and a pull to refresh fetches the feed again. Tapping a keyword in the adapter starts
 * a keyword search. Phone verification is checked again on every resume. Each state change goes
 * through invalidate, which redraws the list and picks which of the two loading indicators to
 * show.
 */
package com.tortefen.android.feature.feed.secondhand

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.FeatureChecker
import app.event.EventTracker
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.binding.SecondhandFeedBinding
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.widget.recyclerview.EndlessScrollListener

/**
 * The second-hand market feed: its banner, notices, recommended keywords and the contents, either
 * the feed's or those of the keyword picked. The toolbar shows only on SecondhandFeedActivity; as
 * a tab of the feed the fragment shows the list alone.
 */
class SecondhandContentFragment : BaseMavericksFragment<SecondhandFeedBinding>(SecondhandFeedBinding::inflate) {

    /**
     * These are assigned from outside the class, and reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker
    lateinit var appDropoutTracker: AppDropoutTracker
    lateinit var featureChecker: FeatureChecker

    private val viewModel: SecondhandFeedViewModel by fragmentViewModel()

    /**
     * The lambda reads viewModel only when a keyword is tapped, not when the fragment is
     * constructed.
     */
    private val adapter = SecondhandFeedAdapter { keyword -> viewModel.searchByKeyword(keyword) }

    /**
     * Each onLoadMore call from the listener asks the view model for the next page of contents.
     */
    private val scrollListener = object : EndlessScrollListener() {
        override fun onLoadMore() {
            viewModel.fetchNextContents()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar and its back navigation are used only on the standalone screen; as a tab the
        // toolbar is hidden.
        if (activity is SecondhandFeedActivity) {
            binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        } else {
            binding.toolbar.visibility = View.GONE
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        // fromRefresh = true marks a fetch that the user started by pulling down, as opposed to
        // the first load below.
        binding.refreshLayout.setOnRefreshListener { viewModel.fetchFeed(fromRefresh = true) }
        viewModel.fetchFeed()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a number verified while this screen was in the background
        // shows up when the user returns.
        viewModel.checkVerifiedPhoneNumber()
    }

    /**
     * Loading shows one of two indicators depending on whether contents exist yet: loading with 0
     * items shows the centre progress bar; loading with 20 items keeps the list and shows the
     * refresh spinner instead.
     */
    override fun invalidate() = withState(viewModel) { state ->
        binding.progressBar.visibility = if (state.fetchRequest is Loading && state.contents.isEmpty()) View.VISIBLE else View.GONE
        binding.refreshLayout.isRefreshing = state.fetchRequest is Loading && state.contents.isNotEmpty()
        adapter.setData(state.contents, state.notice, state.recommendedKeywords, state.selectedKeyword)
        adapter.setPhoneNumberVerified(state.isPhoneNumberVerified)
    }

    companion object {
        fun newInstance(): SecondhandContentFragment = SecondhandContentFragment()
    }
}
