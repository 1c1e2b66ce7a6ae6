/*
 * Registers an ExoPlayer TimeBar scrub listener that reports only when scrubbing stops, passing
 * the final position and the canceled flag; start and move events are ignored.
 */
package com.tortefen.common.util

import com.google.android.exoplayer2.ui.TimeBar

fun TimeBar.addOnScrubStopListener(onStop: (timeBar: TimeBar, position: Long, canceled: Boolean) -> Unit) {
    addListener(object : TimeBar.OnScrubListener {
        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            // Do nothing.
        }

        // canceled tells whether the scrub was aborted rather than completed, so callers can skip
        // seeking in that case.
        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            onStop(timeBar, position, canceled)
        }

        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            // Do nothing.
        }
    })
}
