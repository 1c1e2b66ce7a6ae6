/*
 * Checks the manifest's entry points with a plain Application, so none of the app's own start-up
 * runs: the launch intent must name the splash, and ACTION_VIEW links limited to this package must
 * resolve to DeepLinkActivity.
 */
package com.tortefen.android

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The manifest's ways in: the launcher opens the splash, and the app's stsh:// links go to DeepLinkActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartEntryTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherAndLinksReachTheirActivities() {
        assertEquals(
            "com.tortefen.android.feature.intro.SplashActivity",
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        )
        // Three different hosts, one with a query, all resolve to the same activity; each link is
        // the assertion message, so a failure names it.
        listOf("stsh://goods/1", "stsh://feed/hot", "stsh://floating-webview?url=x").forEach { link ->
            val target = app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName), 0)
            assertEquals(link, "com.tortefen.android.deeplink.DeepLinkActivity", target?.activityInfo?.name)
        }
        // The same host and path under another scheme resolves to nothing, so the match depends on
        // the stsh scheme.
        assertEquals(null, app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse("other://goods/1")).setPackage(app.packageName), 0))
    }
}
