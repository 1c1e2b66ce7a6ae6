/*
 * Holds one store banner; imageUrl is recomputed from imageId on every read.
 */
package com.tortefen.network.model.shop.banner

import com.tortefen.common.ImageUrls

class StoreBanner {
    var id: String? = null
    var title: String? = null
    var label: String? = null
    var imageId: String? = null
    var destination: String? = null
    var imageOnly = false

    var imageUrl: String? = null
        get() {
            // Blank or missing imageId gives null; otherwise a 640-size URL.
            if (imageId.isNullOrBlank()) return null

            return ImageUrls.imagePrefix(requireNotNull(imageId), 640)
        }
}
