/*
 * Turns web addresses in a TextView's text into clickable spans that hand the URL to a callback
 * instead of opening it. linkifyUrls clears earlier URL spans, scans the text with
 * LinkPatterns.webPattern, normalizes each match's scheme, and wraps it in an OnClickUrlSpan. Only
 * when at least one link was added does it switch on LinkMovementMethod so taps reach the spans.
 * Text that is not Spannable is left untouched.
 */
package com.tortefen.android.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import com.tortefen.common.patterns.LinkPatterns

object LinkUtils {
    /**
     * Order matters: the first entry is the scheme put in front of matches that have none.
     */
    private val DEFAULT_SCHEME_PATTERNS = listOf(
            "http://",
            "https://",
            "rtsp://"
    )

    fun linkifyUrls(textView: TextView, onClick: (String) -> Unit) {
        val text = textView.text
        if (text is Spannable) {
            if (applyUrlSpans(text, onClick)) {
                enableLinkClicks(textView)
            }
        }
    }

    private fun applyUrlSpans(text: Spannable, onClick: (String) -> Unit): Boolean {
        // Old spans are removed first so that a second call on the same text does not stack
        // duplicate handlers.
        text.getSpans(0, text.length, URLSpan::class.java).forEach(text::removeSpan)
        text.getSpans(0, text.length, OnClickUrlSpan::class.java).forEach(text::removeSpan)
        val links = findUrls(text)
        links.forEach { (url, start, end) -> addClickSpan(url, start, end, text, onClick) }
        return links.isNotEmpty()
    }

    private fun enableLinkClicks(textView: TextView) {
        textView.linksClickable = true
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun normalizeUrl(url: String, schemePatterns: List<String>): String {
        return schemePatterns
                .firstOrNull { url.startsWith(it, ignoreCase = true) }
                ?.let {
                    if (!url.startsWith(it, ignoreCase = false)) {
                        // This return exits normalizeUrl itself, not just the let lambda.
                        return it + url.substring(it.length)
                    } else {
                        return url
                    }
                } ?: schemePatterns.firstOrNull()?.let {
            it + url
        } ?: url
    }

    private fun findUrls(text: Spannable): List<LinkSpec> {
        return ArrayList<LinkSpec>().apply {
            val m = LinkPatterns.webPattern.matcher(text)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                // Matches rejected by Linkify's standard URL filter are skipped and get no span.
                if (Linkify.sUrlMatchFilter.acceptMatch(text, start, end)) {
                    val url = normalizeUrl(m.group(0), DEFAULT_SCHEME_PATTERNS)
                    add(LinkSpec(url, start, end))
                }
            }
        }
    }

    private fun addClickSpan(url: String, start: Int, end: Int, text: Spannable, onClick: (String) -> Unit) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the link.
        text.setSpan(OnClickUrlSpan(url) {
            onClick.invoke(it)
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private data class LinkSpec(val url: String, val start: Int, val end: Int)

    private class OnClickUrlSpan(private val url: String, private val clickCallback: (String) -> Unit) : URLSpan(url) {
        /**
         * This does not call super, so URLSpan's default action of opening the link never runs;
         * the callback gets the normalized URL.
         */
        override fun onClick(widget: View) {
            clickCallback.invoke(url)
        }
    }
}
