package com.tortefen.common.util

object CountFormatter {
    /**
     * Short form of a count, such as 1.2K: see shortString.
     */
    @JvmStatic
    fun format(count: Int): String = count.shortString
}
