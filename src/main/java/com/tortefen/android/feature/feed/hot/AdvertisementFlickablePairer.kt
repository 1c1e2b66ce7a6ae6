/*
 * Combines an AdvertisementFlickable with an integer triple into a pair for RxJava combining
 * operators, building a new triple from the three values.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.network.model.feed.hot.AdvertisementFlickable

internal object AdvertisementFlickablePairer :
  io.reactivex.functions.BiFunction<AdvertisementFlickable, Triple<Int, Int, Int>, Pair<AdvertisementFlickable, Triple<Int, Int, Int>>> {
  override fun apply(
    advertisement: AdvertisementFlickable,
    index: Triple<Int, Int, Int>
  ) =
    advertisement to Triple(index.first, index.second, index.third)
}
