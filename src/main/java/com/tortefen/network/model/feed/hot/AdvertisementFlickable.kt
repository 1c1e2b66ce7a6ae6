/*
 * Groups advertisements into one hot-feed component, alongside an optional replace integer.
 */
package com.tortefen.network.model.feed.hot

import com.tortefen.network.model.component.feed.HotFeedComponent

data class AdvertisementFlickable(
        val advertisements: List<Advertisement>? = null,
        val replace: Int? = null
) : HotFeedComponent
