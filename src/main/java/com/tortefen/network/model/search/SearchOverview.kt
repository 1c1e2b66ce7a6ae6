/*
 * Gson model for one search overview entry, where every field may be null and the type comes from
 * the "__type__" key.
 */
package com.tortefen.network.model.search

import com.google.gson.annotations.SerializedName
import com.tortefen.network.model.Picture

data class SearchOverview(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("picture")
    val picture: Picture?,
    @SerializedName("__type__")
    val type: String?
)
