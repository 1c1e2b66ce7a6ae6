/*
 * Holds a hashtag, its id and the picks Gson reads from the "editors_picks" key.
 */
package com.tortefen.network.model.hashtag

import com.google.gson.annotations.SerializedName

data class Hashtag(
    val id: Int,
    val hashtag: String,
    @SerializedName("editors_picks") val editorsPicks: List<EditorsPick>
)
