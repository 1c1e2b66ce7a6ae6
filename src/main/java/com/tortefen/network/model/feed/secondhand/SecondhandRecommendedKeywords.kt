/*
 * Wraps the list of strings that Gson reads from the JSON field named data.
 */
package com.tortefen.network.model.feed.secondhand

import com.google.gson.annotations.SerializedName

data class SecondhandRecommendedKeywords(
    @SerializedName("data")
    val keywords: List<String>
)
