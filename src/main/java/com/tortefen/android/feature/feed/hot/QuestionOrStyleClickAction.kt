/*
 * Opens the detail screen for a tapped Hot Feed card. Questions go to the Q&A full view. Every
 * other style type goes to the style detail screen, which also receives the key of the feed's
 * currently selected period.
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

internal class QuestionOrStyleClickAction(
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
) : () -> Unit {
    /**
     * The component must be a BaseStyle; any other type throws ClassCastException before any
     * screen opens.
     */
    override fun invoke() {
        (component as BaseStyle).run {
            // Only QUESTION is checked; every other content type, including reviews, takes the
            // style detail branch.
            if (styleType == BaseContent.ContentType.QUESTION) {
                QnaFullViewActivity.start(context, id, previousScreen = ScreenType.HOT_FEED.screenName)
            } else {
                // withState reads the view model's state synchronously at tap time. The period
                // passed is the one selected when the card is tapped, not when the card was built.
                withState(fragment.viewModel) { state ->
                    StyleDetailActivity.start(
                        context,
                        id,
                        title = ScreenType.HOT_FEED.label,
                        previousScreen = ScreenType.HOT_FEED.screenName,
                        periodType = state.periodType.key,
                    )
                }
            }
        }
    }
}
