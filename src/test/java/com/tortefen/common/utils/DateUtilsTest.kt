/*
 * Checks the relative-time labels that formatRelativeTime takes from the app's resources, and ISO
 * date-time parsing.
 */
package com.tortefen.common.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateUtilsTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * A time that many seconds before the wall clock. Each span is chosen away from unit
     * boundaries, so the run's own delay cannot change the label.
     */
    private fun ago(seconds: Long) = Date(System.currentTimeMillis() - seconds * 1000)

    @Test
    fun relativeTimeUsesTheLabelOfItsSpan() {
        assertEquals("방금 전", DateUtils.formatRelativeTime(resources, null as Date?))
        assertEquals("5분 전", DateUtils.formatRelativeTime(resources, ago(5 * 60 + 30)))
        assertEquals("1일 전", DateUtils.formatRelativeTime(resources, ago(90_000)))
        // Fifteen days is two whole weeks and 90,000 seconds is one whole day, so each unit is
        // truncated.
        assertEquals("2주 전", DateUtils.formatRelativeTime(resources, ago(60L * 60 * 24 * 15)))
    }

    @Test
    fun aYearOrMoreShowsTheDottedDate() {
        val date = Calendar.getInstance().apply { set(2021, Calendar.MARCH, 5) }.time
        assertEquals("2021.3.5", DateUtils.formatRelativeTime(resources, date))
    }

    @Test
    fun anIsoTimeWithANegativeOffsetIsReadAtItsInstant() {
        // 10:00 at offset -05:00 is 15:00 UTC, so the parsed Date must equal that instant whatever
        // the device zone.
        val instant = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(2021, Calendar.MARCH, 5, 15, 0, 0) }.time
        assertEquals(instant, DateUtils.parseIsoDateTime("2021-03-05T10:00:00-05:00"))
    }

    @Test
    fun twentyNineDaysAgoCountsInWeeks() {
        // Twenty-nine days and a minute still falls in weeks, and 29 / 7 truncates to 4.
        assertEquals("4주 전", DateUtils.formatRelativeTime(resources, ago(60L * 60 * 24 * 29 + 60)))
    }
}
