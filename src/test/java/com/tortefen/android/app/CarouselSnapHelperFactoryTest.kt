/*
 * Checks the snap helper that the factory builds for carousels: a GravitySnapHelper aligned to the
 * start edge, with a full-size fling and a scroll speed of 50 ms per inch.
 */
package com.tortefen.android.app

import android.app.Application
import android.view.Gravity
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarouselSnapHelperFactoryTest {

    @Test
    fun carouselsSnapToTheStartWithAFullFlingAtFiftyMsAnInch() {
        val helper = CarouselSnapHelperFactory().buildSnapHelper(RuntimeEnvironment.getApplication()) as GravitySnapHelper

        assertEquals(Gravity.START, helper.gravity)
        // The floats are compared with zero tolerance, so each value must match exactly.
        assertEquals(1f, helper.maxFlingSizeFraction, 0f)
        assertEquals(50f, helper.scrollMsPerInch, 0f)
    }
}
