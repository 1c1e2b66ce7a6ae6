/*
 * Pairs a required numeric id with an optional title and icon picture.
 */
package com.tortefen.network.model.shop.goodsbundle

import com.tortefen.network.model.media.Picture

data class CategoryMapItem(
    val id: Int,
    val title: String? = null,
    val icon: Picture? = null
)
