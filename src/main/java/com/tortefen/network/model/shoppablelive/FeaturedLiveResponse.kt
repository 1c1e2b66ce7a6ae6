/*
 * Wraps the live content list read from the JSON key "data".
 */
package com.tortefen.network.model.shoppablelive

import com.google.gson.annotations.SerializedName

data class FeaturedLiveResponse(@SerializedName("data") val liveContents: List<LiveContent>)
