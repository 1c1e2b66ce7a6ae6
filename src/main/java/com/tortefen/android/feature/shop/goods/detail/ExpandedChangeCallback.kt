/*
 * Reacts to a review's text being expanded or collapsed by storing that state in the detail
 * fragment's view model, keyed by review id. It can be passed where a function of the text state
 * is expected, and invoke only forwards to onExpandedChanged.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactions
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactionsState
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1GoodsReview
import com.tortefen.ui.widgets.ShowMoreTextView

class ExpandedChangeCallback(
    private val reviewReactions: ReviewReactions,
    private val review: GetLatestGoodsReview200V1GoodsReview,
    private val position: Int,
    private val fragment: GoodsDetailFragment,
    private val modelGroup: EpoxyController,
    private val reactionsState: ReviewReactionsState,
    private val goodsDetailState: GoodsDetailState
) : (ShowMoreTextView.TextState) -> Unit {

    override fun invoke(textState: ShowMoreTextView.TextState) {
        onExpandedChanged(textState)
    }

    fun onExpandedChanged(textState: ShowMoreTextView.TextState) {
        // Sends a pair of review id and a flag that is true only for EXPANDED, so every other text
        // state is recorded as collapsed; for example, review 42 collapsing sends 42 to false.
        fragment.viewModel.setReviewDescriptionExpandedState(review.id to (textState == ShowMoreTextView.TextState.EXPANDED))
    }
}
