/*
 * VideoSettings reads muted by default, and a value set through one instance is read by later
 * instances on the same context.
 */
package com.tortefen.common.bootstrap

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoSettingsTest {

    @Test
    fun videosStartMutedUntilSoundIsTurnedOnAndTheChoiceIsKept() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(VideoSettings(context).isMuted)

        // A separate instance does the write, so the next read must come from stored state.
        VideoSettings(context).isMuted = false

        assertFalse(VideoSettings(context).isMuted)
    }
}
