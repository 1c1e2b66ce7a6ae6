/*
 * In-memory map from a url to a pair of longs held as a two-element list; equality and hash code
 * follow the entries only.
 */
package com.tortefen.common

class DimensionCache {
    private val entries = mutableMapOf<String, List<Long>>()

    operator fun get(url: String): List<Long>? {
        return entries[url]
    }

    /**
     * Width is widened to Long so both values fit one list, and a second put for the same url
     * replaces the first.
     */
    fun put(url: String, width: Int, height: Long) {
        entries[url] = listOf(width.toLong(), height)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DimensionCache) return false
        if (entries != other.entries) return false
        return true
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }
}

/** The videos' play positions, kept per url as [window index, position]. */
typealias VideoPlayStatus = DimensionCache
