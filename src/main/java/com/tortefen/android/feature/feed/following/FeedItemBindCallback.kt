/*
 * Sends two events, ViewHashtagKeywordsComponent and then ViewCarouselComponent, when Epoxy
 * reports visibility state value 0 for a carousel in the following feed. Only the carousel event
 * carries the feed item's identifier. Both events use the following feed's screen name.
 */
package com.tortefen.android.feature.feed.following

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewCarouselComponent
import com.tortefen.android.analytics2.ViewHashtagKeywordsComponent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.ui.epoxy.feed.FeedCarouselModel
import com.tortefen.ui.epoxy.feed.NonNestedCarousel

class FeedItemBindCallback<T : EpoxyModel<V>, V>(
    val item: FeedItem,
    val component: FeedComponent,
    val feedBuilder: FeedBuilder,
    val modelGroup: EpoxyController,
    val state: FollowingFeedState,
    val userState: UserState,
    val position: Int
) : OnModelVisibilityStateChangedListener<FeedCarouselModel, NonNestedCarousel> {

    override fun onVisibilityStateChanged(model: FeedCarouselModel, view: NonNestedCarousel, index: Int) {
        // index holds Epoxy's visibility state, not a position, and any other state sends neither
        // event. The hashtag event always goes first, so each report of state 0 produces the pair
        // in that order.
        if (index == 0) {
            val screenType = ScreenType.FOLLOWING_FEED
            feedBuilder.fragment.eventTracker.b(ViewHashtagKeywordsComponent(currentScreen = screenType.getScreenName()))
            feedBuilder.fragment.eventTracker.b(ViewCarouselComponent(componentId = item.identifier, currentScreen = screenType.getScreenName()))
        }
    }
}
