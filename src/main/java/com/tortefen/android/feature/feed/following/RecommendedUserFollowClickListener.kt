/*
 * Handles a follow tap on a recommended user. It sends FollowRecommendedUsersComponentEvent only
 * if the view model currently shows that user as not followed, then toggles the follow. Because
 * the state is read before the toggle, the event reflects where the tap started.
 */
package com.tortefen.android.feature.feed.following

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.FollowRecommendedUsersComponentEvent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.component.feed.RecommendedUserFeedItem
import com.tortefen.network.model.user.User
import com.tortefen.ui.epoxy.feed.RecommendedUserHeaderModelBuilder

class RecommendedUserFollowClickListener(
    val user: User,
    val builder: RecommendedUserHeaderModelBuilder,
    val component: FeedComponent,
    val item: FeedItem,
    val feedBuilder: FeedBuilder,
    val modelGroup: EpoxyController,
    val state: FollowingFeedState,
    val userState: UserState,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The search keeps only feed entries whose data is a RecommendedUserFeedItem, takes each
        // author and finds the first one with user.id. If none is found, or isFollowedByMe is true
        // or null, return@withState skips the event but not the toggle below.
        withState(FollowingFeedFragment.getViewModelOf(feedBuilder.fragment)) {
            // Only track when the user was not followed before this click
            val targetedAuthor = it.followingFeeds
                .mapNotNull { it.data as? RecommendedUserFeedItem }
                .map { it.author }
                .find { it.id == user.id }
                ?.takeIf { it.isFollowedByMe == false } ?: return@withState

            feedBuilder.fragment
                .eventTracker
                .b(
                    FollowRecommendedUsersComponentEvent(
                        componentId = item.identifier,
                        currentScreen = ScreenType.FOLLOWING_FEED.screenName,
                        userId = user.id
                    )
                )
        }
        // This runs outside the withState block, so the toggle is requested on every click,
        // including unfollows and users absent from followingFeeds.
        FollowingFeedFragment.getViewModelOf(feedBuilder.fragment).toggleUserFollow(user.id)
    }
}
