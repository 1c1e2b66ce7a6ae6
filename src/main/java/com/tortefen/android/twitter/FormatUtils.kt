package com.tortefen.android.twitter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Base64
import java.text.NumberFormat
import java.util.Locale

/**
 * Number, price and link formatting shared by the screens. Links inside `stsh://web/...` carry
 * their target URL base64-encoded in the path.
 */
object FormatUtils {

    @JvmStatic
    fun formatNumber(number: Int): String = NumberFormat.getNumberInstance(Locale.KOREA).format(number)

    /** "12,345원"; a price that is not a number is shown as it is. */
    @JvmStatic
    fun formatWon(price: String?): String {
        val value = price?.trim()?.toLongOrNull() ?: return price.orEmpty()
        return NumberFormat.getNumberInstance(Locale.KOREA).format(value) + "원"
    }

    @JvmStatic
    fun appendPercent(rate: String?): String = "${rate.orEmpty()}%"

    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    @JvmStatic
    fun base64Encode(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    /** The decoded text, or null when the input is not base64. */
    @JvmStatic
    fun base64Decode(encoded: String?): String? = try {
        encoded?.let { String(Base64.decode(it, Base64.DEFAULT)) }
    } catch (e: IllegalArgumentException) {
        null
    }

    /** The URL a `stsh://web/...` path carries, or an empty string. */
    @JvmStatic
    fun decodeUrl(encoded: String): String = base64Decode(encoded).orEmpty()
}
