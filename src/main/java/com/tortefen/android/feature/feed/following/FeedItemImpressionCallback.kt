package com.tortefen.android.feature.feed.following

import com.airbnb.epoxy.b1
import com.airbnb.epoxy.p
import com.airbnb.epoxy.u
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewCarouselComponent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.ui.epoxy.feed.FeedCarouselModel
import com.tortefen.ui.epoxy.feed.NonNestedCarousel

class FeedItemImpressionCallback<T : u<V>, V>(
    val item: FeedItem,
    val component: FeedComponent,
    val feedBuilder: FeedBuilder,
    val modelGroup: p,
    val state: FollowingFeedState,
    val userState: UserState,
    val position: Int
) : b1<FeedCarouselModel, NonNestedCarousel> {
    /**
     * Sends only ViewCarouselComponent, and only for index 0. FeedItemBindCallback sends this same
     * event plus a hashtag-keywords one, so using both on one carousel would report
     * ViewCarouselComponent twice.
     */
    override fun a(model: FeedCarouselModel, view: NonNestedCarousel, index: Int) {
        if (index == 0) {
            feedBuilder.fragment.eventTracker
                .b(
                    ViewCarouselComponent(
                        componentId = item.identifier,
                        currentScreen = ScreenType.FOLLOWING_FEED.getScreenName()
                    )
                )
        }
    }
}
