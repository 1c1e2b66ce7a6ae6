/*
 * Handles a tap on a goods tag of a style in the Hot Feed. It opens the goods detail screen for
 * the given goods id, passing the style's id and media type. For review styles it then asks the
 * view model to reward the review goods tag and sends a review-goods click event. Other styles
 * send a plain goods click event that includes the author id.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickGoodsButton
import com.tortefen.android.analytics2.ClickReviewGoodsButton
import com.tortefen.android.feature.feed.getMediaType
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

internal class StyleClickAction(
    val component: HotFeedComponent,
    val index: Int,
    val fragment: HotFeedFragment,
    val controller: EpoxyController,
    val position: Int,
    val viewMode: ThumbnailType,
    val context: Context,
    val user: User?,
    val isDaily: Boolean,
    val ref: Ref.ObjectRef<*>,
    val variantIndex: Int?,
    val enableTitle: Boolean,
) : (String) -> Unit {
    /**
     * goodsId comes from the caller; the component must be a BaseStyle or the cast throws
     * ClassCastException.
     */
    override fun invoke(goodsId: String) {
        (component as BaseStyle).run {
            // The goods screen is launched before any reward or tracking, so navigation comes
            // first for every style type.
            GoodsDetailActivity.launch(context, goodsId, ScreenType.HOT_FEED.screenName, previousStyleMediaType = getMediaType(), previousStyleId = id)
            // Only REVIEW styles trigger the reward call, and their event carries no author id.
            // All other types send ClickGoodsButton with the author id.
            if (styleType == BaseContent.ContentType.REVIEW) {
                fragment.viewModel.rewardReviewGoodsTag(id)
                fragment.eventTracker.track(ClickReviewGoodsButton(goodsId = goodsId, styleId = id, referrer = ScreenType.HOT_FEED.screenName))
            } else {
                fragment.eventTracker.track(ClickGoodsButton(userID = author.id, styleId = id, goodsID = goodsId, referrer = ScreenType.HOT_FEED.screenName))
            }
        }
    }
}
