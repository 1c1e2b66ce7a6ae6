/*
 * Holds a hashtag's keyword and display text, both of which may be null.
 */
package com.tortefen.network.model.upload

data class HashTag(
    val keyword: String?,
    val text: String?
)
