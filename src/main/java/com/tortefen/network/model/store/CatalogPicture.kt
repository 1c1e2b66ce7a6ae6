package com.tortefen.network.model.store

import com.tortefen.network.model.Picture
import java.io.Serializable

class CatalogPicture : Picture(), Serializable {
    /**
     * Starts as null, so readers must handle both a missing list and an empty one.
     */
    var links: List<CouponLink>? = null
}
