/*
 * Holds a highlight's start and end seconds, read from "start" and "end".
 */
package com.tortefen.network.model.shoppablelive

import com.google.gson.annotations.SerializedName

data class Highlight(
    @SerializedName("start") val startTimeSec: Long,
    @SerializedName("end") val endTimeSec: Long
)
