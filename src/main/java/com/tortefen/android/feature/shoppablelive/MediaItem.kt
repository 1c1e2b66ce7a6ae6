/*
 * Holds a media entry's id, URL and ad flag, with value equality, so items that match on all three
 * compare equal and share a hash code.
 */
package com.tortefen.android.feature.shoppablelive

class MediaItem(
    private val id: String,
    val url: String,
    val isAdVideo: Boolean
) {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is MediaItem && id == other.id && url == other.url && isAdVideo == other.isAdVideo)
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        // The ad flag adds 1 or 0 after id and url are mixed with the multiplier 31.
        result = 31 * result + (if (isAdVideo) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Media(id=$id, url=$url, isAdVideo=$isAdVideo)"
    }
}
