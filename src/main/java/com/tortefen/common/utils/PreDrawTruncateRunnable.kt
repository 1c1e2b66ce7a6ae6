/*
 * Shortens one substring of a TextView's text until the whole text fits maxLines, keeping the text
 * before and after it and optionally showing the substring bold and coloured. It runs once before
 * a draw, when a layout exists. It first estimates a cut from the end of the last allowed line,
 * then drops one character at a time.
 */
package com.tortefen.common.utils

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

internal class PreDrawTruncateRunnable(
    private val view: View,
    private val textView: TextView,
    private val sequence: CharSequence,
    private val maxLines: Int,
    private val styled: Boolean,
    @ColorInt private val color: Int,
    private val truncate: String,
) : Runnable {

    override fun run() {
        // It returns without change when there is no layout yet or the sequence is absent, and
        // indexOf finds only the first occurrence.
        val layout = textView.layout ?: return
        val start = textView.text.indexOf(sequence.toString())
        if (start < 0) return
        val end = start + sequence.length
        var origin = sequence.length
        val startText = textView.text.subSequence(0, start)
        val endText = textView.text.subSequence(end, textView.text.length)

        if (layout.lineCount <= maxLines) {
            val result = SpannableStringBuilder().apply {
                append(startText)
                append(if (styled) TextTruncator.styledText(sequence.toString(), color) else sequence.toString())
                append(endText)
            }
            textView.text = result
        } else {
            // The estimate is the end of line maxLines, less the ellipsis, the prefix and the
            // suffix. For example, a line end of 40, ellipsis 3, start 0 and suffix 0 gives 37
            // characters. A result of 0 or less keeps the whole sequence and leaves the cutting to
            // the loop.
            val offset = layout.getLineEnd(maxLines - 1) - truncate.length - start - (textView.text.length - end)
            origin = if (offset <= 0) {
                sequence.length
            } else {
                offset
            }
            val seeMore = SpannableStringBuilder().apply {
                val seq = run { sequence.subSequence(0, origin).toString() + truncate }
                append(startText)
                append(if (styled) TextTruncator.styledText(seq, color) else seq)
                append(endText)
            }
            textView.text = seeMore
        }

        // Shorten the target text one character at a time until everything fits within maxLines
        while (textView.lineCount > maxLines && origin > 0) {
            origin--
            val result = SpannableStringBuilder().apply {
                append(startText)
                // This step applies the bold and colour styling only when styled is set.
                val seq = sequence.subSequence(0, origin).toString() + truncate
                append(if (styled) TextTruncator.styledText(seq, color) else seq)
                append(endText)
            }
            textView.text = result
        }
    }
}
