/*
 * Checks which base URLs RemoteUrls hands out, with remote-config defaults standing in for fetched
 * values. Outside stage mode, a non-blank remote value replaces the built-in URL and a blank one
 * falls back to it. In stage mode, the stage URLs win even when remote values are set.
 */
package com.tortefen.android.media.config

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteUrlsTest {

    private val config = FirebaseRemoteConfig.getInstance()

    @After
    fun clearConfig() {
        // The shared instance keeps its defaults between tests, so they are emptied afterwards.
        config.setDefaultsAsync(emptyMap())
    }

    @Test
    fun remoteValuesWinOverBuiltInUrlsUnlessBlankOrStage() {
        // dm_base_url is a single space, which shows that a blank remote value counts as absent.
        config.setDefaultsAsync(
            mapOf("api_base_url" to "https://api.test/", "dm_base_url" to " ", "cdn_base_url" to "https://cdn.test/")
        )

        val production = RemoteUrls(stageMode = false)
        assertEquals("https://api.test/", production.apiBaseUrl)
        assertEquals("https://dm.closetapp.example/", production.dmBaseUrl)
        assertEquals("https://api.test/u/password/forgot", production.forgotPasswordUrl())
        assertEquals("https://cdn.test/images/abc/640x480", production.imageUrl("abc", 640, 480))

        val stage = RemoteUrls(stageMode = true)
        assertEquals("https://web-stage.closetapp.example/", stage.apiBaseUrl)
        assertEquals("https://dm-stage.closetapp.example/", stage.dmBaseUrl)
    }
}
