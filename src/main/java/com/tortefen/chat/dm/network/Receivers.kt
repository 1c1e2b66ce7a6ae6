/*
 * Request body listing receiver ids, which Gson serializes under receiver_ids.
 */
package com.tortefen.chat.dm.network

import com.google.gson.annotations.SerializedName

data class Receivers(
    @SerializedName("receiver_ids")
    val ids: List<Int>
)
