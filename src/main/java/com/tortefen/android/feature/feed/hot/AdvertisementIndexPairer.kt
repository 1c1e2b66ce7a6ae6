/*
 * Bundles one flickable advertisement with an index triple into a single pair, in the shape of an
 * RxJava two-input combiner.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.network.model.feed.hot.AdvertisementFlickable
import io.reactivex.functions.BiFunction

internal object AdvertisementIndexPairer : BiFunction<AdvertisementFlickable, Triple<Int, Int, Int>, Pair<AdvertisementFlickable, Triple<Int, Int, Int>>> {
    override fun apply(t1: AdvertisementFlickable, t2: Triple<Int, Int, Int>): Pair<AdvertisementFlickable, Triple<Int, Int, Int>> {
        // Copies the triple field by field, so input (1, 2, 3) returns Pair(ad, Triple(1, 2, 3))
        // with values and order unchanged.
        val (first, second, third) = t2
        return Pair(t1, Triple(first, second, third))
    }
}
