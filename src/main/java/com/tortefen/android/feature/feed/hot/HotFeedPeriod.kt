/*
 * Lists the feed ranking periods, each pairing the key that fromKey matches with a label for
 * display.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.common.Persistable

enum class HotFeedPeriod(val key: String, val label: String) : Persistable {
    REAL_TIME("realtime", "실시간 인기 스타일"),
    DAILY("daily", "일간 인기 스타일"),
    WEEKLY("weekly", "주간 인기 스타일");

    companion object Factory {
        // Unknown keys fall back to REAL_TIME.
        fun fromKey(value: String): HotFeedPeriod {
            // Matching is exact and case-sensitive, so "Daily" also yields REAL_TIME.
            return values().find { it.key == value } ?: REAL_TIME
        }
    }
}
