/*
 * Groups one hot-feed response: slot layout, advertisements, recommended news, style data, danchu
 * cards and paging. Only slots and data default to non-null values.
 */
package com.tortefen.network.model.feed.hot

import com.tortefen.network.model.rest.Paging
import com.tortefen.network.model.style.BaseStyle

data class HotFeeds(
    val slots: Slots = Slots(),
    val advertisements: List<Advertisement>? = null,
    val advertisementsFlickable: AdvertisementFlickable? = null,
    val recommendedNews: List<BaseStyle>? = null,
    val data: List<BaseStyle> = emptyList(),
    val danchuCards: List<DanchuCard>? = null,
    val paging: Paging? = null
)
