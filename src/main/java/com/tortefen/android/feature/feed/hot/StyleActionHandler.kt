/*
 * Logs that a goods button on a style card was viewed in the hot feed. It picks the event type
 * from the style's content type. The constructor fields do not affect the result; only the four
 * invoke arguments and the screen name go into the event.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewGoodsButton
import com.tortefen.android.analytics2.ViewReviewGoodsButton
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.user.User

class StyleActionHandler(
    private val component: HotFeedComponent,
    private val index: Int,
    private val fragment: OldHotFeedFragment,
    private val modelGroup: com.airbnb.epoxy.EpoxyController?,
    private val extraIndex: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val flag: Boolean,
    private val ref: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val selected: Int?,
    private val flag2: Boolean
) : (String, String, BaseContent.ContentType, Int) -> Unit {

    override fun invoke(styleId: String, goodsId: String, styleType: BaseContent.ContentType, location: Int) {
        // A REVIEW style logs ViewReviewGoodsButton, which carries no location. Every other
        // content type logs ViewGoodsButton.
        if (styleType == BaseContent.ContentType.REVIEW) {
            fragment.eventTracker.track(
                ViewReviewGoodsButton(
                    goodsID = goodsId,
                    styleID = styleId,
                    currentScreen = ScreenType.HOT_FEED.screenName
                )
            )
        } else {
            // location is sent as collectionID in its string form; for example, location 3 becomes
            // "3".
            fragment.eventTracker.track(
                ViewGoodsButton(
                    goodsID = goodsId,
                    styleID = styleId,
                    collectionID = location.toString(),
                    currentScreen = ScreenType.HOT_FEED.screenName
                )
            )
        }
    }
}
