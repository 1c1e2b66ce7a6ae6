/*
 * On click, toggles the like on the bound style through the profile view model, then reads that
 * view model's state. It sends a ClickLikeEvent only when the matching style is found there and is
 * not marked liked. The event records whether the current user wrote the style ("me" or "other"),
 * the lowercased style type and the screen name.
 */
package com.tortefen.android.feature.profile

import android.view.View
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics2.ClickLikeEvent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import java.util.Locale

internal class StyleLikeClickListener(
	private val style: BaseStyle,
	private val index: Int,
	private val builder: ProfileEpoxyBuilder,
	private val group: com.airbnb.epoxy.EpoxyController,
	private val userState: UserState
) : View.OnClickListener {
	override fun onClick(
			v: View
	): Unit {
		builder.fragment.viewModel.toggleLike(style.id)
		withState(
				builder.fragment.viewModel,
				object : Function1<ProfileState, Unit> {
					override fun invoke(
							state: ProfileState
					): Unit {
						// Looks the style up by id in the current state; if it is absent, no event
						// is sent.
						val likedStyle: BaseStyle? = state.styles.firstOrNull {
							it.id == style.id
						}
						if (likedStyle != null && !likedStyle.isLiked) {
							builder.fragment.eventTracker.track(
									ClickLikeEvent(
											style.id,
											if (userState.user?.id == style.author.id) "me" else "other",
											styleType = style.styleType.value.lowercase(Locale.ENGLISH),
											currentScreen = builder.fragment.screenName
									)
							)
						}
					}
				}
		)
		return Unit
	}
}
