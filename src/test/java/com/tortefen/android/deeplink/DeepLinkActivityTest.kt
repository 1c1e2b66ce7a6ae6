package com.tortefen.android.deeplink

import android.content.Intent
import android.net.Uri
import com.tortefen.android.feature.intro.SplashActivity
import com.tortefen.android.twitter.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A link that opens the app from outside, with the real Application: the app starts through its
 * splash and keeps the link for after the start.
 */
@RunWith(RobolectricTestRunner::class)
// In the sandbox of the other tests of the real Application: Play services keep the manifest values they read in
// static state, which a sandbox shares between its tests.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkActivityTest {

    @Test
    fun aLinkThatStartsTheAppGoesThroughTheSplashAndIsKeptForLater() {
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("stsh://goods/12"))).create().get()

        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
        assertEquals("stsh://goods/12", PrefsHelper.getDeferredDeepLink())
    }
}
