/*
 * Opens the goods detail screen for the tapped carousel card and then records a click event for
 * the same goods.
 */
package com.tortefen.android.feature.feed.following

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickGoodsInCarouselComponent
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.shop.content.GoodsOverviewContent

private class GoodsDetailClickListener(
		private val content: GoodsOverviewContent,
		private val item: FeedItem,
		private val component: FeedComponent,
		private val otherComponent: FeedComponent,
		private val builder: FeedBuilder,
		private val modelGroup: EpoxyController,
		private val state: FollowingFeedState,
		private val userState: UserState,
		private val index: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		// A null or whitespace-only id makes the tap do nothing. No screen opens and no event is
		// sent.
		content.id?.let {
			if (it.isNotBlank()) {
				GoodsDetailActivity.launch(view.context, it, ScreenType.FOLLOWING_FEED.screenName)
				// Tracking runs after launch returns, so a click is recorded only for ids that
				// passed the blank check.
				builder.fragment.eventTracker.track(
						ClickGoodsInCarouselComponent(
								lastScreenId = item.identifier,
								currentScreen = ScreenType.FOLLOWING_FEED.screenName,
								goodsId = content.id
						)
				)
			}
		}
	}
}
