/*
 * Handles a tap on a style's like control. It first asks the fragment's view model to toggle the
 * like, then reads the view model's state and logs a like event only when the matching style there
 * is not marked as liked.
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

internal class LikeClickListener(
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
            if (currentStyle != null && !currentStyle.isLiked) {
                // type becomes "me" when the signed-in user's id equals the author's id; with no
                // user, the comparison is made against null.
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
