/*
 * Collects app-wide and per-screen engagement data and reports it when the process goes to the
 * background. At construction it registers itself on ProcessLifecycleOwner. ON_START resumes the
 * shared app timer. ON_STOP pauses that timer, drains its seconds into the AppDropout session,
 * sends one ConsumeScreen event per screen with non-zero data, and then sends the session event.
 * Between those events, callers feed per-screen timers and the largest position and scroll values.
 */
package com.tortefen.android.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import app.event.EventTracker
import app.user.store.UserStore
import com.tortefen.android.analytics2.AppDropout
import com.tortefen.android.analytics2.ConsumeScreen
import com.tortefen.common.util.isNullOrZero

class AppDropoutTracker(
    private val appSessionActiveTimeAccumulator: ActiveTimeAccumulator,
    private val userStore: UserStore,
    private val eventTracker: EventTracker
) : LifecycleObserver {
    /**
     * Kept across background transitions; each stop replaces only userId and appSessionDuration,
     * and resetSession starts a fresh one.
     */
    private var session: AppDropout = AppDropout()
    private val screenToTimeAccumulator = HashMap<String, ActiveTimeAccumulator>()
    /**
     * Holds the largest position seen for each screen, not the latest one.
     */
    private val screenToLastPosition = HashMap<String, Int>()
    private val screenToLastScrollY = HashMap<String, Int>()

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Maps 0 to null so that a zero duration is reported as absent.
     */
    private fun Int.nullIfZero() =
        this.let {
            if (it == 0) return@let null
            else return@let it
        }

    /**
     * Without this call, position and scroll maxima survive every stop and are reported again.
     */
    fun resetSession() {
        session = AppDropout()
        screenToTimeAccumulator.clear()
        screenToLastPosition.clear()
        screenToLastScrollY.clear()
    }

    fun pauseScreen(screenName: String) {
        screenToTimeAccumulator.getOrPut(screenName) { ActiveTimeAccumulator() }.pause()
    }

    fun resumeScreen(screenName: String) {
        screenToTimeAccumulator.getOrPut(screenName) { ActiveTimeAccumulator() }.resume()
    }

    fun recordScreenPosition(screenName: String, position: Int) {
        // The -1 default lets a first position of 0 be stored; negative positions are never
        // stored. Recording 3, 7 and 5 leaves 7.
        val bestPosition = screenToLastPosition[screenName] ?: -1
        if (position > bestPosition) {
            screenToLastPosition[screenName] = position
        }
    }

    fun recordScrollY(screenName: String, scrollY: Int) {
        val bestScrollY = screenToLastScrollY[screenName] ?: -1
        if (scrollY > bestScrollY) {
            screenToLastScrollY[screenName] = scrollY
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        appSessionActiveTimeAccumulator.pause()
        val userId = userStore.state.user?.id
        // Drained milliseconds are rounded to seconds: 4600 ms gives 5, while 400 ms gives 0 and
        // therefore null.
        session = session.copy(
            userId = userId,
            appSessionDuration = appSessionActiveTimeAccumulator.drainElapsedSeconds().nullIfZero()
        )
        // The union of all three key sets, so a screen that appears in any map is visited exactly
        // once.
        val screenNamesWithTimes =
            screenToTimeAccumulator.keys + screenToLastScrollY.keys + screenToLastPosition.keys

        screenNamesWithTimes.toList().forEach { screenName ->
            val timer = screenToTimeAccumulator[screenName]?.drainElapsedSeconds()
            val position = screenToLastPosition[screenName]
            val scrollY = screenToLastScrollY[screenName]
            if (timer.isNullOrZero && position.isNullOrZero && scrollY.isNullOrZero) {
                // Report each screen with atleast one nonzero time-or-position
                return@forEach
            }

            val event = ConsumeScreen(
                screenName = screenName,
                lastScrollY = scrollY,
                lastPosition = position,
                userId = userId,
                spentTime = timer
            )
            eventTracker.track(event)
        }

        // The session event is sent after the screen events, even when every screen was skipped.
        eventTracker.track(session)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        appSessionActiveTimeAccumulator.resume()
    }
}
