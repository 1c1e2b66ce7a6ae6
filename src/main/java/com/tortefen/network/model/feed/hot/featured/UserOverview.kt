package com.tortefen.network.model.feed.hot.featured

import com.tortefen.network.model.media.Picture

/**
 * The user of a featured-users card: the id opens the profile, the nickname and picture are shown.
 */
data class UserOverview(
    val id: String,
    val nickname: String? = null,
    val profilePicture: Picture? = null
)
