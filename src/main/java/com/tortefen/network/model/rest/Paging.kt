/*
 * Wraps the nullable next value that BlockedUsers uses for paging.
 */
package com.tortefen.network.model.rest

data class Paging(
        val next: String?
)
