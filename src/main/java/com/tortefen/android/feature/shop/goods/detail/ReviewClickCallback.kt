package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.epoxy.b1
import com.airbnb.epoxy.g0
import com.airbnb.epoxy.p
import com.airbnb.epoxy.r0
import com.airbnb.epoxy.u
import com.tortefen.android.analytics2.ViewRealReview
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactionsState
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1GoodsReview

/**
 * Visibility callback that logs a real-review view with this review's list position.
 */
class ReviewClickCallback<T : u<V>, V>(
    private val review: GetLatestGoodsReview200V1GoodsReview,
    private val position: Int,
    private val fragment: GoodsDetailFragment,
    private val modelGroup: p,
    private val reactionsState: ReviewReactionsState,
    private val goodsDetailState: GoodsDetailState
) : b1<g0, r0> {

    override fun a(model: g0?, view: r0?, visibilityState: Int) {
        // Logs a review view event only for visibility state 0
        if (visibilityState == 0) {
            // Nothing is de-duplicated here, so each call with state 0 logs another event.
            fragment.eventTracker.trackEvent(ViewRealReview(position = position))
        }
    }
}
