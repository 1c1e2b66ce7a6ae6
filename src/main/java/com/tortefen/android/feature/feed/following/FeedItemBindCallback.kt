package com.tortefen.android.feature.feed.following

import com.airbnb.epoxy.b1
import com.airbnb.epoxy.p
import com.airbnb.epoxy.u
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewCarouselComponent
import com.tortefen.android.analytics2.ViewHashtagKeywordsComponent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.ui.epoxy.feed.FeedCarouselModel
import com.tortefen.ui.epoxy.feed.NonNestedCarousel

class FeedItemBindCallback<T : u<V>, V>(
    val item: FeedItem,
    val component: FeedComponent,
    val feedBuilder: FeedBuilder,
    val modelGroup: p,
    val state: FollowingFeedState,
    val userState: UserState,
    val position: Int
) : b1<FeedCarouselModel, NonNestedCarousel> {

    /**
     * Only index 0 does anything. For that index two events go to eventTracker, both tagged with
     * the following-feed screen name, and only the second carries item.identifier.
     */
    override fun a(model: FeedCarouselModel, view: NonNestedCarousel, index: Int) {
        if (index == 0) {
            val screenType = ScreenType.FOLLOWING_FEED
            feedBuilder.fragment.eventTracker.b(ViewHashtagKeywordsComponent(currentScreen = screenType.getScreenName()))
            feedBuilder.fragment.eventTracker.b(ViewCarouselComponent(componentId = item.identifier, currentScreen = screenType.getScreenName()))
        }
    }
}
