/*
 * Each start() builds a fresh JavaNetCookieJar over a new PersistentCookieStore, standing for one
 * process of the app. Only what the store persisted carries from one start to the next.
 */
package com.tortefen.android.cookie.store

import android.app.Application
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.JavaNetCookieJar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.CookieManager
import java.net.CookiePolicy

/**
 * The API clients' cookie jar as the network module builds it: the sign-in session outlives the
 * app's process, other cookies do not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersistentCookieStoreTest {

    private val api = "https://api.test/".toHttpUrl()

    /** What each start of the app builds its clients' cookie jar from. */
    private fun start() = JavaNetCookieJar(
        CookieManager(PersistentCookieStore(RuntimeEnvironment.getApplication(), api.toString()), CookiePolicy.ACCEPT_ALL)
    )

    /**
     * Reduces the cookies the jar would send to the api URL to a set of name=value strings.
     */
    private fun JavaNetCookieJar.sent() = loadForRequest(api).map { "${it.name}=${it.value}" }.toSet()

    @Test
    fun theSignInSessionIsKeptAcrossStartsAndOtherCookiesAreLeftBehind() {
        start().saveFromResponse(api, listOf("session=ssu.42; Path=/", "ab_group=b; Path=/").map { Cookie.parse(api, it)!! })

        // The jar that saved the cookies is discarded, and the next start still sends both
        // cookies. The start after that sends only the session, so ab_group lasts one start.
        assertEquals(setOf("session=ssu.42", "ab_group=b"), start().sent())
        assertEquals(setOf("session=ssu.42"), start().sent())
    }

    @Test
    fun theSignInSessionIsKeptBesideACookieWhoseNameStartsWithCookie() {
        // A cookie named cookie_consent is saved beside the session, and both must still be sent
        // at the next start.
        start().saveFromResponse(api, listOf("session=ssu.42; Path=/", "cookie_consent=yes; Path=/").map { Cookie.parse(api, it)!! })

        assertEquals(setOf("session=ssu.42", "cookie_consent=yes"), start().sent())
    }

    @Test
    fun aSessionTheServerEndsOnSignOutIsNoLongerSent() {
        val jar = start()
        jar.saveFromResponse(api, listOf(Cookie.parse(api, "session=ssu.42; Path=/")!!))
        // A session cookie with Max-Age=0 from the server removes the earlier one within the same
        // jar.
        jar.saveFromResponse(api, listOf(Cookie.parse(api, "session=; Path=/; Max-Age=0")!!))

        assertEquals(emptySet<String>(), jar.sent())
    }

    @Test
    fun cookiesWithoutASignInAreDroppedAtTheNextStart() {
        // A session cookie with the value guest is expected not to count as a sign-in, so nothing
        // is sent after the next start.
        start().saveFromResponse(api, listOf(Cookie.parse(api, "session=guest; Path=/")!!))

        assertEquals(emptySet<String>(), start().sent())
    }
}
