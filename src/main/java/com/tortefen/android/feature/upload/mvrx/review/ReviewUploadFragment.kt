/*
 * Lists the goods that can still be reviewed, runs paging and retry through ReviewUploadViewModel,
 * and opens the review editor for a tapped item. State reaches the view only through two
 * selectSubscribe callbacks, one for the first page and one for later pages. Each reads the rest
 * of the state with withState. A successful editor result, or a jump to the store, ends the
 * hosting activity with RESULT_OK.
 */
package com.tortefen.android.feature.upload.mvrx.review

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.config.FeatureChecker
import app.event.EventTracker
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics2.VisitReviewableGoodsSelectViewEvent
import com.tortefen.android.binding.FragmentReviewUploadBinding
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorActivity
import com.tortefen.android.feature.upload.mvrx.review.editor.ReviewEditorDanchuGuideDrawer
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.common.util.goneIt
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.content.review.ReviewableGoodsInfo
import javax.inject.Inject

class ReviewUploadFragment : BaseMavericksFragment<FragmentReviewUploadBinding>(FragmentReviewUploadBinding::inflate) {

    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var featureChecker: FeatureChecker

    private val viewModel: ReviewUploadViewModel by fragmentViewModel()

    private lateinit var reviewSelectResultLauncher: ActivityResultLauncher<Intent>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration happens in onAttach because the Activity Result API needs it before the
        // fragment is created. A cancelled editor leaves this screen open.
        reviewSelectResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requireActivity().apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back from the editor or from the background logs the
        // visit again.
        eventTracker.track(VisitReviewableGoodsSelectViewEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // UniqueOnly with a fixed id delivers each distinct value once, so a recreated view does
        // not replay a value it already handled. Loading shows the spinner and hides retry,
        // Success fills the card, and Fail shows retry.
        viewModel.selectSubscribe(ReviewUploadState::initialRequest, UniqueOnly("initialRequest")) {
            val isLoading = it is Loading
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            if (it is Success) {
                binding.retryGuideView.goneIt()

                // The subscription only carries the request, so the count, the danchu total and
                // the list are read from the full current state.
                withState(viewModel) { state ->
                    binding.reviewFormCard.reviewableGoodsCount = state.total
                    binding.reviewFormCard.receivableTotalDanchu = state.receivableTotalDanchu
                    binding.reviewFormCard.reviewableItems = state.reviewableGoodsList
                }
            } else if (it is Fail) {
                binding.retryGuideView.setVisible()
            } else if (isLoading) {
                binding.retryGuideView.goneIt()
            }
        }

        viewModel.selectSubscribe(ReviewUploadState::loadMoreRequest, UniqueOnly("loadMoreRequest")) {
            // Further pages only matter once the first page has loaded
            if (withState(viewModel) { state -> state.initialRequest } !is Success) {
                return@selectSubscribe
            }
            // Paging shares the spinner with the first load. A failed page only hides the spinner
            // and shows no retry view.
            binding.progressBar.visibility = if (it is Loading) View.VISIBLE else View.GONE
            if (it is Success) {
                withState(viewModel) { state ->
                    binding.reviewFormCard.reviewableItems = state.reviewableGoodsList
                }
            }
        }

        viewModel.initialFetch()

        binding.reviewFormCard.apply {
            isSelected = true

            binding.retryGuideView.onRetry = {
                viewModel.initialFetch()
            }

            toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }

            // Shows the drawer with a fixed message, using childFragmentManager so the drawer
            // belongs to this fragment.
            onDanchuGuideButtonClicked = {
                ReviewEditorDanchuGuideDrawer
                    .newInstance("\uc801\ub9bd \uc608\uc0c1 \ucd5c\ub300 \ub2e8\ucd94\ub294 \uc0c1\ud488 \uc218\ub839 \ud6c4 100\uc77c \uc774\ub0b4\uc5d0 \ud6c4\uae30\ub97c \uc791\uc131\ud558\uc600\uc744 \ub54c, \uc801\ub9bd \uac00\ub2a5\ud55c \ucd5c\ub300 \ub2e8\ucd94 \ud569\uacc4\uc785\ub2c8\ub2e4.")
                    .show(childFragmentManager, "ReviewEditorDanchuGuideDrawer")
            }

            onItemClicked = { item ->
                withState(viewModel) {
                    // A null item is ignored. Otherwise the item is converted with
                    // ReviewableGoodsInfo.from and sent to the editor with the description and
                    // previous screen from the current state.
                    if (item != null) {
                        reviewSelectResultLauncher.launch(
                            ReviewEditorActivity.createByReviewableGoodsInfoIntent(
                                context = requireContext(),
                                reviewableGoodsInfo = ReviewableGoodsInfo.from(item),
                                description = it.description,
                                previousScreen = it.previousScreen
                            )
                        )
                    }
                }
            }

            onGotoStoreButtonClicked = {
                IntentHelpers.openUrl(requireContext(), "stsh://store/home")

                requireActivity().apply {
                    // Reports success just as a finished editor does, so the caller treats leaving
                    // for the store like a completed flow.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            onLoadMoreReviewableGoods = {
                viewModel.loadMore()
            }
        }
    }

    /**
     * Left empty because every view update happens in the selectSubscribe callbacks above.
     */
    override fun invalidate() {
    }
}
