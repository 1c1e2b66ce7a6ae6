package com.tortefen.android

import androidx.fragment.app.FragmentActivity
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.feed.FeedsFragment
import com.tortefen.android.feature.feed.OldFeedsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The start as its users take it, from the launcher, with the real Application (TestTorteFenApp adds the host's
 * part): a signed-out user reaches StartActivity; a signed-in one MainActivity on its FEED tab, even with the
 * server out of reach.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    private val app = RuntimeEnvironment.getApplication() as TorteFenApp
    private val launcher get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Test
    fun signedOutStartReachesStartActivity() {
        val shown = AppStart().startFrom(launcher)
        assertEquals("com.tortefen.android.feature.intro.StartActivity", shown.javaClass.name)
    }

    @Test
    fun signedInStartReachesTheFeedTab() {
        val start = AppStart()
        start.signIn()

        val shown = start.startFrom(launcher)

        assertEquals("com.tortefen.android.feature.main.MainActivity", shown.javaClass.name)
        assertTrue((shown as FragmentActivity).supportFragmentManager.fragments.any { it is FeedsFragment || it is OldFeedsFragment })
    }
}
