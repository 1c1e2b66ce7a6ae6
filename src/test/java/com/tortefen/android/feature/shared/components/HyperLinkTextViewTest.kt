/*
 * Gives a HyperLinkTextView text through setContent and reads back every URLSpan as "linked text
 * -> url". The second argument decides whether web addresses are linked, and the fourth, when not
 * null, is added to hashtag links as previous_screen. One test lays the view out at a fixed width
 * and fires a global layout pass, then checks the text is left whole.
 */
package com.tortefen.android.feature.shared.components

import android.app.Application
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HyperLinkTextViewTest {

    private val view = HyperLinkTextView(
        ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
    )

    /**
     * Spans are sorted by start so the expected list follows the order in the text, whatever order
     * getSpans returns.
     */
    private fun links(): List<String> {
        val text = view.text as Spanned
        return text.getSpans(0, text.length, URLSpan::class.java)
            .sortedBy { text.getSpanStart(it) }
            .map { "${text.subSequence(text.getSpanStart(it), text.getSpanEnd(it))} -> ${it.url}" }
    }

    @Test
    fun hashtagsLinkToTheirTrendingFeedWithTheScreenTheyWereTappedOn() {
        // Web linking is off here, so the https address gets no span. Each hashtag keeps its # as
        // %23, and non-ASCII tag text is percent-encoded before the previous_screen query.
        view.setContent("new #ootd and #데일리룩, see https://shop.test/a", false, false, "style_detail", "t1")

        assertEquals(
            listOf(
                "#ootd -> stsh://feed/trending/%23ootd?previous_screen=style_detail",
                "#데일리룩 -> stsh://feed/trending/%23%EB%8D%B0%EC%9D%BC%EB%A6%AC%EB%A3%A9?previous_screen=style_detail"
            ),
            links()
        )
        // Every span must be the URLSpanNoUnderline subclass, not a plain URLSpan.
        view.text.let { it as Spanned }.getSpans(0, view.text.length, URLSpan::class.java)
            .forEach { assertEquals(HyperLinkTextView.URLSpanNoUnderline::class.java, it.javaClass) }
    }

    @Test
    fun webAddressesAreLinkedOnlyWhenAskedAndAHashtagWithoutAScreenHasNoQuery() {
        // With a null screen, the hashtag link has no query, and the web address links to itself.
        view.setContent("#ootd https://shop.test/a", true, false, null, null)

        assertEquals(
            listOf("#ootd -> stsh://feed/trending/%23ootd", "https://shop.test/a -> https://shop.test/a"),
            links()
        )
    }

    @Test
    fun aWebAddressWithoutAProtocolLinksOverHttp() {
        view.setContent("see www.shop.com/a", true, false, null, null)

        assertEquals(listOf("www.shop.com/a -> http://www.shop.com/a"), links())
    }

    @Test
    fun aTextThatExactlyFillsThreeLinesIsShownWholeWithoutSeeMore() {
        val text = "first line of text\nsecond line of text\nthird line of text"
        // A 2000-pixel width lets each of the three short lines fit on one line, so the text takes
        // exactly three lines.
        view.layoutParams = ViewGroup.LayoutParams(2000, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setContent(text, false, true, null, null)

        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // The global layout callback is fired by hand because a unit test has no real frame. Any
        // line-count check hooked there runs now, and the text must stay unchanged.
        view.viewTreeObserver.dispatchOnGlobalLayout()

        assertEquals(text, view.text.toString())
    }
}
