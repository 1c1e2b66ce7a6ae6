/*
 * Holds optional error text for username and password; keys missing from the JSON stay null.
 */
package com.tortefen.network.model.intro

data class LoginErrorBody(
    val username: String? = null,
    val password: String? = null
)
