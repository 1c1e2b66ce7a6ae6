/*
 * Opens the detail screen for a tapped hot feed item, choosing the screen by content type.
 * Question items go to the QnA full view, and every other style type goes to the style detail
 * screen. The style detail path also carries the period type read from the fragment's view model
 * state, so that screen receives the period the view model holds at tap time.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

internal class StyleOrQnaClickAction(private val component: HotFeedComponent,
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
                                     isLast: Boolean) : () -> Unit {

    override operator fun invoke() {
        component.run {
            // Casts so that id and styleType resolve on the style. Non-style components throw
            // ClassCastException here.
            this as BaseStyle
            if (styleType == BaseContent.ContentType.QUESTION) {
                QnaFullViewActivity.start(context, id, previousScreen = ScreenType.HOT_FEED.screenName)
            } else {
                // withState reads the current view model state synchronously, so the launch
                // happens inside this call and uses the period's key as it is at tap time.
                withState(fragment.hotFeedViewModel) { it ->
                    StyleDetailActivity.start(context,
                            id, ScreenType.HOT_FEED.label, ScreenType.HOT_FEED.screenName,
                            periodType = it.periodType.key)
                }
            }
        }
    }

}
