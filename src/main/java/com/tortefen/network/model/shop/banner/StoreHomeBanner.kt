/*
 * Describes one home banner; only title and subtitle may be null.
 */
package com.tortefen.network.model.shop.banner

data class StoreHomeBanner(
    val id: Int,
    val mobileBannerId: String,
    val title: String?,
    val subTitle: String?,
    val colorCode: String,
    val appDestination: String
)
