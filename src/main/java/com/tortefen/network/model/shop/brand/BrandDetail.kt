/*
 * Holds one brand's details, with checks for showing its name and cover.
 */
package com.tortefen.network.model.shop.brand

class BrandDetail {
    var id: String? = null
    var name: String? = null
    var status: String? = null
    var coverImageId: String? = null
    var imageOnly: Boolean = false
    var updatedAt: String? = null

    fun showName(): Boolean {
        return !imageOnly && !name.isNullOrEmpty()
    }

    fun haveCover(): Boolean {
        // A blank but non-null coverImageId still counts as a cover.
        return coverImageId != null
    }
}
