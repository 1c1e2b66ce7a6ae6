/*
 * Click handler that toggles the like on a style and logs the click. It reads the current like
 * status from the fragment's reactions view model and calls the matching like or unlike action.
 */
package com.tortefen.android.feature.style.detail

import android.view.View
import app.review.model.StyleReactions
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import java.util.Locale

class StyleBookmarkClickListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions?,
    private val position: Int,
    private val modelBuilder: ModelBuilder,
    private val group: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val itemIndex: Int,
    private val userState: UserState,
    private val item: BaseStyle
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // withState reads the current state snapshot once, so the branch depends on the like
        // status at the moment of the tap.
        withState(modelBuilder.fragment.styleReactionsViewModel){
                state->
            if (state.reactions[style.id]?.isLiked == true) {
                modelBuilder.fragment.styleReactionsViewModel.clearLikeStyle(style)
            } else {
                modelBuilder.fragment.styleReactionsViewModel.likeStyle(style)
            }
        }

        // Logged whichever way the toggle went. The value is "me" only when the signed-in user's
        // id equals the author's id, so a null user gives "other". Locale.ENGLISH keeps the
        // lowercase style type the same on every device locale.
        modelBuilder.fragment.eventTracker.track(
            ClickLikeEvent(
                style.id, if (userState.user?.id == style.author.id) "me" else "other",
                styleType = style.styleType.value.lowercase(Locale.ENGLISH),
                currentScreen = StyleDetailFragment.screenType.screenName,
                previousScreen = modelBuilder.fragment.args.previousScreen
            )
        )
    }
}
