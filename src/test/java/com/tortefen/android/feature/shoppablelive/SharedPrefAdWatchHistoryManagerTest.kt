/*
 * Checks that SharedPrefAdWatchHistoryManager reports 0 ms as the latest watch time before any
 * watch is recorded, and that a time recorded through one instance is read back by a fresh
 * instance on the same context, so the value outlives the instance.
 */
package com.tortefen.android.feature.shoppablelive

import android.app.Application
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPrefAdWatchHistoryManagerTest {

    @Test
    fun latestWatchTimeIsTheEpochUntilAWatchIsRecordedThenTheRecordedTimeAcrossInstances() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(0L, SharedPrefAdWatchHistoryManager(context).getLatestWatchTime().millis)

        val watchedAt = DateTime(2026, 12, 16, 3, 0)
        SharedPrefAdWatchHistoryManager(context).recordWatchTime(watchedAt)

        // Millis are compared rather than the DateTime values, because Joda's DateTime equality
        // also compares chronology and time zone.
        assertEquals(watchedAt.millis, SharedPrefAdWatchHistoryManager(context).getLatestWatchTime().millis)
    }
}
