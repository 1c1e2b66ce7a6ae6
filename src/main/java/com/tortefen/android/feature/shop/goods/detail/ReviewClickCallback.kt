/*
 * Visibility listener for a review group model that reports a review impression to analytics along
 * with the review's list position. The event tracker is read from the goods detail fragment each
 * time a callback arrives.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GroupModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.ModelGroupHolder
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.analytics2.ViewRealReview
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactionsState
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1GoodsReview

class ReviewClickCallback<T : EpoxyModel<V>, V>(
    private val review: GetLatestGoodsReview200V1GoodsReview,
    private val position: Int,
    private val fragment: GoodsDetailFragment,
    private val modelGroup: EpoxyController,
    private val reactionsState: ReviewReactionsState,
    private val goodsDetailState: GoodsDetailState
) : OnModelVisibilityStateChangedListener<GroupModel, ModelGroupHolder> {

    override fun onVisibilityStateChanged(model: GroupModel?, view: ModelGroupHolder?, visibilityState: Int) {
        // Logs a review view event only for visibility state 0
        if (visibilityState == 0) {
            // Nothing removes duplicates here, so each callback with state 0 for the same review
            // logs another event with the same position.
            fragment.eventTracker.trackEvent(ViewRealReview(position = position))
        }
    }
}
