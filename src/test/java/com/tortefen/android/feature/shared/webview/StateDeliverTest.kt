/*
 * Checks that StateDeliver, once started, turns each StyleEvent.StyleCollectionUpdated on the
 * shared subject into a javascript: URL loaded into its WebView. It also checks that stopping it,
 * or finishing its activity, keeps later events off the page. The Rx io and main-thread schedulers
 * are swapped for trampoline around each test, so delivery happens inside onNext and the loaded
 * URL can be read right after.
 */
package com.tortefen.android.feature.shared.webview

import android.app.Activity
import android.app.Application
import android.webkit.WebView
import com.tortefen.android.event.StyleEvent
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StateDeliverTest {

    @Before
    fun runRxInPlace() {
        // Trampoline runs the work on the thread that calls onNext, so lastLoadedUrl is already
        // set when the asserts run.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() {
        // Both overrides are reset so the trampoline schedulers do not carry over into other test
        // classes in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun collectionChangeReachesThePageAsNetDeltaUntilStopped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity)
        val deliver = StateDeliver(activity, webView, "https://web.test/styles/42")

        deliver.startObservingGlobalEvents()
        // The counts 3 and 1 must reach the page as delta 2, the net change, not as either count
        // on its own.
        StyleEvent.subject.onNext(StyleEvent.StyleCollectionUpdated("42", 3, 1))

        val posted = shadowOf(webView).lastLoadedUrl
        assertTrue(posted.trim().startsWith("javascript:window.postMessage("))
        assertTrue(posted.contains("event: \"updateStyleCollectCount\""))
        assertTrue(posted.contains("{\"styleId\":\"42\",\"delta\":2}"))

        deliver.stopObservingGlobalEvents()
        StyleEvent.subject.onNext(StyleEvent.StyleCollectionUpdated("43", 1, 0))
        // After stopping, the "43" event loads nothing, so the last loaded URL is still the one
        // from the "42" event.
        assertEquals(posted, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun nothingIsPostedOnceTheActivityIsFinishing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity)
        val deliver = StateDeliver(activity, webView, "https://web.test/styles/42")
        deliver.startObservingGlobalEvents()

        // The event is sent after finish(), so the null URL shows that a finishing activity gets
        // no post at all.
        activity.finish()
        StyleEvent.subject.onNext(StyleEvent.StyleCollectionUpdated("42", 1, 0))

        assertNull(shadowOf(webView).lastLoadedUrl)
        deliver.stopObservingGlobalEvents()
    }
}
