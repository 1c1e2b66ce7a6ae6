/*
 * An RxJava BiFunction that pairs a list of featured live contents with an Int, for operators that
 * combine two sources.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.network.model.shoppablelive.FeaturedLiveContent
import io.reactivex.functions.BiFunction

/**
 * [PairWithIndex]
 * - Pair list featured live contents with index
 */
object PairWithIndex : BiFunction<List<FeaturedLiveContent>, Int, Pair<List<FeaturedLiveContent>, Int>> {
    override fun apply(live: List<FeaturedLiveContent>, index: Int): Pair<List<FeaturedLiveContent>, Int> = live to index
}
