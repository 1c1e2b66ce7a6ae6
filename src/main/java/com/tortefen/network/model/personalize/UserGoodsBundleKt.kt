/*
 * Extension functions pick one GoodsBundle from a row of entries, reading the first entry for the
 * highest bundle and the last entry for the lowest.
 */
@file:JvmName("UserGoodsBundleKt")

package com.tortefen.network.model.personalize

import com.tortefen.network.model.shop.goodsbundle.GoodsBundle

/**
 * Prefers the first entry's theme over its category; returns null for an empty list.
 */
fun List<UserGoodsBundle.GoodsBundleInfo>.getHighestGoodsBundle(): GoodsBundle? {
    return when {
        this.firstOrNull()?.theme != null -> this.firstOrNull()?.theme
        this.firstOrNull()?.category != null -> this.firstOrNull()?.category
        else -> null
    }
}

/**
 * Mirrors the function above on the last entry, preferring category over theme.
 */
fun List<UserGoodsBundle.GoodsBundleInfo>.getLowestGoodsBundle(): GoodsBundle? {
    return when {
        this.lastOrNull()?.category != null -> this.lastOrNull()?.category
        this.lastOrNull()?.theme != null -> this.lastOrNull()?.theme
        else -> null
    }
}
