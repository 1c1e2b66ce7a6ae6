/*
 * Toggles the like state of a beauty feed card through the fragment's style reactions view model.
 * It reads the current liked flag from that view model's state, not from the reactions value
 * passed into the constructor.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.View
import app.review.model.StyleReactions
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class LikeClickListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions,
    private val position: Int,
    private val builder: FeedEpoxyBuilder,
    private val modelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : View.OnClickListener {
    override fun onClick(view: View) {
        withState(builder.fragment.styleReactionsViewModel) { state ->
            // Toggles the like; only a new like is tracked.
            val reactions = state.reactions[style.id]
            // A style with no entry in the reactions map counts as not liked, so a tap on it likes
            // the style.
            if (reactions?.isLiked == true) {
                builder.fragment.styleReactionsViewModel.unlikeStyle(style)
            } else {
                builder.fragment.styleReactionsViewModel.likeStyle(style)
                val user = userState.user
                // The label is "me" only when a user is signed in and is the style's author. A
                // null user gives "other".
                val trackUserLabel = if (user != null && user.id == style.author.id) {
                    "me"
                } else {
                    "other"
                }
                // The style type value is lowercased before it is sent, so a value of QNA is
                // logged as qna.
                builder.fragment.eventTracker.trackEvent(
                    ClickLikeEvent(
                        styleId = style.id,
                        type = trackUserLabel,
                        styleType = style.styleType.value.toLowerCase(),
                        currentScreen = ScreenType.BEAUTY_FEED.screenName
                    )
                )
            }
        }
    }
}
