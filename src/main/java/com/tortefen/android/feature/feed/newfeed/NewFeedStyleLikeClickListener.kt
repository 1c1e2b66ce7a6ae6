/*
 * Toggles the like on one feed style, then reads the view model state once and logs a like event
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

class NewFeedStyleLikeClickListener(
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
            // Tracking is skipped when the style is missing from state.styles or when the snapshot
            // already shows it as liked.
            if (clicked == null || clicked.isLiked) return@withState

            // When the signed-in user's id equals the style author's id, the event says "me". A
            // null user or any other id gives "other".
            val user = userState.user
            // The event fields are the style id, the me/other flag, a null value, the style type
            // lowercased under the English locale so the text stays the same on every device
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
