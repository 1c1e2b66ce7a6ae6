/*
 * Holds user profile fields to update; each defaults to null, so callers set only the fields they
 * change.
 */
package com.tortefen.network.model.payloads

data class UpdateUserPayload(
    val bio: String? = null,
    val birthdate: String? = null,
    val nickname: String? = null,
    val country: String? = null,
    val email: String? = null,
    val website: String? = null,
    val gender: String? = null,
    val bucket: String? = null
)
