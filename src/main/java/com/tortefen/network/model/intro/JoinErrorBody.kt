/*
 * Holds optional error text for email, username and password; keys missing from the JSON stay
 * null.
 */
package com.tortefen.network.model.intro

data class JoinErrorBody(
    val email: String? = null,
    val username: String? = null,
    val password: String? = null
)
