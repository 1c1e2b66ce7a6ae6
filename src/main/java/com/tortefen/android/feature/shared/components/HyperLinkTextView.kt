/*
 * Shows text that is cut to three lines with a trailing "see more" label, and turns hashtags and,
 * if asked, web URLs into links. setContent sets the text and calls linkify. linkify adds the link
 * spans and swaps every URLSpan for URLSpanNoUnderline, which is the span type onTouch looks for.
 * trackingId and previousScreen are stored by linkify and read back when a hashtag is tapped to
 * build the click event. Taps off a link, and taps where the link click throws, go to the
 * TouchHandler set with setTouchProcess.
 */
package com.tortefen.android.feature.shared.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.util.Patterns
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickHashtagEvent
import app.tracking.TrackerHolder
import com.tortefen.common.empty
// Aliased so the call is not shadowed by TextView's own setSingleLine.
import com.tortefen.common.util.singleLine as setSingleLineExt
import java.net.URLEncoder
import java.util.regex.Matcher
import java.util.regex.Pattern

class HyperLinkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    EmojiAppCompatTextView(context, attrs, defStyleAttr), View.OnTouchListener {

    var mHandleTouch: TouchHandler? = null
    /**
     * Built once by ensureSeeMoreSpan and reused; it stays null until setContent is called with
     * certain set to true, and until then no label is appended.
     */
    var seeMoreSpan: SpannableStringBuilder? = null
    val MAX_VISIBLE_LINE = 3

    /**
     * Room kept for the " ..." that goes before the label when the text is cut.
     */
    val MAX_ETC_DOTS: Int = 4

    /**
     * The cut is made only if at least this many characters of text would be left.
     */
    val MAX_ADD_EXPANDABLE_LENGTH: Int = 10

    private var trackingId: String? = null
    private var previousScreen: String? = null

    fun interface TouchHandler {
        fun handle(v: View, event: MotionEvent)
    }

    init {
        setOnTouchListener(this)
        TextViewCompat.setTextAppearance(this, R.style.Body2Gray800)
        gravity = Gravity.CENTER_VERTICAL
        ellipsize = TextUtils.TruncateAt.END
        setScrollContainer(false)
        maxLines = MAX_VISIBLE_LINE
        setHorizontallyScrolling(false)
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        setSingleLineExt(false)
        setLinkTextColor(ContextCompat.getColor(context, R.color.ss_navy))
    }

    /**
     * Colours the whole label ss_navy and sets it in italics, with spans that cover exactly its
     * current length.
     */
    private fun ensureSeeMoreSpan() {
        if (seeMoreSpan == null) {
            val text = context.resources.getString(R.string.see_more_with_unicode)
            val star = SpannableStringBuilder(text)
            val fcs = ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.ss_navy
                )
            )

            star.setSpan(fcs, 0, star.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            star.setSpan(
                StyleSpan(Typeface.ITALIC),
                0,
                star.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            seeMoreSpan = star
        }
    }

    /**
     * Each new span takes the old span's start, end and URL, so taps hit the same characters as
     * before.
     */
    private fun replaceUrlSpans(spans: Array<URLSpan>, content: SpannableString): Spannable {
        for (span: URLSpan in spans) {
            val s = content.getSpanStart(span)
            val e = content.getSpanEnd(span)
            content.removeSpan(span)
            content.setSpan(URLSpanNoUnderline(span.url), s, e, 0)
        }
        return content
    }

