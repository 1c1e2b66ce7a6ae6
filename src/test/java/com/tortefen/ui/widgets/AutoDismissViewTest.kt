/*
 * Shows a guide bubble above a bottom bar in the CoordinatorLayout of a real Robolectric activity
 * and follows it until it is gone. RxJava's computation scheduler is swapped for a TestScheduler
 * so the timeout can be stepped second by second. The bubble goes in as the first child, ahead of
 * the bar, with a SwipeDownBehavior. It is still there after four seconds and gone at five. An
 * immediate dismiss removes it without advancing time, and dismissing one bubble does not stop a
 * later one from leaving on its own timer.
 */
package com.tortefen.ui.widgets

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The guide bubble shown above a screen's bottom bar (brand detail, style guide) leaves by itself. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoDismissViewTest {

    private val clock = TestScheduler()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val screen = CoordinatorLayout(activity).also { activity.setContentView(it) }
    private val bottomBar = View(activity).apply { id = View.generateViewId(); screen.addView(this) }

    @Before
    fun controlTime() {
        // The handlers must be in place before show() runs so that its timer lands on the test
        // clock. Main-thread work runs at once on the trampoline.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() {
        // Resetting the plugins after each test stops later tests from running on this test's
        // clock.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun after(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        // Time only moves when the test clock is advanced. Idling the main looper for a second
        // afterwards lets whatever the timeout posted there run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aShownBubbleStandsBeforeTheBarAndLeavesAfterFiveSeconds() {
        val bubble = View(activity)
        AutoDismissView().show(bottomBar, bubble)

        assertEquals(0, screen.indexOfChild(bubble))
        assertTrue((bubble.layoutParams as CoordinatorLayout.LayoutParams).behavior is SwipeDownBehavior)
        after(4)
        assertEquals(bubble, screen.getChildAt(0))

        after(1)
        assertEquals(listOf(bottomBar), (0 until screen.childCount).map { screen.getChildAt(it) })
    }

    @Test
    fun dismissingAtOnceRemovesTheBubbleWithoutWaiting() {
        val bubble = View(activity)
        val guide = AutoDismissView()
        guide.show(bottomBar, bubble)

        guide.dismiss(bubble, immediate = true)

        assertEquals(1, screen.childCount)
    }

    @Test
    fun dismissingAnEarlierBubbleLeavesTheNewerOneLeavingByItself() {
        val first = View(activity)
        val second = View(activity)
        val guide = AutoDismissView()
        guide.show(bottomBar, first)
        guide.show(bottomBar, second)

        guide.dismiss(first, immediate = true)
        after(5)

        assertEquals(listOf(bottomBar), (0 until screen.childCount).map { screen.getChildAt(it) })
    }
}
