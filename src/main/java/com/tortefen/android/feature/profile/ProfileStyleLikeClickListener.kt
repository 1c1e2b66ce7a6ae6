/*
 * Toggles a like on a profile style through the view model. It then sends a ClickLikeEvent only
 * when the matching style in the view model's state is not marked liked.
 */
package com.tortefen.android.feature.profile

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import java.util.Locale

internal class ProfileStyleLikeClickListener(
    private val style: BaseStyle,
    private val position: Int,
    private val builder: ProfileEpoxyBuilder,
    private val group: EpoxyController,
    private val userState: UserState
) : View.OnClickListener {

    override fun onClick(view: View) {
        builder.fragment.viewModel.toggleLike(style.id)
        // The liked check uses the state that withState supplies, so no event is sent if
        // state.styles has no style with this id.
        withState(builder.fragment.viewModel) { state: ProfileState ->
            val baseStyle = state.styles.find { it.id == style.id }
            if (baseStyle != null && !baseStyle.isLiked) {
                // The relation is "me" only when a signed-in user's id equals the style author's
                // id; a null user gives "other".
                val user = userState.user
                // Locale.ENGLISH keeps the lowercased style type the same whatever the device
                // locale, for example avoiding Turkish dotless-i conversions.
                builder.fragment.eventTracker.track(
                    ClickLikeEvent(
                        style.id,
                        if (user != null && user.id == style.author.id) "me" else "other",
                        styleType = style.styleType.value.lowercase(Locale.ENGLISH),
                        currentScreen = builder.fragment.screenName
                    )
                )
            }
        }
    }
}
