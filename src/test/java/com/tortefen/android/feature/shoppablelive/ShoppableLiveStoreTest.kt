/*
 * Checks how ShoppableLiveStore moves between states when a prepare request and a content load
 * arrive in either order, and how an ad shown before the stream is played and recorded. Each test
 * builds a fresh store with an in-memory ad watch history. It collects every ViewData the store
 * emits into a list, dispatches actions and reads the states back by position. The before hook
 * routes the io and main-thread schedulers to trampoline, so every state from one dispatch is in
 * the list before the next line runs.
 */
package com.tortefen.android.feature.shoppablelive

import android.app.Application
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.network.model.shoppablelive.Advertisement
import com.tortefen.network.model.shoppablelive.LiveContent
import com.tortefen.network.model.shoppablelive.VideoUrls
import com.tortefen.network.model.user.User
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppableLiveStoreTest {

    /**
     * The content has only a master URL (low is null) and one ad, so a prepared media list is
     * either the stream alone or the ad followed by the stream.
     */
    private val content = LiveContent(
        id = "live-1",
        author = User(id = 7),
        urls = VideoUrls(low = null, master = "https://video.test/live-1/master.m3u8"),
        advertisement = Advertisement(id = "ad-1", url = "https://video.test/ad-1.mp4")
    )

    /**
     * Starts at epoch millisecond 0, so a positive millis value after the ad ends shows that
     * recordWatchTime ran.
     */
    private var latestAdWatch = DateTime(0L)
    /**
     * Recording overwrites the single field and reading returns it, so only the latest watch time
     * is kept.
     */
    private val adWatchHistory = object : AdWatchHistoryManager {
        override fun recordWatchTime(watchedAt: DateTime) { latestAdWatch = watchedAt }
        override fun getLatestWatchTime(): DateTime = latestAdWatch
    }

    @Before
    fun runStoreSynchronously() {
        // Trampoline runs scheduled work on the calling thread, which makes each dispatch finish
        // emitting before it returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        // Resetting restores the default schedulers, so the handlers set above do not leak into
        // other test classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun store() = ShoppableLiveStore(adWatchHistory, RemoteConfigManager())

    @Test
    fun prepareAskedBeforeTheContentLoadsIsReadyWithTheStreamUrlOnceItLoads() {
        val store = store()
        val states = mutableListOf<ShoppableLiveStore.ViewData>()
        // Subscribing before any dispatch captures the first state at index 0.
        store.subscribeViewData { states += it }

        store.dispatch(ShoppableLiveStore.Action.PrepareWhenReady)
        // ignoreAd = true leaves the ad out, so the single media URL is the stream.
        store.dispatch(ShoppableLiveStore.Action.ContentLoadCompleted(content, ignoreAd = true))

        assertEquals(ShoppableLiveStore.State.WAITING_FOR_PREPARE, states[0].state)
        assertEquals(ShoppableLiveStore.State.READY_FOR_PREPARE, states[1].state)
        assertEquals(listOf("https://video.test/live-1/master.m3u8"), states[1].media.map { it.url })
    }

    @Test
    fun anEligibleAdPlaysFirstAndItsEndRecordsTheWatchAndLeavesTheContent() {
        val store = store()
        val states = mutableListOf<ShoppableLiveStore.ViewData>()
        store.subscribeViewData { states += it }

        // Here content comes first with the ad allowed, and prepare follows; the media then lists
        // the ad (isAdVideo true) ahead of the stream (false).
        store.dispatch(ShoppableLiveStore.Action.ContentLoadCompleted(content, ignoreAd = false))
        store.dispatch(ShoppableLiveStore.Action.PrepareWhenReady)
        assertEquals(listOf(true, false), states.last().media.map { it.isAdVideo })
        assertEquals(true, states.last().isPlayingAd)

        store.dispatch(ShoppableLiveStore.Action.AdVideoEnd)

        // AdVideoEnd emits AD_VIDEO_END with only the stream left, then ends on VIDEO_PLAYING, so
        // the first match is the one checked.
        val afterAd = states.first { it.state == ShoppableLiveStore.State.AD_VIDEO_END }
        assertEquals(listOf("https://video.test/live-1/master.m3u8"), afterAd.media.map { it.url })
        assertEquals(ShoppableLiveStore.State.VIDEO_PLAYING, states.last().state)
        // The end of the ad is what moved the watch time past epoch 0.
        assertEquals(true, latestAdWatch.millis > 0L)
    }
}
