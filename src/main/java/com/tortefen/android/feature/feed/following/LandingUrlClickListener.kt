/*
 * On a tap, opens the landing URL of the tapped carousel component and records a click event that
 * carries that same URL.
 */
package com.tortefen.android.feature.feed.following

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickCarouselComponent
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.component.feed.ListFeedItem

private class LandingUrlClickListener(
		private val component: FeedComponent,
		private val item: FeedItem,
		private val builder: FeedBuilder,
		private val modelGroup: EpoxyController,
		private val state: FollowingFeedState,
		private val userState: UserState,
		private val index: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		// The cast requires the component to be a ListFeedItem. Any other FeedComponent throws
		// ClassCastException before anything opens or is tracked.
		val landingUrl = (component as ListFeedItem).landingUrl
		IntentHelpers.openUrl(
				view.context,
				landingUrl,
				currentScreen = ScreenType.FOLLOWING_FEED.screenName
		)
		// Tracking runs after openUrl returns and uses the same landingUrl value, so if openUrl
		// throws, no event is sent.
		builder.fragment.eventTracker.track(
				ClickCarouselComponent(
						lastScreenId = item.identifier,
						currentScreen = ScreenType.FOLLOWING_FEED.screenName,
						landingUrl = landingUrl
				)
		)
	}
}
