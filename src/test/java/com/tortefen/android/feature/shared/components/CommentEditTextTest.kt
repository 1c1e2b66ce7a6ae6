/*
 * Builds a CommentEditText under a Material theme with an empty attribute set, as inflation would.
 * It checks mentions, clearing and the bold info prefix through the field's text, spans and
 * mentionedMap.
 */
package com.tortefen.android.feature.shared.components

import android.app.Application
import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.appcompat.view.ContextThemeWrapper
import com.tortefen.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentEditTextTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )
    private val field = CommentEditText(context, Robolectric.buildAttributeSet().build())

    @Test
    fun eachMentionedUserIsAddedOnceWithTheirIdUntilTheComposerIsCleared() {
        // The third call repeats id 7 and "kim", so the text still holds each name once, each
        // preceded by a space, giving " kim lee", and the map keeps two entries.
        field.addMention("7", "kim")
        field.addMention("8", "lee")
        field.addMention("7", "kim")

        assertEquals(" kim lee", field.text.toString())
        assertEquals(mapOf("kim" to "7", "lee" to "8"), field.mentionedMap)

        // Clearing empties both the text and the mention map.
        field.clearComposer()
        assertEquals("", field.text.toString())
        assertEquals(emptyMap<String, String>(), field.mentionedMap)
    }

    @Test
    fun theInfoOptionPutsItsBoldPrefixBeforeTheTextAndTakesItAwayAgain() {
        // The expected prefix is the string resource plus one space, and the bold span must end
        // exactly at its length.
        val prefix = context.getString(R.string.not_style_uploader) + " "
        field.setText("where is it from?")

        field.toggleInfoStyle(true)
        // single() fails if there is no StyleSpan or more than one, so toggling on must add
        // exactly one.
        val bold = field.text.getSpans(0, field.length(), StyleSpan::class.java).single()
        assertEquals(prefix + "where is it from?", field.text.toString())
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals(prefix.length, field.text.getSpanEnd(bold))

        // Toggling off removes the prefix and leaves the original sentence unchanged.
        field.toggleInfoStyle(false)
        assertEquals("where is it from?", field.text.toString())
    }
}
