/*
 * Lays out a ShowMoreTextView 100 pixels wide in a real activity, with "more" and "less" as its
 * toggle labels. Its text is read only after idling the main looper, so any work the view posted
 * there has run first. Collapsed, the four-line sample keeps two lines and ends in " … more";
 * expanded, it ends in " less". Each hashtag becomes its own ClickableSpan. Clicking it reports
 * the tag to onHashtagClick and also starts an activity for the trending feed, with the '#'
 * written as %23.
 */
package com.tortefen.ui.widgets

import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A long comment or caption is shown on its first lines with "more"; a tap opens it, another closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowMoreTextViewTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val view = ShowMoreTextView(activity).apply {
        showMoreText = "more"
        showLessText = "less"
        activity.setContentView(this, ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun shown(): String {
        shadowOf(Looper.getMainLooper()).idle()
        return view.text.toString()
    }

    @Test
    fun aLongTextShowsItsFirstLinesWithMoreAndTapsToggleIt() {
        view.setCollapsibleText("aaaa\nbbbb\ncccc\ndddd", ShowMoreTextView.TextState.COLLAPSED)
        assertEquals("aaaa\nbbbb … more", shown())

        view.performClick()
        assertEquals("aaaa\nbbbb\ncccc\ndddd less", shown())

        view.performClick()
        assertEquals("aaaa\nbbbb … more", shown())
    }

    @Test
    fun aHashtagOpensItsTrendingFeed() {
        val tapped = mutableListOf<String>()
        view.onHashtagClick = { tapped += it }
        view.setCollapsibleText("new #ootd", ShowMoreTextView.TextState.COLLAPSED)
        shown()

        val text = view.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(view)

        assertEquals(listOf("#ootd"), tapped)
        assertEquals("stsh://feed/trending/%23ootd", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aRepeatedHashtagIsTappableAtEachPlace() {
        view.setCollapsibleText("#ootd #ootd", ShowMoreTextView.TextState.COLLAPSED)
        shown()

        val text = view.text as Spanned
        // The spans start at 0 and 6, where the second "#ootd" follows five characters and a
        // space, so a repeated tag is matched at each place and not only at its first.
        assertEquals(listOf(0, 6), text.getSpans(0, text.length, ClickableSpan::class.java).map { text.getSpanStart(it) }.sorted())
    }
}
