/*
 * Wraps home banners in one object; the list type is non-nullable.
 */
package com.tortefen.network.model.shop.banner

data class StoreHomeBanners(
    val banners: List<StoreHomeBanner>
)
