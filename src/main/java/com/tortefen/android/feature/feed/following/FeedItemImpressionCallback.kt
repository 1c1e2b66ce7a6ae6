/*
 * Sends a ViewCarouselComponent event with the feed item's identifier and the following feed's
 * screen name when Epoxy reports visibility state value 0 for a carousel.
 */
package com.tortefen.android.feature.feed.following

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewCarouselComponent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.ui.epoxy.feed.FeedCarouselModel
import com.tortefen.ui.epoxy.feed.NonNestedCarousel

class FeedItemImpressionCallback<T : EpoxyModel<V>, V>(
    val item: FeedItem,
    val component: FeedComponent,
    val feedBuilder: FeedBuilder,
    val modelGroup: EpoxyController,
    val state: FollowingFeedState,
    val userState: UserState,
    val position: Int
) : OnModelVisibilityStateChangedListener<FeedCarouselModel, NonNestedCarousel> {
    override fun onVisibilityStateChanged(model: FeedCarouselModel, view: NonNestedCarousel, index: Int) {
        // Despite its name, index receives Epoxy's visibility state, and other states are ignored.
        // Unlike FeedItemBindCallback, this sends no ViewHashtagKeywordsComponent event, so
        // picking one callback over the other decides whether that event is recorded.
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
