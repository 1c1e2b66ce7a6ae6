/*
 * Handles a tap on a style's like control as a view click listener. It reads the reactions view
 * model's current state to decide whether to like or clear the like for this style. It then logs a
 * click event with the author relation, the lowercased style type, the current screen and the
 * screen the fragment was opened from.
 */
package com.tortefen.android.feature.style.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import app.review.model.StyleReactions
import com.tortefen.network.model.style.BaseStyle
import java.util.Locale

class LikeClickListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions?,
    private val position: Int,
    private val builder: ModelBuilder,
    private val modelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val index: Int,
    private val userState: UserState,
    private val styleItem: BaseStyle
) : View.OnClickListener {

    override fun onClick(v: View) {

        // The state is a snapshot taken at tap time. If the style has no entry in the reactions
        // map, the comparison with true fails and likeStyle runs, so a first tap on an unknown
        // style likes it.
        withState(builder.fragment.styleReactionsViewModel) { state ->
            if (state.reactions[style.id]?.isLiked == true) {
                builder.fragment.styleReactionsViewModel.clearLikeStyle(style)
            } else {
                builder.fragment.styleReactionsViewModel.likeStyle(style)
            }
        }

        val user = userState.user
        builder.fragment.eventTracker.track(
            ClickLikeEvent(
                style.id,
                if (user != null && user.id == style.author.id) "me" else "other",
                styleType = style.styleType.value.lowercase(Locale.ENGLISH),
                currentScreen = StyleDetailFragment.screenType.screenName,
                previousScreen = builder.fragment.args.previousScreen
            )
        )
    }
}
