/*
 * Handles a tap on a follow control for one carousel user. It may first send an analytics event,
 * then asks the fragment's view model to toggle whether that user is followed.
 */
package com.tortefen.android.feature.feed.following

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.FollowUserInCarouselComponent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.user.User

private class FollowUserClickListener(
		private val user: User,
		private val item: FeedItem,
		private val component: FeedComponent,
		private val builder: FeedBuilder,
		private val modelGroup: EpoxyController,
		private val state: FollowingFeedState,
		private val userState: UserState,
		private val index: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		// withState reads the view model's current state. The event goes out only when this user
		// is in trendingUsers and isFollowedByMe is exactly false, so a null flag or an absent
		// user sends nothing.
		withState(builder.fragment.viewModel) {
			it.trendingUsers.firstOrNull { trendingUser -> trendingUser.id == user.id }?.let {
				if (it.isFollowedByMe == false) {
					builder.fragment.eventTracker.track(
							FollowUserInCarouselComponent(
									lastScreenId = item.identifier,
									currentScreen = ScreenType.FOLLOWING_FEED.screenName,
									goodsUserId = it.id
							)
					)
				}
			}
		}
		// Runs on every tap, whether or not an event was sent, and only after the state read, so
		// the check sees the follow flag as it was before this toggle.
		builder.fragment.viewModel.toggleFollow(user.id)
	}
}
