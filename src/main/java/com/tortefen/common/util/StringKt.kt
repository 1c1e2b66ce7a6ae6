/*
 * String helpers for building keys, flattening whitespace, URL-encoding text, appending query
 * parameters, checking Korean final consonants and parsing numbers leniently.
 */
package com.tortefen.common.util

import android.annotation.SuppressLint
import com.tortefen.common.IdUtils
import com.tortefen.common.utils.UriQueryUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

@SuppressLint("DefaultLocale")
@Suppress("SpellCheckingInspection")
fun String.toSnakeCase(): String {
    // Example: "Sign Up-Now" becomes "sign_up_now". Locale.ENGLISH avoids locale-specific case
    // rules such as the Turkish dotless i.
    return replace(' ', '_')
        .replace('-', '_')
        .lowercase(Locale.ENGLISH)
}

fun String.toSingleLine(): String {
    // "\r\n" is replaced before "\n". In the opposite order, a stray "\r" would remain before each
    // inserted space.
    return replace("\r\n", " ")
        .replace("\n", " ")
        .trim()
}

fun String.condense(): String {
    return this
        .replace(Regex("\\s+"), " ")
        .replace(Regex("\\s{2,}"), " ")
}

fun String.urlEncode(): String = try {
    // Form encoding turns spaces into "+"; for example, "a b&c" becomes "a+b%26c".
    URLEncoder.encode(this, "UTF-8")
} catch (e: UnsupportedEncodingException) {
    IdUtils.empty()
} catch (e: NullPointerException) {
    IdUtils.empty()
}

fun String.addQueryParameter(paramKey: String, value: String?): String {
    return UriQueryUtils.appendQueryParam(this, paramKey, value)
}

fun String.hasFinalConsonant(): Boolean {
    // The string must be non-empty. Hangul syllables come in blocks of 28 final-consonant
    // variants, and index 0 means none: '가' gives 0 (false), while '각', at U+AC01, gives 1 (true).
    val lastChar = this[lastIndex]
    return if (lastChar in '\uAC00'..'\uD7A3') {
        (lastChar.toInt() - 0xAC00) % 28 > 0
    } else {
        false
    }
}

fun String?.toIntOrZero(): Int {
    // Null, non-numeric or out-of-range text such as "12a" or "99999999999" gives 0.
    return this?.toIntOrNull() ?: 0
}

fun String?.toLongOrZero(): Long {
    return this?.toLongOrNull() ?: 0L
}

fun String.condenseWhitespace(): String = condense()

fun String.appendQueryParameter(paramKey: String, value: String?): String = addQueryParameter(paramKey, value)
