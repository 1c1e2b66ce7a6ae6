package com.tortefen.ui.designsystem.textfield

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import androidx.emoji.widget.EmojiAppCompatTextView
import app.ui.ColorIds
import app.ui.StyleResourceIds
import com.tortefen.common.emptyString
import com.tortefen.common.util.appendClickableText
import com.tortefen.common.util.dp
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setTextAppearanceCompat
import java.net.URLEncoder
import java.util.regex.Pattern

class TextFieldBodyStyle14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : EmojiAppCompatTextView(context, attrs, defStyle) {

    /**
     * Only decides whether appendSeeMore adds the label.
     */
    var textFolded = true
    var seeMoreLabel: CharSequence? = null
    var onHashtagClicked: ((hashtag: String) -> Unit)? = null
    var onTruncateClicked: (() -> Unit)? = null
    var currentScreen: CharSequence? = null

    init {
        setPadding(dp(12), dp(3), dp(12), dp(6))
        setTextAppearanceCompat(StyleResourceIds.S13RegularGray100)
        setLinkTextColor(getColor(ColorIds.color_point_temp_name_deep_blue))
        setLineSpacing(dp(2).toFloat(), lineSpacingMultiplier)
    }

    fun setFieldText(contents: CharSequence?) = setText(contents)

    private fun linkifyText() {
        // A hashtag is '#' followed by characters that are not whitespace, ASCII punctuation, or
        // in the two Unicode punctuation ranges. For example, "#ootd!" matches "#ootd".
        val regex = "#([^\\u2000-\\u206F\\u2E00-\\u2E7F\\s\\\\'!\"#$%&()*+,\\-.\\/:;<=>?@\\[\\]^`{|}~]+)"
        val urlPattern = Pattern.compile(regex)
        // Linkify prefixes each transformed hashtag with this scheme.
        val scheme = String.format("stsh://feed/trending/", context.packageName, context)
        Linkify.addLinks(
            this,
            urlPattern,
            scheme,
            null,
            // Hashtag links carry the current screen as a query parameter when one is set.
            Linkify.TransformFilter { matcher, _ ->
                val hashtag = URLEncoder.encode(matcher.group(), "utf-8")
                if (!currentScreen.isNullOrBlank()) "$hashtag?previous_screen=$currentScreen" else hashtag
            }
        )
        // Web URLs are linked as matched, with "http://" in front when they have no scheme.
        Linkify.addLinks(this, Patterns.WEB_URL, null, null, Linkify.TransformFilter { matcher, _ ->
            matcher.group().let { if (it.matches(Regex("(?s)[A-Za-z][A-Za-z0-9+.-]*://.*"))) it else "http://$it" }
        })
        // Runs after both addLinks calls so every link, hashtag or web, gets the span and
        // loses its underline; only hashtag links invoke the callback.
        replaceUrlSpans()
    }

    /**
     * Replace URLSpan for each span in the current text.
     */
    private fun replaceUrlSpans() {
        // The spans are swapped on a copy, which then replaces the shown text.
        val text = SpannableString(this.text)
        val spans: Array<out URLSpan> = text.getSpans(0, text.length, URLSpan::class.java)
        for (span in spans) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            val newSpan = NoUnderlineUrlSpan(span.url, onHashtagClicked)
            text.setSpan(newSpan, start, end, 0)
        }
        setText(text)
    }

    fun appendSeeMore() {
        // Linkifying before appending means the see-more label is not scanned for links.
        linkifyText()

        if (textFolded && seeMoreLabel != null) {
            appendClickableText(
                text = seeMoreLabel!!,
                textColor = getColor(ColorIds.gray500),
            ) {
                onTruncateClicked?.invoke()
            }
        }
    }

    private class NoUnderlineUrlSpan(
        spanUrl: String?,
        private val callback: ((hashtag: String) -> Unit)?
    ) :
        URLSpan(spanUrl) {
        override fun onClick(widget: View) {
            // The default URLSpan click still opens the URL. For hashtag links the callback then runs as well.
            super.onClick(widget)
            Uri.parse(url).apply {
                val hashtag = this.lastPathSegment ?: emptyString()
                if (hashtag.isNotEmpty() && this.scheme == "stsh")
                    callback?.invoke(hashtag)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Links keep their link color but lose the underline.
            ds.isUnderlineText = false
        }
    }

}
