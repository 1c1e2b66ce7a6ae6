/*
 * Wraps the first page of trending hashtag feeds in TrendingHashtagFeedLoadComplete, whose reducer
 * branch replaces the shown list and takes the keyword event and next-page URL from it.
 */
package com.tortefen.android.feature.feed.oldhashtag

import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel.TrendingHashtagAction
import com.tortefen.network.model.feed.hashtag.TrendingHashtagFeeds
import io.reactivex.functions.Function

class TrendingFeedLoadedMapper : Function<TrendingHashtagFeeds, TrendingHashtagViewModel.TrendingHashtagAction> {
    override fun apply(it: TrendingHashtagFeeds): TrendingHashtagViewModel.TrendingHashtagAction {
        return TrendingHashtagAction.TrendingHashtagFeedLoadComplete(it)
    }
}
