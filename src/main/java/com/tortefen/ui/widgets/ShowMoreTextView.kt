/*
 * Shows text that collapses to collapsedMaxLine lines ending in a colored "more" label, or expands
 * with a "less" label, and turns hashtags into links. setCollapsibleText stores the input, shows a
 * roughly trimmed copy, and after layout either only links hashtags when the text fits or hands
 * off to renderState. renderState measures character widths with a Paint to build the labeled
 * text, links hashtags, and installs a click listener. In ToggleMode that listener flips the state
 * itself; in Callback mode it reports the new state instead.
 */
package com.tortefen.ui.widgets

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import app.ui.ColorIds
import com.tortefen.common.util.getColor
import com.tortefen.common.util.indexOfNth
import java.net.URLEncoder
import kotlin.math.max

class ShowMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Number of lines kept when collapsed. It also sets how far setCollapsibleText pre-trims and
     * whether labels are added at all.
     */
    var collapsedMaxLine = 2
    var showMoreText = "더보기"
    var showLessText = "접어 보기"

    /**
     * Color of the appended more and less labels, resolved each time the text is built.
     */
    @ColorRes
    var appendTextColorResId = ColorIds.gray_50

    var mode: Mode = Mode.ToggleMode

    /** Hears which hashtag was tapped, before its trending feed opens. */
    var onHashtagClick: ((hashtag: String) -> Unit)? = null

    private var fullText: CharSequence? = null
    private var state: TextState = TextState.COLLAPSED

    init {
        setLinkTextColor(getColor(ColorIds.color_point_temp_name_deep_blue))
        // Needed so taps on the ClickableSpans reach their onClick.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The text size is copied once, on first measurement, so a later textSize change is not seen
     * by the width calculations.
     */
    private val paintLazy by lazy { Paint().apply { textSize = this@ShowMoreTextView.textSize } }

    private class CallbackSpan(
        private val onClick: () -> Unit
    ) : ClickableSpan() {

        override fun onClick(view: View) {
            onClick.invoke()
        }

        /**
         * Keeps the link color set by the base class but removes the underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    // Makes every hashtag in the current text open its trending feed
    private fun linkHashtags() {
        "#([^\\u2000-\\u206F\\u2E00-\\u2E7F\\s\\\\'!\"#$%&()*+,\\-.\\/:;<=>?@\\[\\]^`{|}~]+)".toRegex()
            .findAll(text).forEach { m ->
                val deeplink = "stsh://feed/trending/${URLEncoder.encode(m.value, "utf-8")}"
                // The match includes the leading '#', which URLEncoder turns into %23 in the deep
                // link. The listener hears the tag before the activity starts, and a failed start
                // is only logged.
                val clickableSpan = CallbackSpan {
                    onHashtagClick?.invoke(m.value)
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                val startIndex: Int = m.range.first
                // The end is exclusive, one past the match. Spans are set only when the displayed
                // text is a Spannable; otherwise the tag stays plain.
                val endIndex: Int = startIndex + m.value.length

                (text as? Spannable)?.setSpan(
                    clickableSpan,
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
    }

    /**
     * Returns the index of the first character whose running width passes maxLine - 1 full lines,
     * or 0 if it never does. A newline counts the rest of its line as used. Example: width 100,
     * maxLine 2, 10 px per character: the total reaches 110 at index 10, so 10 is returned.
     */
    private fun findCollapseStart(text: CharSequence, maxLine: Int): Int {
        var textWidth = 0F
        var lastWidth = 0F

        text.forEachIndexed { index, char ->
            if (char == '\n') {
                textWidth += actualWidth - lastWidth
                lastWidth = 0F
            } else {
                val width = paintLazy.measureText(char.toString())
                lastWidth += width
                textWidth += width
            }

            if (textWidth > actualWidth * (maxLine - 1)) return index
        }

        return 0
    }

    /**
     * Uses the same measurement with a threshold of maxLine full lines and returns the index
     * before the overflowing character. When all text fits it returns the last index, or 0 for
     * empty text. With the example the total passes 200 at index 20, giving 19.
     */
    private fun findCollapseEnd(text: CharSequence, maxLine: Int): Int {
        var textWidth = 0F
        var lastWidth = 0F

        text.forEachIndexed { index, char ->
            if (char == '\n') {
                textWidth += actualWidth - lastWidth
                lastWidth = 0F
            } else {
                val width = paintLazy.measureText(char.toString())
                lastWidth += width
                textWidth += width
            }

            if (textWidth > actualWidth * maxLine) return index - 1
        }

        return max(0, text.length - 1)

    }

    /**
     * The slice between the two results, roughly the last visible line; the end is exclusive, so
     * the example covers indexes 10 to 18.
     */
    private fun visibleText(text: CharSequence) =
        text.subSequence(
            findCollapseStart(text, collapsedMaxLine),
            findCollapseEnd(text, collapsedMaxLine)
        ).toString()

    /**
     * Zero before layout, which is why measuring waits for doOnPreDraw.
     */
    private val actualWidth get() = width - paddingStart - paddingEnd

    private fun buildCollapsedText(text: CharSequence): CharSequence {
        val moreText = " … $showMoreText"
        val visibleText = visibleText(text)

        // Drop trailing characters of the last line until the "more" label fits beside it
        var index = -1
        // index counts dropped characters. Example: a 90 px slice, a 40 px label and width 100:
        // sums stay at or above 100 until four characters are gone (50 + 40 = 90), so index is 4.
        do {
            index++
            val sub = visibleText.substring(0, visibleText.length - index)
        } while (paintLazy.measureText(sub + moreText) >= actualWidth)

        // Cuts the same count off the collapse end, so the example shows text[0, 15) followed by
        // the label.
        val endIndex = findCollapseEnd(text, collapsedMaxLine) - index
        return SpannableStringBuilder().apply {
            append(text.subSequence(0, endIndex).toString())

            val textColor = ContextCompat.getColor(context, appendTextColorResId)
            val textSpan = ForegroundColorSpan(textColor)
            val start = length
            append(moreText)
            setSpan(
                textSpan,
                start,
                this.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let { SpannedString(it) }
    }

    private fun buildExpandedText(text: CharSequence): CharSequence {
        return SpannableStringBuilder().apply {
            append(text)

            val hideText = " $showLessText"
            val textColor = ContextCompat.getColor(context, appendTextColorResId)
            val textSpan = ForegroundColorSpan(textColor)
            val start = length
            append(hideText)
            setSpan(
                textSpan,
                start,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let { SpannedString(it) }
    }

    /**
     * expanded is the state to draw. The listener set here captures it, so each render replaces
     * the listener with one that flips to the opposite state.
     */
    private fun renderState(text: CharSequence, expanded: TextState) {
        setText(
            when (expanded) {
                TextState.EXPANDED -> buildExpandedText(text)
                TextState.COLLAPSED -> buildCollapsedText(text)
            }
        )

        linkHashtags()

        super.setOnClickListener {
            val newState = if (expanded == TextState.EXPANDED) TextState.COLLAPSED else TextState.EXPANDED

            // ToggleMode re-renders from the same full text at once, while Callback only reports
            // the new state. Neither updates the stored fullText or state fields.
            when (val mode = mode) {
                is Mode.ToggleMode -> renderState(
                    text,
                    newState
                )
                is Mode.Callback -> mode.onStateChanged(newState)
            }
        }
    }

    fun setCollapsibleText(text: CharSequence?, state: TextState) {
        // Skips work only when both the text and the state equal the stored ones.
        if (fullText == text && this.state == state) return
        fullText = text
        this.state = state

        val newText = when (state) {
            TextState.EXPANDED -> text
            // Before layout, collapsed text is cut at the index indexOfNth gives for newline and
            // collapsedMaxLine + 1. The text is kept whole when that index is -1.
            TextState.COLLAPSED -> text?.let {
                val start = it.indexOfNth('\n', collapsedMaxLine + 1)
                if (start != -1) it.subSequence(0, start).toString() else it
            }
        }
        setText(
            newText,
            TextView.BufferType.SPANNABLE
        )

        text?.let { cs ->
            doOnPreDraw {
                if (lineCount <= collapsedMaxLine) {
                    linkHashtags()
                } else {
                    renderState(cs, state)
                }
            }
        }
    }

    sealed class Mode {
        object ToggleMode : Mode()
        data class Callback(val onStateChanged: (TextState) -> Unit) : Mode()
    }

    enum class TextState {
        EXPANDED, COLLAPSED
    }
}
