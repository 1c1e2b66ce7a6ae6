/*
 * Handles picking a style from a review: it opens the style detail screen and then logs a review
 * click event with the same style id. Both the navigation and the event use only the style id
 * passed in. invoke forwards to onStyleSelected, so the object can be used as a plain function.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickRealReviewEvent
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactions
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactionsState
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1GoodsReview

class StyleSelectedCallback(
    private val reviewReactions: ReviewReactions,
    private val review: GetLatestGoodsReview200V1GoodsReview,
    private val position: Int,
    private val fragment: GoodsDetailFragment,
    private val modelGroup: EpoxyController,
    private val reactionsState: ReviewReactionsState,
    private val goodsDetailState: GoodsDetailState
) : (Int) -> Unit {

    override fun invoke(styleId: Int) {
        onStyleSelected(styleId)
    }

    fun onStyleSelected(styleId: Int) {
        // The id is sent as text together with a fixed label and the goods-detail screen name; if
        // requireContext throws on a detached fragment, the event on the next line is never
        // logged.
        StyleDetailActivity.start(fragment.requireContext(), styleId.toString(), "\ud6c4\uae30", ScreenType.GOODS_DETAIL.screenName)
        fragment.eventTracker.trackEvent(ClickRealReviewEvent(styleId = styleId))
    }
}
