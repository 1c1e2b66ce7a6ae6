/*
 * Wraps a list of legacy store-home banners, which is empty by default.
 */
package com.tortefen.network.model.shop.banner

data class Old_StoreHomeBanners(val data: List<Old_StoreHomeBanner> = listOf())
