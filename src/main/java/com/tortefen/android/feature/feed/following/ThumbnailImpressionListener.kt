/*
 * Reports that a user's thumbnail card in a carousel was seen, sending the user's id together with
 * the feed item identifier when Epoxy signals a visibility state change for that card.
 */
package com.tortefen.android.feature.feed.following

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewUserInCarouselComponentEvent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.card.CardCarouselThumbnailSubtext3
import com.tortefen.ui.designsystem.card.CardCarouselThumbnailSubtext3Model

private class ThumbnailImpressionListener<T : EpoxyModel<V>, V>(
		private val user: User,
		private val item: FeedItem,
		private val component: FeedComponent,
		private val builder: FeedBuilder,
		private val modelGroup: EpoxyController,
		private val state: FollowingFeedState,
		private val userState: UserState,
		private val index: Int
) : OnModelVisibilityStateChangedListener<CardCarouselThumbnailSubtext3Model, CardCarouselThumbnailSubtext3> {
	/**
	 * The event is built from the constructor's user and item rather than from model, so a null
	 * model still sends it.
	 */
	override fun onVisibilityStateChanged(model: CardCarouselThumbnailSubtext3Model?, view: CardCarouselThumbnailSubtext3, position: Int) {
		// Only visibility state code 0 sends the event. Each later callback with that code sends
		// it again, so one card can be reported several times.
		if (position == 0) {
			builder.fragment.eventTracker.track(
					ViewUserInCarouselComponentEvent(
							lastScreenId = item.identifier,
							currentScreen = ScreenType.FOLLOWING_FEED.screenName,
							goodsUserId = user.id
					)
			)
		}
	}
}
