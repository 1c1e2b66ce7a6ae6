/*
 * Builds new lists from existing ones: prepending an element, testing for a match, and swapping
 * matching elements. The ListUtils object and the replaceWhere extension only forward to these.
 */
package com.tortefen.common.util

fun <T> prependAll(t: T, iterable: Iterable<T>): List<T> = mutableListOf(t).apply {
    addAll(iterable)
}

// A matching null element counts as not found
fun <T> List<T>.exist(predicate: (T) -> Boolean): Boolean = run {
    // Stops at the first match, so a null first match returns false even when a later non-null
    // element also matches.
    forEach {
        if (predicate(it)) {
            return it != null
        }
    }
    false
}

/**
 * Every matching element is swapped, not just the first, and the result keeps the original size
 * and order.
 */
fun <T> List<T>.replace(replacement: T, block: (T) -> Boolean): List<T> = map {
    if (block(it)) {
        replacement
    } else {
        it
    }
}


fun <T> T.prependTo(list: Iterable<T>): List<T> = prependAll(this, list)

object ListUtils {
    @JvmStatic
    fun <T> replaceWhere(list: List<T>, replacement: T, block: (T) -> Boolean): List<T> = list.replace(replacement, block)

    @JvmStatic
    fun <T> anyMatch(list: List<T>, predicate: (T) -> Boolean): Boolean = list.exist(predicate)
}

fun <T> List<T>.replaceWhere(replacement: T, block: (T) -> Boolean): List<T> = replace(replacement, block)
