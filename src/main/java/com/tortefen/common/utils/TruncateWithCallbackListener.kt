/*
 * While the text needs more than maxLines lines, this layout listener replaces it with a prefix
 * cut near the end of the last allowed line, the ellipsis and a label whose tap runs the callback.
 * Setting the text triggers another layout pass, so it repeats until the text fits or stops
 * changing, then unregisters.
 */
package com.tortefen.common.utils

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.ColorInt

internal class TruncateWithCallbackListener(
    private val textView: TextView,
    private val maxLines: Int,
    private val seeMoreLabel: CharSequence,
    private val callback: (() -> Unit)?,
    @ColorInt private val color: Int,
    private val truncate: CharSequence
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * This is set once the text is replaced, so a fitting layout removes the listener only after
     * it has cut, and text that fits from the start leaves it registered.
     */
    private var truncated = false

    override fun onGlobalLayout() {
        val layout = textView.layout ?: return
        if (layout.lineCount <= maxLines) {
            if (truncated) {
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            return
        }
        val seeMore = SpannableStringBuilder(seeMoreLabel).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    callback?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, 0, length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // For example, a line end of 120, ellipsis 3 and label 9 cuts at 108; a result of 0 or
        // less keeps the text up to the line end.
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

        if (spannedText.toString() == textView.text.toString()) {
            textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        } else {
            truncated = true
            textView.text = spannedText
        }
    }
}
