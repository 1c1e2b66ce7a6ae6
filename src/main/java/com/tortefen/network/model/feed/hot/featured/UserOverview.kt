package com.tortefen.network.model.feed.hot.featured

import com.tortefen.network.model.media.Picture

/**
 * Every field is nullable, so callers must handle absent profile data.
 */
data class UserOverview(
    val id: String? = null,
    val username: String? = null,
    val nickname: String? = null,
    val profilePicture: Picture? = null
)
