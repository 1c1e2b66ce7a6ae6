/*
 * Join check outcome, which defaults to invalid with no message and no credentials.
 */
package com.tortefen.network.model.auth

data class JoinValidationResult(
        val valid: Boolean = false,
        val message: String? = null,
        val credentials: List<Credential> = emptyList()
): BaseResult()
