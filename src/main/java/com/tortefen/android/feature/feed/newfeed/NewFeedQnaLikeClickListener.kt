/*
 * Toggles the like on one Q&A style, then reads the view model state once and logs a like event
 * based on that snapshot.
 */
package com.tortefen.android.feature.feed.newfeed

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import java.util.Locale

class NewFeedQnaLikeClickListener(
    private val style: BaseStyle,
    index: Int,
    private val builder: NewFeedModelBuilder,
    group: EpoxyController,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(v: View) {
        builder.fragment.viewModel.toggleLike(style.id)

        withState(builder.fragment.viewModel) { state ->
            val clicked = state.styles.firstOrNull { it.id == style.id }
            // The event is sent only when the style is found in state.styles and that snapshot
            // reports it as not liked.
            if (clicked == null || clicked.isLiked) return@withState

            // A signed-out user, or a user whose id differs from the style author's id, is logged
            // as "other". Only the author is logged as "me".
            val user = userState.user
            // The event carries the style id, the me/other flag, a null field, the style type
            // value lowercased with the English locale so the text does not change with the device
            // locale, and the new feed screen name.
            builder.fragment.eventTracker.track(
                ClickLikeEvent(
                    style.id,
                    if (user != null && user.id == style.author.id) "me" else "other",
                    null,
                    style.styleType.value.lowercase(Locale.ENGLISH),
                    ScreenType.NEW_FEED.screenName
                )
            )
        }
    }
}
