/*
 * Measures how long each style card stays in view and sends it through eventTracker as a
 * ConsumeStyleCardEvent. startTracking stores a position and start time for each styleId,
 * endTracking takes that entry out and reports it, and reportAll reports every pending entry
 * before clearing them all. currentScreen and cardViewType must be set before any report, or
 * reportDwell logs an error and drops that event.
 */
package com.tortefen.android.analytics2

import app.event.EventTracker
import com.tortefen.android.feature.feed.hot.FeedColumnType
import com.tortefen.common.error

class ViewDurationTracker(private val eventTracker: EventTracker) {
    lateinit var currentScreen: String
    lateinit var cardViewType: FeedColumnType
    var referrer: String? = null
    var previousMedium: String? = null

    // KeyValueList of <styleId, pair<position, startTime>> in the order of insertion
    private val pendingStartTimes = mutableMapOf<String, Pair<Int, Long>>()

    private fun reportDwell(startTime: Long, styleId: String, position: Int) {
        if (!::currentScreen.isInitialized) {
            error(this, "[${ViewDurationTracker::class.java.simpleName}] currentScreen is null")
            return
        }

        if (!::cardViewType.isInitialized) {
            error(this, "[${ViewDurationTracker::class.java.simpleName}] cardViewType is null")
            return
        }

        val dwellMs = (System.currentTimeMillis() - startTime).toInt()
        // Short views are dropped: a start at 1000 ms and an end at 1400 ms gives 400 and sends
        // nothing, while an end at 1600 ms gives 600 and is reported.
        if (dwellMs >= 500) {
            eventTracker.trackEvent(
                ConsumeStyleCardEvent(
                    cardViewType,
                    styleId,
                    currentScreen,
                    dwellMs,
                    position,
                    referrer,
                    previousMedium
                )
            )
        }
    }

    fun startTracking(styleId: String, position: Int) {
        pendingStartTimes[styleId] = Pair(position, System.currentTimeMillis())
    }

    fun endTracking(styleId: String) {
        pendingStartTimes[styleId]?.let {
            val position = it.first
            val startTime = it.second

            // The entry is removed before reporting, so it is gone even when the report is
            // dropped.
            pendingStartTimes.remove(styleId)
            reportDwell(startTime, styleId, position)
        }
    }

    fun reportAll() {
        pendingStartTimes.keys.forEach { key ->
            pendingStartTimes[key]?.let {
                reportDwell(it.second, key, it.first)
            }
        }

        // The entries are cleared only after the loop, because removing keys while iterating over
        // them would throw.
        pendingStartTimes.clear()
    }
}
