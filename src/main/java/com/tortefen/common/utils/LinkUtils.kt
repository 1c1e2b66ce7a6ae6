/*
 * Turns web and app links in a TextView's spannable text into click spans that pass the link type
 * and URL to a callback instead of opening them. linkify first clears earlier URL spans. It then
 * gathers matches from the web pattern (with a normalised scheme) and from the app pattern, and
 * sets one span per match. Only if at least one link was found does it switch the view to
 * LinkMovementMethod. Text that is not Spannable is left as it is.
 */
package com.tortefen.common.utils

import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import com.tortefen.common.patterns.LinkPatterns

object LinkUtils {

    fun linkify(
        textView: TextView,
        linkifyWeb: Boolean,
        linkifyApp: Boolean,
        onClick: (LinkType, String) -> Unit
    ) {
        (textView.text as? Spannable)?.let { text ->
            if (applyLinks(text, linkifyWeb, linkifyApp, onClick)) {
                enableLinkClicks(textView)
            }
        }
    }

    /**
     * Returns whether any span was set. Earlier spans are removed first so that repeated calls
     * don't stack links over the same text.
     */
    private fun applyLinks(
        spannable: Spannable,
        linkifyWeb: Boolean,
        linkifyApp: Boolean,
        onClick: (LinkType, String) -> Unit
    ): Boolean {
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
            spannable.removeSpan(span)
        }
        spannable.getSpans(0, spannable.length, OnClickUrlSpan::class.java).forEach { span ->
            spannable.removeSpan(span)
        }

        val allLinks = mutableListOf<LinkSpec>()
        // Web matches are added before app matches, and each list keeps its matcher order.
        if (linkifyWeb) {
            allLinks.addAll(findWebLinks(spannable))
        }
        if (linkifyApp) {
            allLinks.addAll(findAppLinks(spannable))
        }

        if (allLinks.isEmpty()) {
            return false
        }
        allLinks.forEach {
            setClickSpan(it.type, it.url, it.start, it.end, spannable, onClick)
        }
        return true
    }

    private fun setClickSpan(
        type: LinkType,
        url: String,
        start: Int,
        end: Int,
        spannable: Spannable,
        onClick: (LinkType, String) -> Unit
    ) {
        val span = OnClickUrlSpan(url) {
            onClick(type, url)
        }
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun findWebLinks(spannable: Spannable): List<LinkSpec> {
        val links = mutableListOf<LinkSpec>()
        val matcher = LinkPatterns.webPattern.matcher(spannable)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // The standard Linkify filter rejects matches directly after an '@', so the host of an
            // email address is not linked.
            if (Linkify.sUrlMatchFilter.acceptMatch(spannable, start, end)) {
                val url = prependScheme(matcher.group(0)!!, listOf("http://", "https://", "rtsp://"))
                links.add(LinkSpec(url, start, end, LinkType.WEB))
            }
        }
        return links
    }

    private fun findAppLinks(spannable: Spannable): List<LinkSpec> {
        val links = mutableListOf<LinkSpec>()
        val matcher = LinkPatterns.appPattern.matcher(spannable)
        while (matcher.find()) {
            val url = matcher.group()
            val start = matcher.start()
            val end = matcher.end()
            links.add(LinkSpec(url, start, end, LinkType.APP))
        }
        return links
    }

    private fun prependScheme(url: String, prefixes: List<String>): String {
        for (prefix in prefixes) {
            if (!url.regionMatches(0, prefix, 0, prefix.length, ignoreCase = true)) {
                continue
            }
            return if (!url.regionMatches(0, prefix, 0, prefix.length)) {
                prefix + url.substring(prefix.length)
            } else {
                url
            }
        }
        return if (prefixes.isNotEmpty()) {
            prefixes[0] + url
        } else {
            url
        }
    }

    /**
     * LinkMovementMethod is needed for clicks on the text to reach the spans' onClick.
     */
    private fun enableLinkClicks(textView: TextView) {
        textView.linksClickable = true
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private data class LinkSpec(
        val url: String,
        val start: Int,
        val end: Int,
        val type: LinkType
    )

    enum class LinkType {
        WEB, APP
    }

    /**
     * [URLSpan] that runs [onClickAction] instead of opening the URL.
     */
    private class OnClickUrlSpan(
        private val url: String,
        private val onClickAction: () -> Unit
    ) : URLSpan(url) {

        /**
         * Replaces URLSpan's default of starting a view intent for the URL.
         */
        override fun onClick(widget: View) {
            onClickAction()
        }
    }

}
