/*
 * Pairs a blocked user's profile with a string id and a Joda LocalDateTime creation time.
 */
package com.tortefen.network.model.profile

import org.joda.time.LocalDateTime

data class UserBlock(
        val blockedUser: BlockedUser,
        val blockedUserId: String,
        val createdAt: LocalDateTime
)
