/*
 * Always throws a RuntimeException; its Nothing type lets it serve as any getter body.
 */
package com.tortefen.common.utils

fun fail(): Nothing = throw RuntimeException("얜 getter 가 없어요 😢")

object UnsupportedGetter {
    @JvmStatic
    fun fail(): Nothing = com.tortefen.common.utils.fail()
}
