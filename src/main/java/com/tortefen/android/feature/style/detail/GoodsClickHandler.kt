/*
 * Handles a goods click from the style detail screen by opening the goods detail screen and then
 * recording the click. Review styles also trigger the view model's review reward and a
 * review-specific event. Other styles send a plain goods event that carries the author's id.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import com.tortefen.android.analytics2.ClickGoodsButton
import com.tortefen.android.analytics2.ClickReviewGoodsButton
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

internal class GoodsClickHandler(
    private val builder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val detailState: StyleDetailState,
    private val userState: UserState,
    private val user: User?,
    private val isFlagged: Boolean,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(goodsId: String) {
        // The detail screen is launched before any reward or tracking, so it opens whichever
        // branch follows.
        GoodsDetailActivity.launch(context, goodsId, StyleDetailFragment.screenType.screenName)
        // Only the REVIEW content type takes the reward path, and every other type falls to the
        // plain goods event.
        if (style.styleType == BaseContent.ContentType.REVIEW) {
            builder.fragment.viewModel.rewardReviewGoodsClick()
            builder.fragment.eventTracker
                .track(ClickReviewGoodsButton(goodsId = goodsId, styleId = style.id, currentScreen = StyleDetailFragment.screenType.screenName))
        } else {
            builder.fragment.eventTracker
                .track(ClickGoodsButton(styleId = style.id, goodsID = goodsId, userID = style.author.id, currentScreen = StyleDetailFragment.screenType.screenName))
        }
    }
}
