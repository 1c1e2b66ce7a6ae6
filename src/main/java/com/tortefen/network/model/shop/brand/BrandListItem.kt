/*
 * Holds one brand list row and builds its cover URL at a caller-given size.
 */
package com.tortefen.network.model.shop.brand

import com.tortefen.common.ImageUrls

import com.tortefen.network.model.Picture

data class BrandListItem(
        var id: String? = null,
        var name: String? = null,
        var status: String? = null,
        var coverImageId: String? = null,
        var coverImage: Picture? = null,
        var imageOnly: Boolean = false,
        var updatedAt: String? = null,
        var goodsCount: Int = 0,
        var couponsCount: Int = 0) {

    fun buildCoverImageUrl(size: Int): String? {
        // Blank or null coverImageId falls back to the nested picture's id.
        val imageId = if (coverImageId.isNullOrBlank()) coverImage?.id else coverImageId
        // No usable id from either source means no URL.
        if (imageId.isNullOrBlank()) return null

        return ImageUrls.imagePrefix(imageId, size)
    }
}
