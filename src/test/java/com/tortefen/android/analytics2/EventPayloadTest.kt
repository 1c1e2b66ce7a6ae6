/*
 * Checks the names and parameter maps that event objects build: the keys are display labels, the
 * column type becomes its text form, and an argument left null leaves its key out.
 */
package com.tortefen.android.analytics2

import com.tortefen.android.feature.feed.hot.FeedColumnType
import org.junit.Assert.assertEquals
import org.junit.Test

class EventPayloadTest {

    @Test
    fun payloadsCarryOnlyTheFieldsThatHoldAValue() {
        val like = ClickLikeEvent(styleId = "7", type = "me", currentScreen = "hot_feed")
        assertEquals("Click Like", like.eventName)
        assertEquals(mapOf("Style ID" to "7", "Type" to "me", "Current Screen" to "hot_feed"), like.parameters)

        val consumed = ConsumeStyleCardEvent(FeedColumnType.TWO_COLUMN, "7", "hot_feed", duration = 750)
        assertEquals(
            mapOf("View Type" to "2 column", "Style ID" to "7", "Current Screen" to "hot_feed", "Duration" to 750),
            consumed.parameters
        )
        // The second argument is null, so its key is dropped and only currency remains.
        assertEquals(mapOf("currency" to "KRW"), BeginCheckout("KRW", null).parameters)
    }
}
