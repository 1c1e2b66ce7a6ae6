/*
 * Toggles the like on a review when tapped, choosing between liking and clearing the like based on
 * the reactions view model's current state.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactions
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactionsState
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1GoodsReview

class ToggleClickListener(
    private val reviewReactions: ReviewReactions,
    private val review: GetLatestGoodsReview200V1GoodsReview,
    private val position: Int,
    private val fragment: GoodsDetailFragment,
    private val modelGroup: EpoxyController,
    private val reactionsState: ReviewReactionsState,
    private val goodsDetailState: GoodsDetailState
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Reads the view model state at click time rather than any state captured when the
        // listener was built, so each tap decides from the latest stored reactions.
        withState(fragment.reviewReactionsViewModel) { state: ReviewReactionsState ->
            if (state.reactions[review.id]?.isLiked == true) {
                fragment.reviewReactionsViewModel.clearLikeReview(review.id)
            } else {
                fragment.reviewReactionsViewModel.likeReview(review.id)
            }
        }
    }
}
