/*
 * Turns any failure of the first trending feed request into LoadTrendingHashtagFeedFailed,
 * printing the stack trace before the Throwable is discarded.
 */
package com.tortefen.android.feature.feed.oldhashtag

import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel.TrendingHashtagAction
import io.reactivex.functions.Function

class TrendingFeedErrorMapper : Function<Throwable, TrendingHashtagViewModel.TrendingHashtagAction> {
    override fun apply(it: Throwable): TrendingHashtagViewModel.TrendingHashtagAction {
        it.printStackTrace()
        return TrendingHashtagAction.LoadTrendingHashtagFeedFailed
    }
}
