/*
 * Runs the same like toggle as the like listener on a click: a style whose reaction state is liked
 * is unliked, any other is liked and reported with a like-click event, all decided from one
 * withState snapshot of the reactions view model.
 */
package com.tortefen.android.feature.feed.beauty

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import app.review.model.StyleReactions
import java.util.Locale

internal class StyleSaveClickListener(
    private val style: BaseStyle,
    private val styleReactions: StyleReactions?,
    private val position: Int,
    private val builder: FeedModelBuilder,
    private val group: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(v: View?) {
        withState(builder.fragment.styleReactionsViewModel) { state ->
            val reactions = state.reactions[style.id]
            // A missing reactions entry gives null, which fails the == true check, so that style
            // goes to the like branch.
            if (reactions?.isLiked == true) {
                builder.fragment.styleReactionsViewModel.clearLikeStyle(style)
            } else {
                builder.fragment.styleReactionsViewModel.likeStyle(style)
                // The event is sent only when liking, not when clearing; the author comparison
                // picks me or other, and the style type value is lowercased with the default
                // locale before sending.
                builder.fragment.eventTracker.track(
                    ClickLikeEvent(
                        styleId = style.id,
                        type = if (userState.user?.id == style.author.id) {
                            "me"
                        } else {
                            "other"
                        },
                        styleType = style.styleType.value.lowercase(Locale.getDefault()),
                        currentScreen = ScreenType.BEAUTY_FEED.screenName
                    )
                )
            }
        }
    }
}
