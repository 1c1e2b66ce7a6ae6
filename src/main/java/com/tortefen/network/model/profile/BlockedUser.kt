/*
 * Profile fields of one blocked account; Gson maps the type tag to the JSON key "__type__", and it
 * defaults to "UserBlock".
 */
package com.tortefen.network.model.profile

import com.google.gson.annotations.SerializedName

data class BlockedUser(
        @SerializedName("__type__") val type: String = "UserBlock",
        val id: Int,
        val bio: String? = null,
        val username: String,
        val nickname: String,
        val profilePictureId: String? = null
)
