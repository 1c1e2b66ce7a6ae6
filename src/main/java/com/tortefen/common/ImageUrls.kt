/*
 * Builds image URLs from a mutable base plus id and size segments; setBaseUrl changes every URL
 * built afterwards.
 */
package com.tortefen.common

object ImageUrls {
    val instance: ImageUrls get() = this

    private var baseUrl = "https://usercontents.example/images"

    fun imagePrefix(id: String, size: Int): String {
        // For id abc and size 200 the result ends in /abc/200x-.
        return "$baseUrl/${id}/${size}x-"
    }

    /**
     * A null id is written into the path as the text null.
     */
    fun sizedUrl(id: String?, width: Int, height: Int): String {
        return "$baseUrl/${id}/${width}x${height}"
    }

    fun originalUrl(id: String): String {
        return "$baseUrl/${id}/original"
    }

    fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }
}
