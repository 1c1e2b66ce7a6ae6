/*
 * Click action for the goods on a hot-feed style card. It sends an analytics event for the tapped
 * goods and style, tagged with the hot-feed screen name. Invoking it forwards the style id, goods
 * id, content type and index to recordStyleClick, which picks the event class from the content
 * type.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewGoodsButton
import com.tortefen.android.analytics2.ViewReviewGoodsButton
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

/**
 * Called with the style id, goods id, content type and index, in that order.
 */
class StyleClickAction2(
    private val component: HotFeedComponent,
    private val position: Int,
    private val fragment: HotFeedFragment,
    private val group: EpoxyController,
    private val index: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val isFlag: Boolean,
    private val ref: Ref.ObjectRef<*>,
    private val count: Int?,
    private val flag: Boolean) : (String, String, BaseContent.ContentType, Int) -> Unit {
    /**
     * The index argument here shadows the constructor's index property.
     */
    override fun invoke(
        styleId: String,
        goodsId: String,
        styleType: BaseContent.ContentType,
        index: Int
    ) {
        recordStyleClick(styleId, goodsId, styleType, index)
    }

    /**
     * Both events carry the same fields (goods id, style id and screen name); only the event class
     * differs.
     */
    private fun recordStyleClick(
        styleId: String,
        goodsId: String,
        styleType: BaseContent.ContentType,
        index: Int
    ) {
        // Review cards log a review-goods event; every other content type logs a goods event.
        if (styleType == BaseContent.ContentType.REVIEW) {
            fragment.eventTracker.track(
                ViewReviewGoodsButton(
                    goodsID = goodsId,
                    styleID = styleId,
                    currentScreen = ScreenType.HOT_FEED.screenName
                )
            )
        } else {
            fragment.eventTracker.track(
                ViewGoodsButton(
                    goodsID = goodsId,
                    styleID = styleId,
                    currentScreen = ScreenType.HOT_FEED.screenName
                )
            )
        }
    }

}
