/*
 * Tests whether a map entry's component value is a BaseStyle, AdvertisementFlickable or
 * Advertisement. The entry key plays no part in the result.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.network.model.feed.hot.AdvertisementFlickable
import com.tortefen.network.model.style.BaseStyle

object StyleOrAdFilterB {
  fun isStyleOrAd(it: Map.Entry<Int, HotFeedComponent>): Boolean {
    val component = it.value
    return component is BaseStyle ||
      component is AdvertisementFlickable || component is Advertisement
  }
}
