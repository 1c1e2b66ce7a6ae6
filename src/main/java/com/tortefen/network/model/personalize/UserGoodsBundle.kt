/*
 * Models a titled set of goods-bundle rows, each entry wrapping either a category or a theme
 * together with a picture, plus an enum naming the visit-based ranking kind.
 */
package com.tortefen.network.model.personalize

import com.tortefen.common.IdUtils
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.shop.goodsbundle.GoodsBundle

data class UserGoodsBundle(
    val id: String = IdUtils.empty(),
    val title: String = IdUtils.empty(),
    val data: List<List<GoodsBundleInfo>> = emptyList()
) {

    data class GoodsBundleInfo(
        val category: GoodsBundle.Category? = null,
        val theme: GoodsBundle.Theme? = null,
        val picture: Picture = Picture()
    ) {

        /**
         * A Category bundle fills only category and a Theme bundle fills only theme; any other
         * subtype leaves both null. A missing picture becomes a default Picture.
         */
        constructor(goodsBundle: GoodsBundle) : this(
            goodsBundle as? GoodsBundle.Category,
            goodsBundle as? GoodsBundle.Theme,
            goodsBundle.picture ?: Picture()
        )

        /**
         * Equality compares only the category and theme ids and ignores picture, so two entries
         * with the same category id but different pictures are equal.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other is GoodsBundleInfo ->
                    category?.id == other.category?.id && theme?.id == other.theme?.id
                else -> false
            }
        }

        /**
         * Hashes category, falls back to theme when category is null, and returns 0 when both are
         * null.
         */
        override fun hashCode(): Int {
            return (category ?: theme)?.hashCode() ?: 0
        }
    }

    enum class Type(val id: String, val rankingType: String, val eventType: String) {
        USER_RECENT_VISITED_GOODS_BUNDLES(
            "user_recent_visited_goods_bundles",
            "ranking_score",
            "visit"
        )
    }
}
