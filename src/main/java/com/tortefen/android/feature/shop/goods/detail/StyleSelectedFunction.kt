/*
 * Follows the same flow as the single-argument style callback but takes both media and style id: a
 * selection opens style detail for that id and then logs a review click event. invoke forwards to
 * onStyleSelected.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickRealReviewEvent
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactions
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactionsState
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1GoodsReview
import com.tortefen.openapi.webapi.model.Media

class StyleSelectedFunction(
    private val reviewReactions: ReviewReactions,
    private val review: GetLatestGoodsReview200V1GoodsReview,
    private val position: Int,
    private val fragment: GoodsDetailFragment,
    private val modelGroup: EpoxyController,
    private val reactionsState: ReviewReactionsState,
    private val goodsDetailState: GoodsDetailState
) : (Media, Int) -> Unit {

    override fun invoke(media: Media, styleId: Int) {
        onStyleSelected(media, styleId)
    }

    fun onStyleSelected(media: Media, styleId: Int) {
        // The style id is sent as text together with a fixed label and the goods-detail screen
        // name; if requireContext throws because the fragment is detached, the tracking call below
        // never runs.
        StyleDetailActivity.start(fragment.requireContext(), styleId.toString(), "\ud6c4\uae30", ScreenType.GOODS_DETAIL.screenName)
        // The logged event carries the style id, not the review's position.
        fragment.eventTracker.trackEvent(ClickRealReviewEvent(styleId = styleId))
    }
}
