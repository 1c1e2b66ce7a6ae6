/*
 * Handles a like tap on a Q&A text card. It asks the view model to toggle the like for the style,
 * then reads the view model state and may send a ClickLikeEvent for the new feed screen.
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

internal class StyleLikeClickListener(
    private val style: BaseStyle,
    private val position: Int,
    private val builder: NewFeedModelBuilder,
    private val group: EpoxyController,
    private val userState: UserState) : View.OnClickListener {
    override fun onClick(view: View) {
        with(builder) {
            // The toggle is requested before the state is read, so the check below sees whatever
            // withState returns after this call.
            builder.fragment.viewModel.toggleLike(style.id)

            withState(builder.fragment.viewModel) {
                // If the style is no longer in the state's list, no event is sent; otherwise an
                // event is sent only when that entry is not marked liked.
                val targetStyle = it.styles.find { it.id == style.id }
                if (targetStyle != null) {
                    if (!targetStyle.isLiked) {
                        fragment.eventTracker.track(
                            ClickLikeEvent(
                                style.id,
                                type = if (userState.user?.id == style.author.id) "me" else "other",
                                styleType = style.styleType.value.lowercase(Locale.ENGLISH),
                                currentScreen = ScreenType.NEW_FEED.screenName
                            )
                        )
                    }
                }
            }
        }
    }
}
