/*
 * Navigates through FollowingFeedFragment.openHashtagOf for the clicked hashtag, then sends
 * ClickHashtagKeywordInComponent with the hashtag's keyword.
 */
package com.tortefen.android.feature.feed.following

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickHashtagKeywordInComponent
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.HashtagItem
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem

/**
 * The listener of clicking the hashtag from the hashtag list of the feed
 */
class HashtagClickListener(
    val hashtag: HashtagItem,
    val item: FeedItem,
    val component: FeedComponent,
    val feedBuilder: FeedBuilder,
    val modelGroup: EpoxyController,
    val state: FollowingFeedState,
    val userState: UserState,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Unlike BrandClickListener, there is no context check here. openHashtagOf is called on
        // every click, and the event below follows it whenever that call returns normally.
        FollowingFeedFragment.openHashtagOf(feedBuilder.fragment, hashtag)

        // The event carries no component id or position, only the keyword and the screen name, so
        // clicks on the same keyword in different feed items produce identical events.
        feedBuilder.fragment.eventTracker
            .b(
                ClickHashtagKeywordInComponent(
                    currentScreen = ScreenType.FOLLOWING_FEED.getScreenName(),
                    keyword = hashtag.keyword
                )
            )
    }
}
