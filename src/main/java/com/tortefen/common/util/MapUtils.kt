/*
 * Returns new maps that drop null values or place an entry at a chosen position in iteration
 * order.
 */
package com.tortefen.common.util

fun <K, V> Map<K, V?>.filterNonNullValues(): Map<K, V> = mutableMapOf<K, V>().apply {
    this@filterNonNullValues.forEach { k ->
        k.value?.also {
            put(k.key, it)
        }
    }
}

fun <K, V> Map<K, V>.putFirst(key: K, value: V): Map<K, V> =
    putIndexed(0, key, value)

/**
 * The key is removed first, so an existing entry moves rather than being duplicated. The index
 * must lie between 0 and the reduced size. toMap keeps list order, so the pair appears at that
 * position.
 */
fun <K, V> Map<K, V>.putIndexed(index: Int, key: K, value: V): Map<K, V> =
    ((this - key).toList().toMutableList()).apply {
        add(index, key to value)
    }.toMap()

@JvmName("filterNonNullValuesOf")
fun <K, V> filterNonNullValues(map: Map<K, V?>): Map<K, V> = map.filterNonNullValues()

object MapUtils {
    @JvmStatic
    fun <K, V> filterNonNullValues(map: Map<K, V?>): Map<K, V> = map.filterNonNullValues()
}
