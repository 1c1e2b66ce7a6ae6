/*
 * Holds featured items as raw Gson JsonObject values together with their last update time.
 */
package com.tortefen.network.model.feed.beauty

import com.google.gson.JsonObject
import org.joda.time.LocalDateTime

class BeautyFeaturedList {

    var data: List<JsonObject>? = null
    var lastUpdatedAt: LocalDateTime? = null

}
