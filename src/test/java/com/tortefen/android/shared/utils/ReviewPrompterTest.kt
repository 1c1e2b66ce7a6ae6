/*
 * Checks how ReviewPrompter counts soft actions from the app-wide StyleEvent and CommentEvent
 * subjects into AppPreferences. Rx schedulers are swapped for trampoline before subscribing, so
 * each event is handled on the test thread before onNext returns. After each test the prompter is
 * disposed and the plugins are reset.
 */
package com.tortefen.android.shared.utils

import android.app.Application
import app.event.EventTracker
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.event.CommentEvent
import com.tortefen.android.event.StyleEvent
import com.tortefen.network.model.style.BaseStyle
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewPrompterTest {

    private val preferences = AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager())
    private val prompter = ReviewPrompter(TorteFenApp(), preferences, EventTracker())

    @Before
    fun runRxInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Comes after the handlers are set so that the subscription picks up the trampoline
        // schedulers.
        prompter.subscribeToEvents()
    }

    @After
    fun stop() {
        // The subjects outlive the test, so the subscription is dropped to keep this prompter from
        // counting events in later tests.
        prompter.dispose()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun everyThirtiethSoftActionStartsTheCountAgain() {
        // 29 likes count to 29. The thirtieth action, a comment, resets the count to 0.
        repeat(29) { StyleEvent.subject.onNext(StyleEvent.StyleLiked(BaseStyle(id = "s$it"))) }
        assertEquals(29, preferences.getSoftActionCount())

        CommentEvent.subject.onNext(CommentEvent.WriteComment("s1"))
        assertEquals(0, preferences.getSoftActionCount())
    }

    @Test
    fun anUnlikeOnTheWebOrACollectionChangeWithNothingAddedIsNotCounted() {
        // An unlike on the web and a collection update with 0 as its second argument add nothing.
        // The like and the update with 1 add one each.
        StyleEvent.subject.onNext(StyleEvent.StyleLikedChangedOnWebView("s1", false))
        StyleEvent.subject.onNext(StyleEvent.StyleCollectionUpdated("s1", 0, 2))
        assertEquals(0, preferences.getSoftActionCount())

        StyleEvent.subject.onNext(StyleEvent.StyleLikedChangedOnWebView("s1", true))
        StyleEvent.subject.onNext(StyleEvent.StyleCollectionUpdated("s1", 1, 0))
        assertEquals(2, preferences.getSoftActionCount())
    }
}
