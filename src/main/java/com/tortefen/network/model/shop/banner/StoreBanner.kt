package com.tortefen.network.model.shop.banner

import a.f.b.b_2

class StoreBanner {
    var id: String? = null
    var title: String? = null
    var label: String? = null
    var imageId: String? = null
    var destination: String? = null
    var imageOnly = false

    var imageUrl: String? = null
        get() {
            // A null or blank imageId gives no URL, so the requireNotNull below never throws.
            if (imageId.isNullOrBlank()) return null

            return b_2.b.a(requireNotNull(imageId), "640")
        }
}
