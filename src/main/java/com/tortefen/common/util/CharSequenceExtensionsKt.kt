/*
 * Helpers for styled and trimmed text. The span helpers copy the receiver into a new spannable,
 * then attach spans over matched substrings or append an inline image. A null target returns the
 * receiver untouched. Two more helpers find the position of the nth occurrence of a character and
 * shorten text with a trailing marker.
 */
package com.tortefen.common.util

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.tortefen.common.span.CenteredImageSpan

/**
 * Appends one space that carries a CenteredImageSpan, so "Hi" becomes "Hi " with the span over
 * index 2 to 3. The drawable's bounds are set to its intrinsic size first, which changes the
 * passed drawable itself.
 */
fun CharSequence.appendDrawable(drawable: Drawable, align: Int): Spannable {
    val builder = SpannableStringBuilder(this)
    val span = SpannableString(" ").apply {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        setSpan(CenteredImageSpan(drawable, align), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return SpannableString.valueOf(builder.append(span))
}

/**
 * A new span object is built for each match because Android moves a span object that is set a
 * second time instead of copying it. For example, "a-b-c" with target "-" gets spans at 1 and 3.
 */
fun CharSequence.applySpanAll(target: String?, spanBuilder: () -> Any): CharSequence {
    if (target != null) {
        var index = indexOf(target)
        val builder = SpannableStringBuilder(this)
        while (index >= 0) {
            builder.setSpan(spanBuilder(), index, index + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = builder.indexOf(target, index + target.length)
        }
        return builder
    } else {
        return this
    }
}

/**
 * Every span goes on the first match only; when there is no match, the copy gets no new spans.
 */
fun CharSequence.applySpanFirst(target: String?, vararg spans: Any): CharSequence {
    return if (target != null) {
        val index = indexOf(target)
        return SpannableString(this).apply {
            spans.forEach {
                if (index >= 0) {
                    setSpan(it, index, index + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    } else {
        this
    }
}

/**
 * Counts from 1: "a,b,c" with ',' and 2 gives 3, and fewer occurrences give -1.
 */
fun CharSequence.indexOfNth(char: Char, occurrenceNumber: Int): Int {
    var charOccurrenceCount = 0
    for (i in indices){
        if (this[i] == char){
            charOccurrenceCount++
        }
        if (charOccurrenceCount == occurrenceNumber) {
            return i
        }
    }
    return -1
}

/**
 * Keeps maxLength - 1 characters plus the marker, so "abcdef" with 4 gives "abc…", which is 4 long
 * with the default marker.
 */
fun CharSequence.truncateEnd(maxLength: Int, truncate: String = "…"): CharSequence {
    return if (this.length > maxLength) "${subSequence(0, maxLength - 1)}$truncate" else this
}
