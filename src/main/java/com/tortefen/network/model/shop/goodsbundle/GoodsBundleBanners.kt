/*
 * Models banner entries with an id, title, picture, color code and landing link; each field has a
 * default, so omitted values stay empty.
 */
package com.tortefen.network.model.shop.goodsbundle

import com.tortefen.common.IdUtils
import com.tortefen.network.model.media.Picture

data class GoodsBundleBanners(
        val data: List<Data> = listOf()
) {
    data class Data(
            val id: String = IdUtils.EMPTY,
            val title: String = IdUtils.EMPTY,
            val image: Picture = Picture(),
            val colorCode: String = IdUtils.EMPTY,
            val landingUrl: String? = IdUtils.EMPTY
    )
}
