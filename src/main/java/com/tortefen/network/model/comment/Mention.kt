/*
 * Pairs a user id and a type string with the mention's text.
 */
package com.tortefen.network.model.comment

data class Mention(
    val userId: Int,
    val type: String,
    val text: String
)
