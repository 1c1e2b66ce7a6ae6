/*
 * Creates a new bold StyleSpan on every call, usable as a zero-argument factory.
 */
package com.tortefen.android.feature.feed

import android.graphics.Typeface
import android.text.style.StyleSpan

object BoldStyleSpanProvider: Function0<StyleSpan> {
    override fun invoke() = StyleSpan(Typeface.BOLD)
}
