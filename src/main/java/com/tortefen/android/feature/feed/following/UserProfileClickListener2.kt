/*
 * Opens UserProfileActivity for a recommended user and sends ClickRecommendedUsersComponent with
 * the feed item's identifier and the user id.
 */
package com.tortefen.android.feature.feed.following

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickRecommendedUsersComponent
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.user.User
import com.tortefen.ui.epoxy.feed.RecommendedUserHeaderModelBuilder

class UserProfileClickListener2(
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
        // Navigation happens only when the fragment has an activity, but the event below is sent
        // in every case. The order is the reverse of StyleClickListener, with the same result when
        // the activity is missing.
        feedBuilder.fragment.activity?.run {
            // The profile screen takes the user id as a String, so it is converted with toString
            // here, while the event below keeps the original user.id.
            UserProfileActivity.start(this, user.id.toString(), ScreenType.FOLLOWING_FEED.screenName)
        }
        feedBuilder.fragment
            .eventTracker
            .b(
                ClickRecommendedUsersComponent(
                    componentId = item.identifier,
                    currentScreen = ScreenType.FOLLOWING_FEED.screenName,
                    userId = user.id
                )
            )
    }
}
