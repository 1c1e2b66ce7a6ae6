/*
 * Describes a live-talk channel by its id, its live TV id and the database paths of its data; Gson
 * reads the last two from the keys livetvId and dbPaths.
 */
package com.tortefen.android.byebird.model

import com.google.gson.annotations.SerializedName

/**
 * 라이브톡 채널 정보를 담고 있는 클래스.
 * */
data class ChannelInfo(
        val id: String,
        @field:SerializedName("livetvId")
        val liveTvId: String,
        @field:SerializedName("dbPaths")
        val dbPath: DbPath
) {
    data class DbPath(
            val announcements: String,
            val messages: String,
            val reactions: String,
            val users: String,
            val fixedMessages: String
    )
}
