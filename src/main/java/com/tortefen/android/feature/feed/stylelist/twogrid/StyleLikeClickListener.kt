/*
 * Handles a tap on the like control. It asks the fragment's view model to toggle the like on this
 * style, then checks the view model's current state and sends a like event only if that style is
 * found there and is not marked as liked.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import java.util.Locale

internal class StyleLikeClickListener(
    val style: BaseStyle,
    val position: Int,
    val builder: StyleListModelBuilder,
    val modelGroup: EpoxyController,
    val userState: UserState
) : View.OnClickListener {

    override fun onClick(view: View) {
        builder.fragment.viewModel.toggleLike(style.id)

        withState(builder.fragment.viewModel) {
            val currentStyle = it.styles.find { it.id == style.id }
            // If the style is absent from state or already liked, no event is sent.
            if (currentStyle != null && !currentStyle.isLiked) {
                // The result is "me" only when the signed-in user's id equals the author id; a
                // missing user compares as null.
                val author = userState.user?.id == style.author.id
                builder.fragment.eventTracker.track(
                    ClickLikeEvent(
                        styleId = style.id,
                        type = if (author) "me" else "other",
                        styleType = style.styleType.value.lowercase(Locale.ENGLISH),
                        currentScreen = ScreenType.NEW_FEED.screenName
                    )
                )
            }
        }
    }
}
