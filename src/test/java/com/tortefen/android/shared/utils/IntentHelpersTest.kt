/*
 * Checks IntentHelpers against a Robolectric activity whose shadow records the intents it starts.
 * Covered are openUrl's view intent, its previous_screen query and referrer extra, the blank-link
 * and request-code cases, base62 short-link keys and the share chooser.
 */
package com.tortefen.android.shared.utils

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntentHelpersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun openingALinkViewsItWithTheScreenItCameFromAndTheReferrer() {
        IntentHelpers.openUrl(activity, "https://web.test/events/3?a=1", sourceScreen = "home", referrer = "banner")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The URL already has a query, so previous_screen is added with &.
        assertEquals("https://web.test/events/3?a=1&previous_screen=home", started.dataString)
        assertEquals("banner", started.getStringExtra("referrer"))
    }

    @Test
    fun aLinkThatNamesItsScreenKeepsItAndABlankLinkOpensNothing() {
        IntentHelpers.openUrl(activity, "   ", sourceScreen = "home")
        assertNull(shadowOf(activity).nextStartedActivity)

        // Passed through a ContextWrapper with request code 7. The start is still recorded on the
        // activity, as one for a result, and a link that already names previous_screen is left
        // unchanged.
        IntentHelpers.openUrl(ContextWrapper(activity), "https://web.test/x?previous_screen=feed", 7, "home")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("https://web.test/x?previous_screen=feed", started.intent.dataString)
        assertEquals(7, started.requestCode)
    }

    @Test
    fun aStylesShortLinkKeyReadsAsBase62() {
        // From these cases, A is 0, B is 1, C is 2 and 9 is 61. So BC is 1×62+2 = 64, BAA is 62² =
        // 3844, and a leading A adds nothing.
        assertEquals("64", IntentHelpers.base62ToNumber("BC"))
        assertEquals("3844", IntentHelpers.base62ToNumber("BAA"))
        assertEquals("61", IntentHelpers.base62ToNumber("A9"))
    }

    @Test
    fun sharingOffersAChooserForThePlainTextMessage() {
        val chooser = IntentHelpers.createShareIntent("look https://web.test/p/BC")

        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals("look https://web.test/p/BC", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
