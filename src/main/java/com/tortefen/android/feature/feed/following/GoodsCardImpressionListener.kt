/*
 * Sends a view event for one goods card in a carousel whenever Epoxy reports a visibility state
 * change for that card. The event names the goods by the content's id and the feed item's
 * identifier.
 */
package com.tortefen.android.feature.feed.following

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewGoodsInCarouselComponent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.ui.designsystem.card.CardCarouselGoods
import com.tortefen.ui.designsystem.card.CardCarouselGoodsModel

private class GoodsCardImpressionListener<T : EpoxyModel<V>, V>(
		private val content: GoodsOverviewContent,
		private val item: FeedItem,
		private val component: FeedComponent,
		private val otherComponent: FeedComponent,
		private val builder: FeedBuilder,
		private val modelGroup: EpoxyController,
		private val state: FollowingFeedState,
		private val userState: UserState,
		private val index: Int
) : OnModelVisibilityStateChangedListener<CardCarouselGoodsModel, CardCarouselGoods> {

  override fun onVisibilityStateChanged(model: CardCarouselGoodsModel?, view: CardCarouselGoods, position: Int) {
    // Despite its name, this argument carries Epoxy's visibility state code. The event is sent
    // only when that code is 0, and every later callback with 0 sends it again, so one card can be
    // reported more than once.
    if (position == 0) {
      builder.fragment.eventTracker.track(
              ViewGoodsInCarouselComponent(
                      lastScreenId = item.identifier,
                      currentScreen = ScreenType.FOLLOWING_FEED.screenName,
                      goodsId = content.id
              )
      )
    }
  }
}
