/*
 * Formats integers with the default-locale number format, or as currency when a locale is passed.
 * formatKorean shortens amounts with 만 and 천 suffixes.
 */
package com.tortefen.common.utils

import com.tortefen.common.IdUtils
import java.text.NumberFormat
import java.util.Locale

class NumberFormatUtils {
    companion object {
        fun format2(number: Int, locale: Locale? = null): String {
            return if (locale == null) {
                NumberFormat.getInstance().format(number)
            } else {
                NumberFormat.getCurrencyInstance(locale).format(number)
            }
        }

        fun formatKorean(number: Int): String {

            if (number < 1000) {
                return "${number}원"
            }

            if (number >= 100000000) {
                return "${number}원"
            }

            // Example: 25300 gives 25, so mahn is 2 and chcheon is 5, returning "2만5천원". The part
            // below 1000 is dropped.
            val numberWithoutLessThano1000 = number / 1000

            val mahn = numberWithoutLessThano1000 / 10
            val chcheon = numberWithoutLessThano1000 % 10

            val mahnStr = if (mahn != 0) { "${mahn}만"} else {IdUtils.emptyString()}
            val chcheonStr = if (chcheon != 0) { "${chcheon}천"} else {IdUtils.emptyString()}

            return "${mahnStr}${chcheonStr}원"
        }
    }
}
