/*
 * Derives a review deadline in the device's default time zone. The deadline is local midnight of
 * the day 100 days after the export. It is returned either as a calendar or as the whole days left
 * from today's local midnight.
 */
package com.tortefen.android.feature.upload.mvrx.review

import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.GregorianCalendar

class ReviewDateHelper {

    companion object {

        // Whole days from today's local midnight until expiryCalendar(exportedAt)
        fun daysUntilExpiry(exportedAt: OffsetDateTime): Long {
            val calculatedDate = expiryCalendar(exportedAt)
            val today = GregorianCalendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // Both ends are local midnights, so most spans are exact days. For example, an export
            // today at 15:00 gives 100. Across a daylight-saving jump a day lasts 23 hours and
            // toDays truncates, so the result drops by one. Once the deadline has passed the
            // result is negative.
            return Duration.between(today.toInstant(), calculatedDate.toInstant()).toDays()
        }

        // Local midnight of the day 100 days after exportedAt
        fun expiryCalendar(exportedAt: OffsetDateTime): GregorianCalendar {
            // Converting to the system zone first means the 100 days and the midnight truncation
            // fall on local calendar dates, not in exportedAt's own offset.
            return GregorianCalendar.from(exportedAt.atZoneSameInstant(ZoneId.systemDefault())).apply {
                add(Calendar.DATE, 100)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
        }
    }
}
