package com.tortefen.android

import androidx.fragment.app.FragmentActivity
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.cookie.store.PersistentCookieStore
import com.tortefen.android.feature.feed.FeedsFragment
import com.tortefen.android.feature.feed.OldFeedsFragment
import com.tortefen.network.model.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.net.HttpCookie
import java.net.URI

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
        val server = "http://127.0.0.1:8080/"
        PersistentCookieStore(app, server).add(URI(server), HttpCookie("session", "ssu-1").apply { domain = "127.0.0.1"; path = "/" })
        app.appComponent.userPreferenceManager.setState { copy(user = User(id = 1, nickname = "tester")) }

        val shown = AppStart().startFrom(launcher)

        assertEquals("com.tortefen.android.feature.main.MainActivity", shown.javaClass.name)
        assertTrue((shown as FragmentActivity).supportFragmentManager.fragments.any { it is FeedsFragment || it is OldFeedsFragment })
    }
}
