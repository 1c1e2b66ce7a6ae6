/*
 * Sends a ViewHashtagKeywordInComponent event naming the hashtag's keyword when Epoxy reports
 * visibility state value 0 for a keyword list row in the following feed.
 */
package com.tortefen.android.feature.feed.following

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewHashtagKeywordInComponent
import com.tortefen.android.feature.feed.oldhashtag.epoxy.KeywordListItemModelView
import com.tortefen.android.feature.feed.oldhashtag.epoxy.KeywordListItemModelViewModel
import com.tortefen.android.user.UserState
import com.tortefen.network.model.component.HashtagItem
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem

class KeywordItemBindCallback<T : EpoxyModel<V>, V>(
    val hashtag: HashtagItem,
    val item: FeedItem,
    val component: FeedComponent,
    val feedBuilder: FeedBuilder,
    val modelGroup: EpoxyController,
    val state: FollowingFeedState,
    val userState: UserState,
    val position: Int
) : OnModelVisibilityStateChangedListener<KeywordListItemModelViewModel, KeywordListItemModelView> {

    override fun onVisibilityStateChanged(model: KeywordListItemModelViewModel, view: KeywordListItemModelView, index: Int) {
        // index is Epoxy's visibility state for this keyword row, and only state 0 sends. Each
        // such report sends one event. The event has no component id, so the same keyword seen in
        // two feed items gives identical events.
        if (index == 0) {
            feedBuilder.fragment.eventTracker.b(
                ViewHashtagKeywordInComponent(
                    currentScreen = ScreenType.FOLLOWING_FEED.screenName,
                    keyword = hashtag.keyword
                )
            )
        }
    }
}
