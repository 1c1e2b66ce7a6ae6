package com.tortefen.common.util

import android.content.res.Resources
import com.tortefen.common.utils.DateUtils
import org.joda.time.LocalDateTime

/**
 * Passes toDate() of this value to DateUtils.formatRelativeTime with the given resources.
 */
fun LocalDateTime.fromNow(resources: Resources): String =
    DateUtils.formatRelativeTime(resources, this.toDate())


fun LocalDateTime.formatFromNow(resources: Resources): String = fromNow(resources)

object RelativeTimeUtils {
    /**
     * Null when no time is given.
     */
    @JvmStatic
    fun formatFromNow(isoDateTime: String?, resources: Resources): String? =
        isoDateTime?.let { DateUtils.formatRelativeTime(resources, it) }
}
