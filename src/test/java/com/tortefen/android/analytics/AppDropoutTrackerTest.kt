/*
 * Drives AppDropoutTracker by hand through a foreground, two screens and a background, collecting
 * every TrackingEvent that reaches the EventTracker's listener. Only the screen that gathered time
 * or depth yields a ConsumeScreen, and it must come before the session's AppDropout.
 */
package com.tortefen.android.analytics

import android.app.Application
import app.event.EventTracker
import app.event.TrackerListener
import app.event.TrackingEvent
import app.user.store.UserPreferences
import app.user.store.UserStore
import com.tortefen.android.analytics2.AppDropout
import com.tortefen.android.analytics2.ConsumeScreen
import com.tortefen.network.model.auth.SSUserResult
import com.tortefen.network.model.user.User
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the app reports when it goes to the background: the time and depth of each screen the
 * user spent some on, then the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDropoutTrackerTest {

    /**
     * Filled only by onEvent; the other listener callbacks are ignored, so the size check counts
     * TrackingEvents alone.
     */
    private val tracked = mutableListOf<TrackingEvent>()

    private val eventTracker = EventTracker().apply {
        addListener(object : TrackerListener {
            override fun onEvent(event: TrackingEvent) { tracked += event }
            override fun onTracked(eventName: String, parameters: Map<String, Any>) = Unit
            override fun onPageLifecycle(page: String, lifecycle: String) = Unit
        })
    }

    /**
     * User 42 sits in the store's initial state, and both events are expected to carry that id;
     * the preferences keep nothing.
     */
    private val userStore = UserStore(UserStore.State(User(id = 42)), Dispatchers.Unconfined, object : UserPreferences {
        override fun getUser(): SSUserResult? = null
        override fun setUser(user: SSUserResult) = Unit
        override fun clearUser() = Unit
    })

    @Test
    fun goingToTheBackgroundReportsScreensWithTimeOrDepthThenTheSession() {
        val dropout = AppDropoutTracker(ActiveTimeAccumulator(), userStore, eventTracker)

        dropout.onMoveToForeground()
        dropout.resumeScreen("my_page")
        // A real sleep, so my_page gathers at least one second of active time, the bound that
        // spentTime is checked against.
        Thread.sleep(1_000)
        dropout.pauseScreen("my_page")
        // The positions are recorded after the pause and out of order; the report keeps 7, the
        // deepest, not 5, the last.
        listOf(3, 7, 5).forEach { dropout.recordScreenPosition("my_page", it) }
        dropout.resumeScreen("profile")
        // Resumed and paused at once with no position, profile has neither time nor depth, and the
        // count of two shows it is not reported.
        dropout.pauseScreen("profile")
        dropout.onMoveToBackground()

        // Destructuring takes the first two events in order, so the screen event must come before
        // the session event.
        val (screen, session) = tracked
        screen as ConsumeScreen
        session as AppDropout
        assertEquals(2, tracked.size)
        assertEquals(listOf("my_page", 7, 42), listOf(screen.screenName, screen.lastPosition, screen.userId))
        assertTrue(screen.spentTime!! >= 1)
        assertEquals(42, session.userId)
        // The session spans the whole foreground, so it is at least as long as any screen's time
        // inside it.
        assertTrue(session.appSessionDuration!! >= screen.spentTime!!)
    }
}
