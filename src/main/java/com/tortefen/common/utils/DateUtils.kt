/*
 * Date and time helpers built on Joda-Time, Calendar and SimpleDateFormat. They parse ISO-like
 * timestamps and plain yyyy-MM-dd dates, format dates as unpadded year.month.day or as relative
 * "ago" strings from string resources, and read the current time and calendar fields. For a
 * relative string, formatRelativeTime(String) parses through parseIsoDateTime. The Date overload
 * then buckets the age with getTimeAgoUnit and picks a resource, falling back to formatDateDotted
 * for dates a year or more old. Each call builds its own formatter, so no parsing state is shared
 * between calls.
 */
package com.tortefen.common.utils

import android.annotation.SuppressLint
import android.content.res.Resources
import com.tortefen.common.StringResourceIds
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtils {
    companion object {

        /**
         * Fields are interpolated without zero padding, so hour 9 and minute 0 give "T9:0:0". The
         * string carries no offset, so DateTime.parse interprets it in the default zone.
         */
        fun createDateTime(year: Int, month: Int, day: Int, hour: Int, minutes: Int = 0, second: Int = 0): DateTime {
            return DateTime.parse("$year-$month-${day}T$hour:$minutes:$second").toDateTime()
        }

        /**
         * The !! throws on a null string. A string that fails to parse gives a null Date, which
         * the other overload shows as just_now.
         */
        fun formatRelativeTime(resources: Resources, isoDateString: String?): String {
            val date = parseIsoDateTime(isoDateString!!)
            return formatRelativeTime(resources, date)
        }

        /**
         * The age comes from the device clock in whole seconds and is truncated by integer
         * division. For example, 7,200 seconds is HOURS_AGO and shows 7200/60/60 = 2, while 119
         * seconds shows 1 minute.
         */
        @SuppressLint("StringFormatMatches")
        fun formatRelativeTime(resources: Resources, date: Date?): String {
            date ?: return resources.getString(StringResourceIds.just_now)

            val currentTime = System.currentTimeMillis()
            // A date in the future gives a negative count, which getTimeAgoUnit maps to
            // UNDER_MINUTE_AGO.
            val seconds = (currentTime - date.time) / 1000
            val timeAgoUnit = getTimeAgoUnit(seconds)

            return when (timeAgoUnit) {
                TimeAgoUnit.MINUTES_AGO -> {
                    resources.getString(timeAgoUnit.stringRes, seconds / 60)
                }
                TimeAgoUnit.HOURS_AGO -> {
                    resources.getString(timeAgoUnit.stringRes, (seconds / 60) / 60)
                }
                TimeAgoUnit.DAYS_AGO -> {
                    resources.getString(timeAgoUnit.stringRes, (seconds / 60 / 60) / 24)
                }
                TimeAgoUnit.WEEKS_AGO -> {
                    resources.getString(timeAgoUnit.stringRes, (seconds / 60 / 60 / 24) / 7)
                }
                TimeAgoUnit.MONTHS_AGO -> {
                    // Months are counted as 30 days, so 95 days shows 3.
                    resources.getString(timeAgoUnit.stringRes, (seconds / 60 / 60 / 24) / 30)
                }
                TimeAgoUnit.OVER_YEARS_AGO -> {
                    formatDateDotted(date)
                }
                else -> {
                    // Only UNDER_MINUTE_AGO reaches this branch, and its resource is read with no
                    // format argument.
                    resources.getString(timeAgoUnit.stringRes)
                }
            }
        }

        /**
         * Upper bounds are exclusive, so exactly 3,600 seconds is HOURS_AGO. The month bucket
         * stops at 365 days.
         */
        fun getTimeAgoUnit(seconds: Long): TimeAgoUnit {
            return when {
                seconds < 60 -> TimeAgoUnit.UNDER_MINUTE_AGO
                seconds < 3600 -> TimeAgoUnit.MINUTES_AGO
                seconds < 60 * 60 * 24 -> TimeAgoUnit.HOURS_AGO
                seconds < 60 * 60 * 24 * 7 -> TimeAgoUnit.DAYS_AGO
                seconds < 60 * 60 * 24 * 30 -> TimeAgoUnit.WEEKS_AGO
                seconds < 60 * 60 * 24 * 365 -> TimeAgoUnit.MONTHS_AGO
                else -> TimeAgoUnit.OVER_YEARS_AGO
            }
        }

        fun getCurrentTime(): Long {
            val calendar = Calendar.getInstance()
            val currentDate = calendar.time
            return currentDate.time
        }

        /**
         * Each getter builds a fresh DateTime, so reading year, month and day in separate calls
         * around midnight can combine values from different days.
         */
        fun getCurrentYear(): Int {
            return DateTime(DateTimeZone.getDefault()).year
        }

        fun getCurrentMonth(): Int {
            return DateTime(DateTimeZone.getDefault()).monthOfYear
        }

        fun getCurrentDay(): Int {
            return DateTime(DateTimeZone.getDefault()).dayOfMonth
        }

        fun formatIsoDate(isoDateString: String?): String? {
            var dateString: String? = null
            if (isoDateString != null) {
                // The pattern stops at seconds, and DateFormat.parse ignores trailing text, so the
                // fields are read in the device's default zone.
                val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                try {
                    val date = df.parse(isoDateString.replace("\\+0([0-9]){1}\\:00".toRegex(), "+0\$100"))
                    dateString = formatDateDotted(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            return dateString
        }

        /**
         * Calendar.MONTH is zero-based, hence the +1. Parts are not zero-padded, so month index 2
         * and day 5 give year.3.5.
         */
        private fun formatDateDotted(date: Date): String {
            val cal = Calendar.getInstance()
            cal.time = date
            val year = cal.get(Calendar.YEAR).toString()
            val month = (cal.get(Calendar.MONTH) + 1).toString()
            val day = cal.get(Calendar.DAY_OF_MONTH).toString()
            return String.format("%1\$s.%2\$s.%3\$s", year, month, day)
        }

        fun getYearFromDate(dateString: String?): String? {
            // Every exception is caught, so input that is null or unparseable ends in null instead
            // of throwing.
            return try {
                val date = parseDate(dateString)
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.get(Calendar.YEAR).toString()
            } catch (ex: Exception) {
                null
            }
        }

        /**
         * Returns false when the two instants are equal.
         */
        fun isBeforeInstant(start: Long, end: Long): Boolean {
            return DateTime(start).isBefore(end)
        }

        fun getCurrentMillis(): Long {
            return DateTime(DateTimeZone.getDefault()).millis
        }

        /**
         * The local fields are parsed first. The offset is then found at the first '+', or else at
         * the first '-' after 'T', and the time is shifted from that offset to the device zone's
         * offset at the current moment.
         */
        fun parseIsoDateTime(isoDateString: String?): Date? {
            if (isoDateString == null) {
                return null
            }
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            var time: Date? = null
            try {
                val isoTime = isoDateString.replace("\\+0([0-9]){1}\\:00".toRegex(), "+0\$100")
                time = df.parse(isoTime)
                val tz = TimeZone.getDefault()
                val index = isoDateString.indexOf('+').takeIf { it >= 0 } ?: isoDateString.indexOf('-', isoDateString.indexOf('T'))
                // Reads two hour digits after the sign and two minute digits after the colon, as
                // in "+02:00".
                val hours = isoDateString.substring(index + 1, index + 3)
                val minutes = isoDateString.substring(index + 4, index + 6)

                val cal = Calendar.getInstance()
                cal.time = time
                try {
                    // Shift from the string's UTC offset to the device's local offset
                    val sign = if (isoDateString.getOrNull(index) == '-') -1 else 1
                    // With "+02:00" on a device at +01:00, this adds 3600 - 7200 = -3600 seconds.
                    // With "-05:30" on a device at UTC, it adds 0 + 19800 seconds.
                    cal.add(Calendar.SECOND, (tz.getOffset(Date().time) / 1000) - sign * (hours.toInt() * 3600 + minutes.toInt() * 60))
                } catch (ignored: Exception) {}

                return cal.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return time
        }

        /**
         * Parsing uses the default lenient settings and also ignores trailing text, so
         * "yyyy-MM-ddTHH..." input still yields midnight of that day.
         */
        fun parseDate(dateString: String?): Date? {
            dateString ?: return null
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return try {
                val date = df.parse(dateString)
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.time
            } catch (ex: ParseException) {
                null
            }
        }
    }
}
