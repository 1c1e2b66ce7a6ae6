/*
 * Coupon record; status, type and code may be null, and code defaults to null.
 */
package com.tortefen.chat.live.model

data class Coupon(
    val id: String,
    val title: String,
    val subTitle: String,
    val description: String,
    val displayOffset: Int,
    val downloadable: Boolean,
    val status: String?,
    val type: String?,
    val code: String? = null
)
