/*
 * Models one live broadcast from the network and picks the stream to play: the live's own urls
 * until a replay exists, then the replay's urls.
 */
package com.tortefen.network.model.shoppablelive

import com.tortefen.network.model.Picture
import com.tortefen.network.model.user.User

data class LiveContent(
    val id: String,
    val author: User,
    val entranceMessage: String? = null,
    val originalHeight: Int = 0,
    val originalWidth: Int = 0,
    val picture: Picture? = null,
    val status: String? = null,
    val title: String? = null,
    val urls: VideoUrls? = null,
    val replay: Replay? = null,
    val startedAt: String? = null,
    val endedAt: String? = null,
    val shareUrl: String? = null,
    val viewCount: Int = 0,
    val watcherCount: Int = 0,
    val advertisement: Advertisement? = null
) {

    // A live without a replay is still being broadcast
    val isOnAir: Boolean
        get() = replay == null

    /**
     * Once a replay exists, a null replay.urls gives null even when the live's own urls are set.
     */
    val videoUrl: String?
        get() = if (isOnAir) urls?.master else replay?.urls?.master

    val lowVideoUrl: String?
        get() = if (isOnAir) urls?.low else replay?.urls?.low
}
