/*
 * Sends ViewRecommendedUsersStyleComponent for a style card in the recommended users carousel when
 * Epoxy reports visibility state value 0. The event pairs the feed item's identifier with the
 * style id under the following feed's screen name.
 */
package com.tortefen.android.feature.feed.following

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewRecommendedUsersStyleComponent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.epoxy.feed.CardCarouselUserStyle
import com.tortefen.ui.epoxy.feed.UserStyleCardModel

class UserStyleCarouselBindCallback<T : EpoxyModel<V>, V>(
    val style: BaseStyle,
    val item: FeedItem,
    val component: FeedComponent,
    val feedBuilder: FeedBuilder,
    val modelGroup: EpoxyController,
    val state: FollowingFeedState,
    val userState: UserState,
    val position: Int
) : OnModelVisibilityStateChangedListener<UserStyleCardModel, CardCarouselUserStyle> {

    override fun onVisibilityStateChanged(model: UserStyleCardModel, view: CardCarouselUserStyle, index: Int) {
        // As in the other visibility callbacks here, index holds Epoxy's visibility state rather
        // than a card position. Each card therefore reports itself when it reaches state 0, not
        // only the carousel's first card.
        if (index == 0) {
            feedBuilder.fragment.eventTracker.b(
                ViewRecommendedUsersStyleComponent(
                    componentId = item.identifier,
                    currentScreen = ScreenType.FOLLOWING_FEED.screenName,
                    styleId = style.id
                )
            )
        }
    }
}
