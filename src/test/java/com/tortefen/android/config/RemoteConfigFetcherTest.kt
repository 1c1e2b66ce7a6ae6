package com.tortefen.android.config

import android.app.Application
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The forced fetch that sign-in waits for before it opens the main screen: it calls back once,
 * and what it fetched is what the app reads next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigFetcherTest {

    private val manager = RemoteConfigManager()
    private val fetcher = RemoteConfigFetcher(RuntimeEnvironment.getApplication(), manager)

    @After
    fun clearFetchedValues() {
        System.clearProperty("remoteconfig.exp_group_num")
        fetcher.fetch(true) {}
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aForcedFetchCallsBackOnceAndItsValuesAreActive() {
        System.setProperty("remoteconfig.exp_group_num", "3")
        val results = mutableListOf<Boolean>()

        fetcher.fetch(true) { results += it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), results)
        assertEquals(3L, manager.expGroupNum)
    }
}
