/*
 * Handles a tap on a review's author by opening that author's profile screen, tagged with the
 * goods-detail screen name as its source.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactionsState
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1GoodsReview

class AuthorClickListener(
    private val review: GetLatestGoodsReview200V1GoodsReview,
    private val position: Int,
    private val fragment: GoodsDetailFragment,
    private val modelGroup: EpoxyController,
    private val reactionsState: ReviewReactionsState,
    private val goodsDetailState: GoodsDetailState
) : View.OnClickListener {

    /**
     * The tapped view is ignored; the profile comes from the review given at construction, and
     * requireContext throws if the fragment is no longer attached.
     */
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        // The author id is numeric in the model and goes to the profile screen as its string form.
        UserProfileActivity.start(context, review.author.id.toString(), ScreenType.GOODS_DETAIL.screenName)
    }
}
