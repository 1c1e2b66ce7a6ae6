/*
 * Fits TextView text into a line limit. truncateAfterLayout hands the work to
 * PreDrawTruncateRunnable for one pre-draw pass. truncateWithSeeMore and truncateWithCallback
 * register a global layout listener that cuts the text and appends a label, and they keep the
 * current listener and the text at call time in view tags. With a non-null sequence, the see-more
 * label calls addCollapseLink, which shows the stored text with a label whose ExpandClickSpan
 * truncates it again.
 */
package com.tortefen.common.utils

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.OneShotPreDrawListener
import com.tortefen.common.IdUtils
import com.tortefen.common.TruncateTagIds

object TextTruncator {

    fun truncateAfterLayout(
        textView: TextView,
        targetText: CharSequence,
        color: Int = Color.BLACK,
        truncate: String = "...",
        maxLines: Int = 1,
        styled: Boolean = true,
    ) {
        // The listener fires once before the next draw and then removes itself, and the TextView
        // serves as both the observed view and the target.
        OneShotPreDrawListener.add(
            textView,
            PreDrawTruncateRunnable(
                textView,
                textView = textView,
                sequence = targetText,
                color = color,
                truncate = truncate,
                maxLines = maxLines,
                styled = styled
            )
        )
    }

    /**
     * Both spans cover the whole string, making it bold and drawn in the given colour.
     */
    private fun createStyledText(sequence: String, color: Int): SpannableStringBuilder {
        return SpannableStringBuilder(sequence).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                length,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(color),
                0,
                length,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    internal fun styledText(sequence: String, color: Int): SpannableStringBuilder = createStyledText(sequence, color)

    fun truncateWithSeeMore(
        textView: TextView,
        seeMoreLabel: CharSequence,
        sequence: CharSequence?,
        @ColorInt color: Int,
        truncate: CharSequence,
        maxLines: Int
    ) {
        val listener = TruncateLayoutListener(textView, maxLines, seeMoreLabel, sequence, color, truncate)
        // LinkMovementMethod lets ClickableSpan labels receive taps.
        textView.linksClickable = true
        textView.movementMethod = LinkMovementMethod.getInstance()

        // Only one truncation listener is kept per view. The one stored under
        // truncate_layout_listener, which truncateWithCallback also uses, is removed before the
        // new one is added.
        val existingListener =
            textView.getTag(TruncateTagIds.truncate_layout_listener) as? ViewTreeObserver.OnGlobalLayoutListener

        existingListener?.let {
            textView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }

        textView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        textView.setTag(TruncateTagIds.truncate_layout_listener, listener)

        // The text at call time is stored so that addCollapseLink can later show it in full.
        textView.setTag(TruncateTagIds.origin_text, textView.text)
        textView.maxLines = maxLines
        // breakStrategy exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
        }
    }

    fun truncateWithCallback(
        textView: TextView,
        seeMoreLabel: CharSequence,
        @ColorInt color: Int,
        truncate: CharSequence,
        maxLines: Int,
        callback: (() -> Unit)?,
    ) {
        // The setup matches truncateWithSeeMore, but the label runs the callback instead of
        // expanding, and a null callback makes the tap do nothing.
        val listener =
            TruncateWithCallbackListener(textView, maxLines, seeMoreLabel, callback, color, truncate)
        textView.linksClickable = true
        textView.movementMethod = LinkMovementMethod.getInstance()

        val existingListener =
            textView.getTag(TruncateTagIds.truncate_layout_listener) as? ViewTreeObserver.OnGlobalLayoutListener

        existingListener?.let {
            textView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }

        textView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        textView.setTag(TruncateTagIds.truncate_layout_listener, listener)

        textView.setTag(TruncateTagIds.origin_text, textView.text)
        textView.maxLines = maxLines
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
        }
    }

    fun addCollapseLink(
        textView: TextView,
        seeMoreLabel: CharSequence,
        seeSimpleLabel: CharSequence,
        @ColorInt color: Int,
        truncate: CharSequence,
        maxLines: Int
    ) {
        // The truncation listener is removed first so that the longer text is not cut again on the
        // next layout.
        val layoutListener =
            textView.getTag(TruncateTagIds.truncate_layout_listener) as? ViewTreeObserver.OnGlobalLayoutListener

        layoutListener?.let {
            textView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }

        // It falls back to IdUtils.empty() when no text was stored, for example when truncation
        // was never set up.
        val oneLineText = textView.getTag(TruncateTagIds.origin_text) as? CharSequence ?: IdUtils.empty()
        val clickSpan = SpannableStringBuilder(seeSimpleLabel).apply {
            setSpan(
                ExpandClickSpan(
                    textView,
                    oneLineText,
                    seeMoreLabel,
                    seeSimpleLabel,
                    color,
                    truncate,
                    maxLines
                ),
                0,
                length,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The result is the stored text, a space, then the clickable label, and maxLines is lifted
        // so that all of it shows.
        val spannableBuilder = SpannableStringBuilder().apply {
            append(oneLineText)
            append(" ")
            append(clickSpan)
        }

        textView.maxLines = Int.MAX_VALUE
        textView.text = spannableBuilder
    }
}
