/*
 * Returns true for entries whose component is a BaseStyle, AdvertisementFlickable or
 * Advertisement. Only the value is checked, so it fits filtering map entries.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.network.model.feed.hot.AdvertisementFlickable
import com.tortefen.network.model.style.BaseStyle

object StyleOrAdFilterC {
  fun isStyleOrAd(it: Map.Entry<Int, HotFeedComponent>): Boolean {
    val component = it.value
    return component is BaseStyle ||
      component is AdvertisementFlickable || component is Advertisement
  }
}
