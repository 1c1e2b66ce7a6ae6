/*
 * Check response that keeps result and reason as raw strings. Result lists outcomes, but nothing
 * here converts the string to it.
 */
package com.tortefen.network.model.auth

/**
 * 닉네임, 유저네임, 이메일 체크 결과
 */
data class Validation(
        val result: String? = null,
        val reason: String? = null

) {
        enum class Result {
                ALREADY_EXISTS,
                NOT_FOUND,
                INVALID
        }
}
