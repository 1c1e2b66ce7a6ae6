/*
 * Wraps a list of store banners, empty when none are given.
 */
package com.tortefen.network.model.shop.banner

import com.tortefen.network.model.Payload

data class StoreCategoryBanners(val data: List<StoreBanner> = emptyList()) : Payload
