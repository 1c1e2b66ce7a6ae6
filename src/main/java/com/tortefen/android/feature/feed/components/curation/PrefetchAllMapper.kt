package com.tortefen.android.feature.feed.components.curation

import io.reactivex.functions.Function

/**
 * This is the zip combiner. If any single prefetch fails, the whole zip fails.
 */
object PrefetchAllMapper : Function<Array<Any>, Unit> {

    // Only the completion of every prefetch matters; the results are discarded.
    override fun apply(t: Array<Any>) {
    }
}
