package com.tortefen.common.utils

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Cuts the text at the end of line maxLines and appends the ellipsis and label. It stays
 * registered until its cut text fits, or the text it would produce equals the current text.
 */
internal class TruncateLayoutListener(
    private val textView: TextView,
    private val maxLines: Int,
    private val seeMoreLabel: CharSequence,
    private val sequence: CharSequence?,
    @ColorInt private val color: Int,
    private val truncate: CharSequence
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var truncated = false

    override fun onGlobalLayout() {
        // With no layout yet, or text that already fits, it waits for a later pass, unless the
        // fitting text is its own cut text.
        val layout = textView.layout ?: return
        if (layout.lineCount <= maxLines) {
            if (truncated) {
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            return
        }
        val seeMore = SpannableStringBuilder(seeMoreLabel).apply {
            // With a null sequence the label is only coloured, not clickable.
            if (sequence == null) {
                setSpan(
                    ForegroundColorSpan(color),
                    0,
                    length,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        TextTruncator.addCollapseLink(textView, seeMoreLabel, sequence, color, truncate, maxLines)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = false
                    }
                }, 0, length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // For example, if the last allowed line ends at 80, the ellipsis is 3 and the label 8, the
        // cut is at 69. If that comes to zero or less, the cut falls at the line end instead.
        val offset = layout.getLineEnd(maxLines - 1) - truncate.length - seeMore.length
        val end = if (offset <= 0) {
            layout.getLineEnd(maxLines - 1)
        } else {
            offset
        }

        val spannedText = SpannableStringBuilder().apply {
            append(textView.text.subSequence(0, end))
            append(truncate)
            append(seeMore)
        }

        // Setting text triggers another layout pass, so once the output stops changing the
        // listener unregisters itself.
        if (spannedText.toString() == textView.text.toString()) {
            textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        } else {
            truncated = true
            textView.text = spannedText
        }
    }
}
