/*
 * String helpers for ids. joinIds sorts numeric id strings by value and joins them with commas,
 * and several functions return the empty string under different names.
 */
package com.tortefen.common

private object NumericStringComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        return o1.toInt() - o2.toInt()
    }
}

fun joinIds(ids: ArrayList<String>): String? {
    var i = 0
    // Sorts the caller's list in place, and every id must parse as an Int or toInt throws
    // NumberFormatException. Example: ["10","2"] gives "2,10".
    ids.sortWith(NumericStringComparator)
    val size = ids.size

    var joined = ""

    ids.forEach {
        joined += "$it"
        if (i != size - 1) joined += ","
        i+=1
    }

    // An empty list yields null, not an empty string.
    return if (joined.isEmpty()) null else joined
}

fun empty(): String {
    return ""
}

fun emptyString(): String = empty()

/**
 * The id and string helpers above, under the names that callers reach them by.
 */
object IdUtils {
    const val EMPTY = ""

    @JvmStatic
    fun empty(): String = EMPTY

    @JvmStatic
    fun emptyString(): String = EMPTY

    @JvmStatic
    fun emptyId(): String = EMPTY

    @JvmStatic
    fun defaultString(): String = EMPTY

    @JvmStatic
    fun defaultBody(): String = EMPTY

    @JvmStatic
    fun joinIds(ids: ArrayList<String>): String? = com.tortefen.common.joinIds(ids)
}
