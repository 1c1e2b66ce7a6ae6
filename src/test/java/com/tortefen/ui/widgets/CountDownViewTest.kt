package com.tortefen.ui.widgets

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.binding.CountDownBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountDownViewTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    @Test
    fun theDealCountDownShowsHoursMinutesAndSecondsDigitByDigitCappedAt99Hours() {
        val countDown = CountDownView(context)
        val digits = CountDownBinding.bind(countDown).run {
            { listOf(hoursTensPlace, hoursOnesPlace, minutesTensPlace, minutesOnesPlace, secondsTensPlace, secondsOnesPlace).joinToString("") { it.text } }
        }

        countDown.setRemainingTimeMillis(((12 * 60 + 34) * 60 + 56) * 1000L + 999)
        assertEquals("123456", digits())

        countDown.setRemainingTimeMillis(150 * 3_600_000L)
        assertEquals("990000", digits())

        countDown.setRemainingTimeMillis(-1)
        assertEquals("000000", digits())
    }
}
