/*
 * On a tap, opens the profile screen for one carousel user and records a click event with that
 * user's id.
 */
package com.tortefen.android.feature.feed.following

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickUserInCarouselComponent
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.user.User

private class UserProfileClickListener(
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
    // fragment.context is null while the fragment is detached. In that case the profile does not
    // open and no event is sent.
    builder.fragment.context?.let {
			// The profile screen receives the id in string form, while the event keeps user.id
			// unconverted.
			UserProfileActivity.start(it, user.id.toString(), ScreenType.FOLLOWING_FEED.screenName)
			builder.fragment.eventTracker.track(
					ClickUserInCarouselComponent(
							lastScreenId = item.identifier,
							currentScreen = ScreenType.FOLLOWING_FEED.screenName,
							goodsUserId = user.id
					)
			)
    }
  }
}
