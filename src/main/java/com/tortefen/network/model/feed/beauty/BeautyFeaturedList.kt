package com.tortefen.network.model.feed.beauty

import com.google.gson.JsonObject
import org.joda.time.l_2

class BeautyFeaturedList {

    /**
     * Both fields stay null until assigned; neither defaults to an empty value.
     */
    var data: List<JsonObject>? = null
    var lastUpdatedAt: l_2? = null

}
