/*
 * Builds an Accept-Language header value from a locale list.
 */
package com.tortefen.common.util

import androidx.core.os.LocaleListCompat
import java.util.Locale

fun LocaleListCompat.toAcceptLanguageRange(): String =
    toList()
        .map { it.language }
        .take(10)
        .mapIndexed { index, language -> "$language;q=${(10 - index) / 10f}" }
        .joinToString()

fun LocaleListCompat.toList(): List<Locale> = mutableListOf<Locale>().apply {
    repeat(size()) {
        // Null entries are skipped, so the result can be shorter than size().
        this@toList.get(it)?.let(::add)
    }
}


object LocaleUtils {
    @JvmStatic
    fun toAcceptLanguageHeader(locales: LocaleListCompat): String = locales.toAcceptLanguageRange()

    @JvmStatic
    fun toLocaleList(locales: LocaleListCompat): List<Locale> = locales.toList()
}
