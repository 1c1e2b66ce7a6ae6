/*
 * Handles a tap on a style card in the recommended users section. It sends
 * ClickRecommendedUsersStyleComponentEvent with the feed item's identifier and the style id, then
 * opens StyleDetailActivity for that style.
 */
package com.tortefen.android.feature.feed.following

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickRecommendedUsersStyleComponentEvent
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.style.BaseStyle

class StyleClickListener(
    val style: BaseStyle,
    val item: FeedItem,
    val component: FeedComponent,
    val feedBuilder: FeedBuilder,
    val modelGroup: EpoxyController,
    val state: FollowingFeedState,
    val userState: UserState,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The event is sent before the activity check, so a click is recorded even when the
        // fragment has no activity and nothing opens.
        feedBuilder.fragment.eventTracker
            .b(
                ClickRecommendedUsersStyleComponentEvent(
                    componentId = item.identifier,
                    currentScreen = ScreenType.FOLLOWING_FEED.getScreenName(),
                    contentId = style.id
                )
            )

        feedBuilder.fragment.activity?.run {
            // StyleDetailActivity receives both the following feed's label and its screenName.
            StyleDetailActivity.start(this, style.id, ScreenType.FOLLOWING_FEED.label, ScreenType.FOLLOWING_FEED.screenName)
        }
    }
}
