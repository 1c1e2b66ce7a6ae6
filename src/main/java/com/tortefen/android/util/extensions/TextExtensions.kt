package com.tortefen.android.util.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The whole text in the given colour.
 */
fun Context.getColoredText(text: String, @ColorRes colorRes: Int): CharSequence =
    SpannableString(text).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(this@getColoredText, colorRes)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/**
 * The whole text in bold and in the given colour.
 */
fun Context.getStyledText(text: String, @ColorRes colorRes: Int): CharSequence =
    SpannableString(getColoredText(text, colorRes)).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
