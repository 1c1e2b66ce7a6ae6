/*
 * Turns any failure of a next-page feed request into MoreTrendingHashtagFeedLoadFailed, discarding
 * the Throwable, so the paging stream yields an action rather than an error.
 */
package com.tortefen.android.feature.feed.oldhashtag

import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel.TrendingHashtagAction
import io.reactivex.functions.Function

class MoreTrendingFeedErrorMapper : Function<Throwable, TrendingHashtagAction> {
    override fun apply(it: Throwable): TrendingHashtagAction {
        return TrendingHashtagAction.MoreTrendingHashtagFeedLoadFailed
    }
}
