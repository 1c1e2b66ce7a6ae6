/*
 * Sends ViewRecommendedUsersComponent for a recommended user's header when Epoxy reports
 * visibility state value 0. The event combines the feed item's identifier, the user's id and the
 * following feed's screen name.
 */
package com.tortefen.android.feature.feed.following

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewRecommendedUsersComponent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.user.User
import com.tortefen.ui.epoxy.feed.RecommendedUserHeader
import com.tortefen.ui.epoxy.feed.RecommendedUserHeaderModelBuilder
import com.tortefen.ui.epoxy.feed.RecommendedUserHeaderModel

class RecommendedUserHeaderBindCallback<T : EpoxyModel<V>, V>(
    val user: User,
    val builder: RecommendedUserHeaderModelBuilder,
    val component: FeedComponent,
    val item: FeedItem,
    val feedBuilder: FeedBuilder,
    val modelGroup: EpoxyController,
    val state: FollowingFeedState,
    val userState: UserState,
    val position: Int
) : OnModelVisibilityStateChangedListener<RecommendedUserHeaderModel, RecommendedUserHeader> {

    override fun onVisibilityStateChanged(model: RecommendedUserHeaderModel, view: RecommendedUserHeader, index: Int) {
        // The parameter named index carries Epoxy's visibility state, so this tests for state 0,
        // not for the first row. Each such report sends one event. Pairing componentId with userId
        // keeps events for different users in one component apart.
        if (index == 0) {
            feedBuilder.fragment.eventTracker.b(
                ViewRecommendedUsersComponent(
                    componentId = item.identifier,
                    currentScreen = ScreenType.FOLLOWING_FEED.getScreenName(),
                    userId = user.id
                )
            )
        }
    }
}
