package com.tortefen.common.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

object TextStyler {
    /**
     * Sets the first occurrence of [target] in the view's text in bold, underlined too when
     * [underline] is set. Text without [target] stays as it is.
     */
    fun styledText(textView: TextView, target: String, underline: Boolean) {
        val text = textView.text?.toString() ?: return
        val start = text.indexOf(target)
        if (target.isEmpty() || start < 0) return
        val end = start + target.length
        textView.text = SpannableString(textView.text).apply {
            setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (underline) setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
