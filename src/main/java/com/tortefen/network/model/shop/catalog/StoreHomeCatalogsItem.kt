/*
 * Plain data for one catalog entry: status, cover settings, landing URL, goods id lists and coupon
 * ids.
 */
package com.tortefen.network.model.shop.catalog

import java.time.OffsetDateTime

/**
 * Only catalogId, coverImageId and closingDateTime may be null and have defaults. Every other
 * field must be supplied.
 */
data class StoreHomeCatalogsItem(
    val id: Int,
    val catalogId: Int? = null,
    val type: String,
    val status: String,
    val title: String,
    val coverHidden: Boolean,
    val colorCode: String,
    val landingUrl: String,
    val goodsCount: Int,
    val fixedGoodsIds: List<Int>,
    val shuffleGoodsIds: List<Int>,
    val couponIds: List<Int>,
    val coverImageId: String? = null,
    val closingDateTime: OffsetDateTime? = null
)
