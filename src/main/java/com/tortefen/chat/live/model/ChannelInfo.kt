/*
 * Live channel description parsed by Gson, where the JSON keys livetvId and dbPaths map to renamed
 * properties.
 */
package com.tortefen.chat.live.model

import com.google.gson.annotations.SerializedName

data class ChannelInfo(
    val id: String,
    @SerializedName("livetvId")
    val liveTvId: String,
    @SerializedName("dbPaths")
    val dbPath: DbPath
) {
    /**
     * Has no annotations, so each field is read under its own name.
     */
    data class DbPath(
        val announcements: String,
        val messages: String,
        val reactions: String,
        val users: String,
        val fixedMessages: String,
        val states: String
    )
}
