/*
 * Toggles the like on a style when its like button is clicked and records a like event. The
 * current reaction is read from the reactions view model, so a liked style is unliked. Any other
 * style is liked, including one with no stored reaction.
 */
package com.tortefen.android.feature.style.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import java.util.Locale
import app.review.model.StyleReactions

internal class ShopLikeClickListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions?,
    private val position: Int,
    private val builder: ModelBuilder,
    private val modelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val spanCount: Int,
    private val userState: UserState,
    private val relatedStyle: BaseStyle
) : View.OnClickListener {
    override fun onClick(view: View) {
        withState(builder.fragment.styleReactionsViewModel) { r: StyleReactionsState ->
            if (r.reactions[style.id]?.isLiked == true) {
                builder.fragment.styleReactionsViewModel.clearLikeStyle(style)
            } else {
                builder.fragment.styleReactionsViewModel.likeStyle(style)
            }
        }
        // The event is sent on every click, after the toggle is requested. type is "me" only when
        // the signed-in user wrote the style, and a missing user gives "other". Locale.ENGLISH
        // keeps the lowercased style type the same on every device locale.
        builder.fragment.eventTracker.track(
            ClickLikeEvent(
                style.id,
                type = "${if (userState.user?.id == style.author.id) "me" else "other"}",
                styleType = style.styleType.value.lowercase(Locale.ENGLISH),
                currentScreen = StyleDetailFragment.screenType.screenName,
                previousScreen = builder.fragment.args.previousScreen
            )
        )
    }
}
