/*
 * Maps each elapsed-time bucket, shortest first, to its string resource. OVER_YEARS_AGO holds 0,
 * which is never a valid resource ID.
 */
package com.tortefen.common.utils

import androidx.annotation.StringRes
import com.tortefen.common.StringResourceIds

enum class TimeAgoUnit(@StringRes val stringRes: Int) {
    UNDER_MINUTE_AGO(StringResourceIds.just_now),
    MINUTES_AGO(StringResourceIds.minutes_ago),
    HOURS_AGO(StringResourceIds.hours_ago),
    DAYS_AGO(StringResourceIds.days_ago),
    WEEKS_AGO(StringResourceIds.n_weeks_ago),
    MONTHS_AGO(StringResourceIds.months_ago),
    OVER_YEARS_AGO(0)
}
