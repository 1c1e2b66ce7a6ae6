/*
 * Handles a tap on a goods tag inside a hot feed style. It always opens the goods detail screen
 * for the tapped goods id, passing the style's id and media type as the previous context, and then
 * logs the click. Review styles take a separate branch: it also asks the view model to reward the
 * review's goods tag, and it logs a review-specific event instead of the general one.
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

class GoodsLinkClickHandler(private val component: HotFeedComponent,
                            position: Int,
                            private val fragment: OldHotFeedFragment,
                            group: EpoxyController,
                            index: Int,
                            thumbnailType: ThumbnailType,
                            private val context: Context,
                            user: User,
                            isPrimary: Boolean,
                            ref: Ref.ObjectRef<*>,
                            extra: Int?,
                            isLast: Boolean) : (String) -> Unit {

    override operator fun invoke(goods: String) {
        component.run {
            this as BaseStyle
            // The detail launch happens before the type check, so both branches open the same
            // screen.
            GoodsDetailActivity.launch(context, goods, ScreenType.HOT_FEED.screenName, previousStyleMediaType = getMediaType(), previousStyleId = id)
            if (styleType == BaseContent.ContentType.REVIEW) {
                fragment.hotFeedViewModel.rewardReviewGoodsTag(this@run.id)
                fragment.eventTracker.track(ClickReviewGoodsButton(currentScreen = ScreenType.HOT_FEED.screenName, goodsId = goods, styleId = id))
                // Returning here keeps review taps from also being logged as ClickGoodsButton.
                return
            }
            // Only non-review styles reach this line. It adds the author id, which the review
            // event does not carry.
            fragment.eventTracker.track(ClickGoodsButton(currentScreen = ScreenType.HOT_FEED.screenName, styleId = id, goodsID = goods, userID = author.id))
        }
    }
}
