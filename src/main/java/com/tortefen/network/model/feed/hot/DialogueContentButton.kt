/*
 * Holds one dialogue button's title and landing URL, both nullable and defaulting to null.
 */
package com.tortefen.network.model.feed.hot

data class DialogueContentButton(
    val title: String? = null,
    val landingUrl: String? = null
)
