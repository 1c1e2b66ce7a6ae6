/*
 * Maps the response's data array to a list of id strings, empty by default.
 */
package com.tortefen.network.model.shoppablelive

import com.google.gson.annotations.SerializedName

data class LiveSiblingResponse(
    @SerializedName("data")
    val siblingIds: List<String> = emptyList()
)
