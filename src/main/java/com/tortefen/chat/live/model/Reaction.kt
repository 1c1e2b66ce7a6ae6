/*
 * Records how many hearts one user gave within a channel.
 */
package com.tortefen.chat.live.model

data class Reaction(
    val channel: Channel,
    val user: User,
    val hearts: Long
)
