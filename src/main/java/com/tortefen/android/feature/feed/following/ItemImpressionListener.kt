/*
 * Records a carousel view event for a feed item when Epoxy reports a visibility state change on
 * its carousel. The event carries the item's identifier and the following-feed screen name.
 */
package com.tortefen.android.feature.feed.following

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewCarouselComponent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.ui.epoxy.feed.FeedCarouselModel
import com.tortefen.ui.epoxy.feed.NonNestedCarousel

private class ItemImpressionListener<T : EpoxyModel<V>, V>(
		private val item: FeedItem,
		private val component: FeedComponent,
		private val builder: FeedBuilder,
		private val modelGroup: EpoxyController,
		private val state: FollowingFeedState,
		private val userState: UserState,
		private val index: Int
) : OnModelVisibilityStateChangedListener<FeedCarouselModel, NonNestedCarousel> {

	override fun onVisibilityStateChanged(model: FeedCarouselModel, view: NonNestedCarousel, position: Int) {
		// Only visibility state code 0 sends the event. It carries no goods or user id, so the
		// carousel is identified solely through item.identifier.
		if (position == 0) {
			builder.fragment.eventTracker.track(
					ViewCarouselComponent(
							lastScreenId = item.identifier,
							currentScreen = ScreenType.FOLLOWING_FEED.screenName
					)
			)
		}
	}
}
