/*
 * Turns Ints into parity checks and display strings: compact K and M abbreviations, US digit
 * grouping, and a count format from NumberFormatUtils. The extension properties hold the logic,
 * and the extension functions and the IntegerUtils object only forward to them, for call syntax
 * and for static access from Java.
 */
package com.tortefen.common.util

import com.tortefen.common.utils.NumberFormatUtils
import java.text.DecimalFormat
import java.util.Locale
import java.text.NumberFormat

val Int.isEven: Boolean
    get() = this % 2 == 0

@JvmName("isEvenCall")
fun Int.isEven(): Boolean = isEven

val Int.isOdd: Boolean
    get() = !isEven

val Int?.isNullOrZero: Boolean
    get() = this == null || this == 0

/**
 * Values from 0 to 999 print unchanged. Larger values are cut, not rounded, to one decimal with a
 * K or M suffix, and a whole result drops its .0.
 */
val Int.shortString
    get() = if (this < 0 || 999 < this) {
        if (1000 <= this && 999999 >= this) {
            // Example: 1550 / 100 = 15.5, floored to 15, then / 10 = 1.5, giving 1.5K. 2000 gives
            // 2.0, which prints as 2K.
            val value = Math.floor((this / 100.0f).toDouble()).toFloat() / 10
            val dec = if (value % 1 == 0.0f) {
                value.toInt().toString()
            } else {
                "$value"
            }
            "${dec}K"
        } else {
            // Example: 1234567 / 100000 = 12.34567, floored to 12, then / 10 = 1.2, giving 1.2M.
            val value = Math.floor(this.toDouble() / 100000) / 10
            val dec = if (value % 1 == 0.0) {
                value.toInt().toString()
            } else {
                "$value"
            }
            "${dec}M"
        }
    } else {
        "$this"
    }

val Int.formatted: String
    get() = NumberFormat.getNumberInstance(Locale.US).format(this)

val Int.formattedCount: String
    get() = NumberFormatUtils.formatKorean(this)

val Int.formattedWithComma: String
    get() {
        return try {
            val formatter: DecimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
            val symbols = formatter.decimalFormatSymbols
            // The separator is set explicitly, so 1234567 becomes 1,234,567.
            symbols.groupingSeparator = ','
            formatter.decimalFormatSymbols = symbols
            formatter.format(toLong())
        } catch (e: ArithmeticException) {
            this.toString()
        }
    }

fun Int.toShortString(): String = shortString

fun Int.formatWithCommas(): String = formattedWithComma

object IntegerUtils {
    @JvmStatic
    fun isEven(value: Int): Boolean = value.isEven

    @JvmStatic
    fun isOdd(value: Int): Boolean = value.isOdd

    @JvmStatic
    fun isNullOrZero(value: Int?): Boolean = value.isNullOrZero

    @JvmStatic
    fun toShortString(value: Int): String = value.shortString

    @JvmStatic
    fun formatWithCommas(value: Int): String = value.formattedWithComma
}
