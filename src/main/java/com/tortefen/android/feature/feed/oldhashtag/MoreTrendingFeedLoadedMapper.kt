/*
 * Wraps a further page of trending hashtag feeds in MoreTrendingHashtagFeedLoadComplete, which the
 * view model's reducer appends after the items already loaded.
 */
package com.tortefen.android.feature.feed.oldhashtag

import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel.TrendingHashtagAction
import com.tortefen.network.model.feed.hashtag.TrendingHashtagFeeds
import io.reactivex.functions.Function

class MoreTrendingFeedLoadedMapper : Function<TrendingHashtagFeeds, TrendingHashtagAction> {
    override fun apply(it: TrendingHashtagFeeds): TrendingHashtagAction {
        return TrendingHashtagAction.MoreTrendingHashtagFeedLoadComplete(it)
    }
}
