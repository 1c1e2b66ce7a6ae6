/*
 * Checks that building the video cache through CacheDiModule.provideVideoCache deletes a file
 * planted beforehand in the cache directory's video folder. It also checks that the new cache
 * reports zero bytes used.
 */
package com.tortefen.android.di.component

import android.app.Application
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheDiModuleTest {

    @Test
    fun videoCacheDropsWhatAnEarlierRunLeftInTheVideoFolder() {
        val app = RuntimeEnvironment.getApplication()
        // The folder is created if absent and the file is written before the cache exists, as a
        // leftover from an earlier run would be.
        val leftover = File(File(app.cacheDir, "video").apply { mkdirs() }, "leftover.exo").apply { writeText("segment") }

        val cache = CacheDiModule.provideVideoCache(app) as SimpleCache
        try {
            assertFalse(leftover.exists())
            assertEquals(0L, cache.cacheSpace)
        } finally {
            // release sits in finally, so the cache lets go of its folder even when an assertion
            // fails.
            cache.release()
        }
    }
}
