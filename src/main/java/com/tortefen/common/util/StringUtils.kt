package com.tortefen.common.util

object StringUtils {
    /**
     * Whitespace runs become one space, as condenseWhitespace does.
     */
    @JvmStatic
    fun normalize(text: String): String = text.condenseWhitespace()

    /**
     * Splits on delimiter, upper-cases the first letter of each word and joins with separator:
     * "street casual" gives "Street Casual".
     */
    @JvmStatic
    fun capitalizeWords(text: String, delimiter: String, separator: String): String =
        text.split(delimiter).joinToString(separator) { word -> word.replaceFirstChar { it.uppercaseChar() } }
}