    private fun trimToMaxLines() {

        // The listener runs after the next layout, when lineCount and the line ends reflect the
        // new text. It removes itself after its first call.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                val lastLine = MAX_VISIBLE_LINE - 1
                // The text is cut only when it has at least three lines and the third line is
                // ellipsized or ends before the end of the text.
                if (this@HyperLinkTextView.lineCount >= MAX_VISIBLE_LINE &&
                    (this@HyperLinkTextView.layout.getEllipsisCount(lastLine) > 0 ||
                        this@HyperLinkTextView.layout.getLineEnd(lastLine) < text.length)
                ) {
                    val layout = this@HyperLinkTextView.layout
                    val lastCharShown = layout.getLineEnd(MAX_VISIBLE_LINE - 1)
                    if (lastCharShown - (MAX_ETC_DOTS + (seeMoreSpan?.length ?: 0)) >= MAX_ADD_EXPANDABLE_LENGTH) {
                        val content = SpannableStringBuilder(
                            text.subSequence(
                                0,
                                lastCharShown - (MAX_ETC_DOTS + (seeMoreSpan?.length ?: 0))
                            )
                        )

                        if (seeMoreSpan != null) {
                            content.append(" ...")
                            content.append(seeMoreSpan)
                        }

                        setText(content)
                    }
                }
                // This runs whether or not the text was cut.
                visibility = View.VISIBLE
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    @Suppress("DEPRECATION") viewTreeObserver.removeGlobalOnLayoutListener(
                        this
                    )
                } else {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun relinkUrlSpans() {
        try {
            // Only a SpannableString is rewritten; if the text has any other type, its URLSpans
            // stay as they are.
            val spannableString = text as? SpannableString
            spannableString?.let {
                val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
                replaceUrlSpans(spans, spannableString)?.let {
                    setText(it)
                }
            }
        } catch (ignore: ClassCastException) {
        }
    }

    /**
     * Uses the matched text as the link URL, with "http://" in front when it has no scheme.
     */
    private object IdentityUrlFilter : Linkify.TransformFilter {
        override fun transformUrl(match: Matcher, url: String?): String {
            val found = match.group()
            return if (found.matches(Regex("(?s)[A-Za-z][A-Za-z0-9+.-]*://.*"))) found else "http://$found"
        }
    }

    /**
     * The filter used for web URLs; it can be replaced before linkify is called.
     */
    var transfomFilter: Linkify.TransformFilter = IdentityUrlFilter

    private class PreviousScreenFilter(private val previousScreen: String?) :
        Linkify.TransformFilter {
        /**
         * Example: the match "#cake" with previousScreen "feed" becomes
         * "%23cake?previous_screen=feed", because URLEncoder encodes the leading '#'. A null or
         * blank screen adds no query.
         */
        override fun transformUrl(match: Matcher, url: String?): String {
            val query = StringBuilder()
            query.append(URLEncoder.encode(match.group(), "utf-8"))
            if (!previousScreen.isNullOrBlank()) {
                query.append("?")
                query.append("previous_screen")
                query.append("=")
                query.append(previousScreen)
            }
            return query.toString()
        }
    }

    fun linkify(linkWebUrls: Boolean, context: String, previousScreen: String?, trackingId: String?) {
        this.trackingId = trackingId
        this.previousScreen = previousScreen
        val tagMatcher =
            Pattern.compile("#([^\\u2000-\\u206F\\u2E00-\\u2E7F\\s\\\\'!\"#$%&()*+,\\-.\\/:;<=>?@\\[\\]^`{|}~]+)")
        Linkify.addLinks(
            this,
            tagMatcher,
            String.format("stsh://feed/trending/", getContext().packageName, context),
            null,
            PreviousScreenFilter(previousScreen)
        )
        if (linkWebUrls) {
            Linkify.addLinks(this, Patterns.WEB_URL, null, null, transfomFilter)
        }
        relinkUrlSpans()
    }

    fun setContent(
        text: String?,
        linkWebUrls: Boolean,
        certain: Boolean,
        usageLog: String?,
        tracingId: String?
    ) {
        // trimToMaxLines only registers its listener here, so the label built on the next line
        // already exists when the listener runs after layout.
        if (certain) {
            trimToMaxLines()
            ensureSeeMoreSpan()
        }

        setText(text ?: "")
        // usageLog is passed on as previousScreen and tracingId as trackingId.
        linkify(linkWebUrls, "hashtag", usageLog, tracingId)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val widget = v as TextView
        val text = widget.text
        val action = event.action
        var handled = false

        if (text is Spanned) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                var x = event.x.toInt()
                var y = event.y.toInt()

                // The touch point is moved into the text layout's coordinates by taking off the
                // padding and adding the scroll offset.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                // Only URLSpanNoUnderline spans count as links, so links that relinkUrlSpans did
                // not convert go to the handler like plain text.
                val link = text.getSpans(off, off, URLSpanNoUnderline::class.java)
                if (link.isNotEmpty()) {
                    // The click is tracked with the last path segment of the link URL, then the
                    // link is opened. If either step throws, handled stays false and the tap falls
                    // through to the handler below.
                    if (action == MotionEvent.ACTION_UP) {
                        try {
                            TrackerHolder.eventTracker.track(
                                ClickHashtagEvent(
                                    Uri.parse(link[0].url).lastPathSegment ?: empty(),
                                    previousScreen,
                                    trackingId
                                )
                            )
                            link[0].onClick(widget)
                            handled = true
                        } catch (ignore: Exception) {
                        }
                    }
                } else {
                    if (action == MotionEvent.ACTION_UP) {
                        try {
                            mHandleTouch?.handle(v, event)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    // Both ACTION_DOWN and ACTION_UP are consumed here; the handler is called only
                    // on ACTION_UP.
                    return true
                }
            }
        }
        if (!handled && action == MotionEvent.ACTION_UP) {
            mHandleTouch?.handle(v, event)
        }
        // Every event returns true, so the view consumes all touches.
        return true
    }

    fun setTouchProcess(handler: TouchHandler?) {
        mHandleTouch = handler
    }


    @SuppressLint("ParcelCreator")
    inner class URLSpanNoUnderline(p_Url: String) : URLSpan(p_Url) {
        override fun updateDrawState(p_DrawState: TextPaint) {
            super.updateDrawState(p_DrawState)
            p_DrawState.isUnderlineText = false
        }
    }
}
