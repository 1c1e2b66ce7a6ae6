/*
 * Checks CommentConvertManager in both directions. A typed comment with mention spans becomes
 * markup JSON, and a mention can be found and removed whole. Received markup becomes spannable
 * text with mention spans.
 */
package com.tortefen.android.shared.utils

import android.app.Application
import android.text.SpannableStringBuilder
import com.google.gson.JsonParser
import com.tortefen.android.shared.utils.CommentConvertManager.MentionForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentConvertManagerTest {

    /**
     * Builds "hi kim ghost thanks  ", where "hi " fills offsets 0–2, the kim mention fills 3–5,
     * and ghost is a second mention.
     */
    private fun typed() = SpannableStringBuilder("hi ")
        .append(CommentConvertManager.createMentionSpannable("kim")).append(' ')
        .append(CommentConvertManager.createMentionSpannable("ghost")).append(" thanks  ")

    @Test
    fun aTypedCommentGoesOutAsMarkupWithTheMentionedUsersIds() {
        val json = CommentConvertManager.toMarkupJson(typed(), hashMapOf("kim" to "7"))

        // ghost has no id: its text is left out; the text after it is kept with its spaces
        assertEquals(
            """{"markup":["hi ",{"userId":7,"type":"mention","text":"kim"}," "," thanks  "]}""",
            json
        )
    }

    @Test
    fun deletingAtTheEndOfAMentionFindsTheWholeMentionToRemove() {
        val text = typed()
        // Offset 6 is just past the kim mention, where a backspace would land.
        val span = CommentConvertManager.findSpanAt(text, 6)!!

        assertEquals("kim", span.text)
        assertEquals("hi  ghost thanks  ", CommentConvertManager.removeSpan(text, span).toString())
    }

    @Test
    fun aReceivedCommentShowsFiveMentionsThenTheOthersLabel() {
        val names = listOf("a", "b", "c", "d", "e", "f", "g")
        val markup = JsonParser.parseString(
            names.joinToString(",", "[", ""","see you"]""") { """{"userId":1,"type":"mention","text":"$it"}""" }
        ).asJsonArray

        // Seven mentions: the first five are shown, each followed by a space, then the format
        // string filled with 7, the total number of mentions here.
        val shown = CommentConvertManager.toSpannable(markup, "외 %s명")

        assertEquals("a b c d e 외 7명see you", shown.toString())
        // Five name spans plus one for the label.
        assertEquals(6, shown.getSpans(0, shown.length, MentionForegroundColorSpan::class.java).size)
    }
}
