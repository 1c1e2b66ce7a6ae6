/*
 * Holds a user's summary, where bio defaults to IdUtils.empty(), profilePicture to null and
 * isOfficial to false.
 */
package com.tortefen.network.model.user

import com.tortefen.common.IdUtils
import com.tortefen.network.model.media.Picture

data class UserOverview(
    val id: Int, val username: String, val nickname: String,
    val bio : String = IdUtils.empty(), val profilePicture: Picture? = null,
    val isOfficial: Boolean = false
)
