/*
 * Turns any error from a style deletion into DeleteStyleFailed, discarding the Throwable, so the
 * stream yields an action instead of failing.
 */
package com.tortefen.android.feature.feed.oldhashtag

import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel.TrendingHashtagAction
import io.reactivex.functions.Function

class DeleteStyleErrorMapper : Function<Throwable, TrendingHashtagAction> {
    override fun apply(it: Throwable): TrendingHashtagAction {
        return TrendingHashtagAction.DeleteStyleFailed
    }
}
