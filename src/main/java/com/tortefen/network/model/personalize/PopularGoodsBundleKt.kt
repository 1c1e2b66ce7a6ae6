@file:JvmName("PopularGoodsBundleKt")

package com.tortefen.network.model.personalize

import com.tortefen.network.model.personalize.PopularGoodsBundle.GoodsBundleInfo
import com.tortefen.network.model.shop.goodsbundle.GoodsBundle

/*
    상품 묶음이 중첩되어 있는 경우 상위 상품 묶음을 보여줍니다.
    첫 번째 항목의 테마를 우선하고, 없으면 카테고리를 사용합니다.
 */
fun List<GoodsBundleInfo>.getHighestGoodsBundle(): GoodsBundle? =
    firstOrNull()?.let {
        // An empty list, or a first item with neither theme nor category, gives null.
        when {
            it.theme != null -> it.theme
            it.category != null -> it.category
            else -> null
        }
    }

/*
    상품 묶음이 중첩되어 있는 경우 하위 상품 묶음을 보여줍니다.
    마지막 항목의 카테고리를 우선하고, 없으면 테마를 사용합니다.
 */
fun List<GoodsBundleInfo>.getLowestGoodsBundle(): GoodsBundle? =
    lastOrNull()?.let {
        // The priority is the reverse of the highest lookup, so on a one-item list with both
        // fields set the two lookups give different bundles.
        when {
            it.category != null -> it.category
            it.theme != null -> it.theme
            else -> null
        }
    }
