/*
 * Returns true when an entry's component is a BaseStyle, AdvertisementFlickable or Advertisement.
 * The Int key is ignored, so it can filter map entries directly.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.network.model.feed.hot.AdvertisementFlickable
import com.tortefen.network.model.style.BaseStyle

object StyleOrAdFilter {
  fun isStyleOrAd(it: Map.Entry<Int, HotFeedComponent>): Boolean {
    val component = it.value
    return component is BaseStyle ||
      component is AdvertisementFlickable || component is Advertisement
  }
}
