/*
 * Span for the label shown after the full text; a tap restores that text and reruns
 * truncateWithSeeMore, passing seeSimpleLabel as its sequence so the new see-more label stays
 * clickable.
 */
package com.tortefen.common.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

internal class ExpandClickSpan(
    private val textView: TextView,
    private val originalText: CharSequence,
    private val seeMoreLabel: CharSequence,
    private val seeSimpleLabel: CharSequence,
    @ColorInt private val color: Int,
    private val truncate: CharSequence,
    private val maxLines: Int,
) : ClickableSpan() {
    /**
     * The text is restored first so that truncateWithSeeMore stores it as origin_text.
     */
    override fun onClick(widget: View) {
        textView.text = originalText
        TextTruncator.truncateWithSeeMore(
            textView,
            seeMoreLabel,
            seeSimpleLabel,
            color,
            truncate,
            maxLines
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
