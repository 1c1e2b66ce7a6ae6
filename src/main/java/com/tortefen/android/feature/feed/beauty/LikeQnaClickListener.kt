/*
 * Toggles the like on a Qna card in the beauty feed. On tap, it reads the current state of the
 * fragment's consumeTracker and calls unlike if the style is already liked, otherwise like. Only
 * the like branch sends a ClickLikeEvent.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.View
import app.review.model.StyleReactions
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

internal class LikeQnaClickListener(
    private val style: BaseStyle,
    private val styleReactions: StyleReactions,
    private val position: Int,
    private val feedEpoxyBuilder: OldBeautyFeedFragment.FeedEpoxyBuilder,
    private val epoxyModelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The decision reads the tracker's current state, not the reactionsState captured at
        // construction, so it reflects likes made after the card was built.
        withState(feedEpoxyBuilder.fragment.consumeTracker) { state: StyleReactionsState ->
            if (state.reactions[style.id]?.isLiked() == true) {
                feedEpoxyBuilder.fragment.consumeTracker.unlike(style)
            } else {
                feedEpoxyBuilder.fragment.consumeTracker.like(style)

                feedEpoxyBuilder.fragment.eventTracker.track(
                    ClickLikeEvent(
                        style.id,
                        if (userState.user?.id == style.author.id) "me" else "other",
                        styleType = style.styleType.value.toLowerCase(),
                        currentScreen = ScreenType.BEAUTY_FEED.screenName
                    )
                )
            }
        }
    }
}
