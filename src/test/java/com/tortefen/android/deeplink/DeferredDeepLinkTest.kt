/*
 * Covers the deferred link kept in PrefsHelper's static store: TwitterUrlConverter rewrites a link
 * before saving it, and DeepLinkValidator decides which stored links count as supported or live.
 */
package com.tortefen.android.deeplink

import android.app.Application
import com.tortefen.android.twitter.PrefsHelper
import com.tortefen.android.twitter.TwitterUrlConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeferredDeepLinkTest {

    @Before
    fun setUp() {
        // PrefsHelper is static, so each test binds it to its own context and clears the stored
        // link; otherwise a link from an earlier test would remain.
        PrefsHelper.init(RuntimeEnvironment.getApplication())
        PrefsHelper.clearDeferredDeepLink()
    }

    @Test
    fun webLinkThatOpenedTheAppIsKeptAsStshWebLinkAndStillSupported() {
        // The web address is saved as a stsh web link carrying it encoded, and the validator then
        // accepts that link as supported but not as live.
        TwitterUrlConverter.saveDeferredDeepLinkWithConverting("https://www.example.com/catalog/7")

        val saved = PrefsHelper.getDeferredDeepLink()
        assertEquals("stsh://web/aHR0cHM6Ly93d3cuZXhhbXBsZS5jb20vY2F0YWxvZy83", saved)
        assertTrue(DeepLinkValidator.isSupportedLink(saved))
        assertFalse(DeepLinkValidator.isLiveLink(saved))
    }

    @Test
    fun onlyCatalogStartAndLiveLinksCountAndOtherSchemesAreIgnored() {
        assertTrue(DeepLinkValidator.isSupportedLink("stsh://start"))
        // Only some kinds count: goods is refused, and so is a web link whose segment is not valid
        // encoding.
        assertFalse(DeepLinkValidator.isSupportedLink("stsh://goods/12"))
        assertFalse(DeepLinkValidator.isSupportedLink("stsh://web/not-base64!"))
        assertTrue(DeepLinkValidator.isLiveLink("stsh://livetv/3"))
        assertFalse(DeepLinkValidator.isLiveLink("https://live/3"))

        // A link with another scheme is not saved at all, so nothing is stored after the call.
        TwitterUrlConverter.saveDeferredDeepLinkWithConverting("market://details")
        assertNull(PrefsHelper.getDeferredDeepLink())
    }
}
