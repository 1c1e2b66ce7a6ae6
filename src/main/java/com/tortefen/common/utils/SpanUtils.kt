/*
 * Builds SpannableStrings that are bold, coloured or both across their whole length. Top-level
 * functions serve Kotlin callers and @JvmStatic wrappers serve Java.
 */
package com.tortefen.common.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

fun bold(string: String): CharSequence {
    return SpannableString(string).apply {
        setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                string.length,
                0
        )
    }
}

fun colored(string: String, @ColorInt color: Int): CharSequence {
    return SpannableString(string).apply {
        setSpan(
                ForegroundColorSpan(color),
                0,
                string.length,
                0
        )
    }
}

/**
 * The JVM name avoids a clash with the top-level colored(String, Int), which compiles to the same
 * static signature.
 */
@JvmName("coloredString")
fun String.colored(@ColorInt color: Int): CharSequence = colored(this, color)

object SpanUtils {
    @JvmStatic
    fun bold(string: String): CharSequence = com.tortefen.common.utils.bold(string)

    @JvmStatic
    fun colored(string: String, @ColorInt color: Int): CharSequence = com.tortefen.common.utils.colored(string, color)

    @JvmStatic
    fun bold(string: String, @ColorInt color: Int): CharSequence = SpannableString(colored(string, color)).apply { setSpan(StyleSpan(Typeface.BOLD), 0, string.length, 0) }
}
