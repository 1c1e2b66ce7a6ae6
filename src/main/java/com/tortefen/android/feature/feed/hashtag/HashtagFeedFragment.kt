/*
 * Fragment that shows a hashtag feed in an Epoxy RecyclerView driven by HashtagViewModel. Each
 * Mavericks invalidate asks the controller for a new model build. The visibility tracker is
 * attached when the view is created, cleared on pause, checked again on resume, and detached when
 * the view is destroyed.
 */
package com.tortefen.android.feature.feed.hashtag

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.fragmentViewModel
import com.tortefen.android.binding.HashtagFeedBinding as FragmentHashtagFeedBinding
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController1

class HashtagFeedFragment :
    BaseMavericksFragment<FragmentHashtagFeedBinding>(FragmentHashtagFeedBinding::inflate) {

    private val viewModel: HashtagViewModel by fragmentViewModel()
    /**
     * Lazy, so the controller and its view model link are made on first use.
     */
    private val epoxyController: MvRxEpoxyController by lazy {
        simpleController1(viewModel) { }
    }

    private val epoxyVisibilityTracker = EpoxyVisibilityTracker()

    override fun invalidate() {
        epoxyController.requestModelBuild()
    }

    override fun onDestroyView() {
        // Pending builds are cancelled first so none runs against a RecyclerView that is being
        // removed.
        epoxyController.cancelPendingModelBuild()
        // Detaching comes before super.onDestroyView, while this fragment still uses binding.
        epoxyVisibilityTracker.detach(binding.epoxyRecyclerView)
        super.onDestroyView()
    }

    override fun onPause() {
        // Clearing states on pause lets the check on resume report visible items again.
        epoxyVisibilityTracker.clearVisibilityStates()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.requestVisibilityCheck()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's back button finishes the host activity.
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        binding.epoxyRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setController(epoxyController)
            // The tracker is attached after the controller is set on the same RecyclerView.
            epoxyVisibilityTracker.attach(this)
        }
    }
}
