/*
 * Logs a goods-button view event for a style and picks the event class by content type. REVIEW
 * content produces ViewReviewGoodsButton, and every other type produces ViewGoodsButton. The
 * invoke form lets the logger be passed as a four-argument function, and it simply forwards to
 * sendStyleEvent. The stored constructor arguments only supply the fragment's tracker through
 * builder.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import com.tortefen.android.analytics2.ViewGoodsButton
import com.tortefen.android.analytics2.ViewReviewGoodsButton
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class StyleEventLogger(
    private val builder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val state: StyleDetailState,
    private val userState: UserState,
    private val user: User?,
    private val isMyStyle: Boolean,
    private val context: Context
) : (String, String, BaseContent.ContentType, Int) -> Unit {

    override fun invoke(styleId: String, goodsId: String, styleType: BaseContent.ContentType, position: Int) {
        sendStyleEvent(styleId, goodsId, styleType, position)
    }

    fun sendStyleEvent(styleId: String, goodsId: String, styleType: BaseContent.ContentType, position: Int) {
        if (styleType == BaseContent.ContentType.REVIEW) {
            builder.fragment.eventTracker.track(
                ViewReviewGoodsButton(goodsID = goodsId, styleID = styleId, currentScreen = StyleDetailFragment.screenType.screenName)
            )
        } else {
            // Only this branch uses position, turned into text and sent as collectionID, so
            // position 2 goes out as "2". The review branch drops both position and any collection
            // value.
            builder.fragment.eventTracker.track(
                ViewGoodsButton(
                    goodsID = goodsId,
                    styleID = styleId,
                    collectionID = position.toString(),
                    currentScreen = StyleDetailFragment.screenType.screenName
                )
            )
        }
    }
}
