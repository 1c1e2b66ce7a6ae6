/*
 * Sets a three-line bio on a TextView inside a started activity and runs truncateWithSeeMore with
 * a two-line limit. Before each read it idles the main looper, so that queued work has run. Taps
 * find the one clickable span covering exactly the label and invoke it, so each label must carry
 * exactly one such span.
 */
package com.tortefen.common.utils

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A profile's bio: cut to its lines with "more", which opens it in full with "less", which cuts it again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextTruncatorTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Set as the activity's content so it is attached and gets a width for line breaking.
     */
    private val bio = TextView(activity).apply { activity.setContentView(this) }

    private fun laidOut(): String {
        shadowOf(Looper.getMainLooper()).idle()
        return bio.text.toString()
    }

    private fun tap(label: String) {
        val text = bio.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .single { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == label }
            .onClick(bio)
    }

    @Test
    fun aLongBioIsCutWithMoreThatOpensItAndLessThatCutsItAgain() {
        bio.text = "line one\nline two\nline three"
        TextTruncator.truncateWithSeeMore(bio, "more", "less", Color.GRAY, "… ", 2)

        val cut = laidOut()
        assertEquals("line one\nlin… more", cut)

        tap("more")
        assertEquals("line one\nline two\nline three less", laidOut())

        tap("less")
        assertEquals(cut, laidOut())
    }
}
