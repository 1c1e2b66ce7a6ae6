/*
 * Holds one page of raw Gson JSON objects plus paging data; both start as null.
 */
package com.tortefen.network.model.feed.beauty

import com.google.gson.JsonObject
import com.tortefen.network.model.rest.Paging

class BaseContentList {
    var data: List<JsonObject>? = null
    var paging: Paging? = null
}
