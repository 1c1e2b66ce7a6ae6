package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A user info object which includes basic information.
 *
 */
@JsonClass(generateAdapter = true)
data class UserOverview(
	/**
	 * The user ID
	 */
	@Json(name = "id") val id: Int,
	/**
	 * User name
	 */
	@Json(name = "username") val username: String,
	/**
	 * User nickname
	 */
	@Json(name = "nickname") val nickname: String,
	/**
	 * short bio
	 */
	@Json(name = "bio") val bio: String,
	/**
	 * profile image
	 */
	@Json(name = "profilePicture") val profilePicture: Picture? = null
)
