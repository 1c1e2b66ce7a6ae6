/*
 * Banner media with a string type; image and video both default to null.
 */
package com.tortefen.network.model.feed.banner.v1

data class Media(
        val id: Long,
        val mediaType: String,
        val image: Image? = null,
        val video: Video? = null
)
