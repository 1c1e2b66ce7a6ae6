/*
 * Holds a personalized popular goods bundle block. It has an id, a title and rows of bundle info,
 * and each row lists nested bundles from the upper bundle down to the lower one.
 */
package com.tortefen.network.model.personalize

import com.tortefen.common.IdUtils
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.shop.goodsbundle.GoodsBundle

data class PopularGoodsBundle(
    val id: String = IdUtils.empty(),
    val title: String = IdUtils.empty(),
    val data: List<List<GoodsBundleInfo>> = listOf()
) {
    /**
     * Theme and category are both optional. An entry with neither one yields no bundle.
     */
    data class GoodsBundleInfo(
        val category: GoodsBundle.Category? = null,
        val theme: GoodsBundle.Theme? = null,
        val picture: Picture = Picture()
    )

    enum class Type(val id: String, val trigger: String) {
        POPULAR_GOODS_BUNDLE("popular_goods_bundle", "recent")
    }
}
