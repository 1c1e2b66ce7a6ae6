/*
 * Orders mention spans by ascending start offset in the given Editable, so the comment converter
 * can walk mentions from left to right.
 */
package com.tortefen.android.shared.utils

import android.text.Editable
import com.tortefen.android.shared.utils.CommentConvertManager.MentionForegroundColorSpan

internal class MentionSpanComparator(private val editable: Editable) : Comparator<MentionForegroundColorSpan> {

    override fun compare(span: MentionForegroundColorSpan, span1: MentionForegroundColorSpan): Int {
        val span1Start = editable.getSpanStart(span)
        val span2Start = editable.getSpanStart(span1)
        return span1Start - span2Start
    }
}
