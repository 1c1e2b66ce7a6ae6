/*
 * Toggles the like on a style from a no-argument callback and logs the click. It first reads the
 * shared reactions view model state to choose between liking and clearing a like. It then sends an
 * analytics event describing the style's author relation, its type and the screens involved.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.airbnb.mvrx.withState
import java.util.Locale

class LikeClickAction(
    private val builder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val state: StyleDetailState,
    private val userState: UserState,
    private val user: User,
    private val flag: Boolean,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Inside this block, state is the reactions view model's state, which shadows the
        // StyleDetailState field. A style with no entry in the reactions map, or whose entry is
        // not liked, counts as unliked, so the tap likes it.
        withState(builder.fragment.styleReactionsViewModel) { state ->
            if (state.reactions[style.id]?.isLiked == true) {
                builder.fragment.styleReactionsViewModel.clearLikeStyle(style)
            } else {
                builder.fragment.styleReactionsViewModel.likeStyle(style)
            }
        }

        // The author label is "me" only when a user is signed in and their id equals the style
        // author's id; a null user gives "other". The event does not record whether the tap liked
        // or unliked.
        val currentUser = userState.user
        builder.fragment.eventTracker.track(
            ClickLikeEvent(
                style.id,
                if (currentUser != null && currentUser.id == style.author.id) "me" else "other",
                styleType = style.styleType.value.lowercase(Locale.ENGLISH),
                currentScreen = StyleDetailFragment.screenType.screenName,
                previousScreen = builder.fragment.args.previousScreen
            )
        )
    }
}
