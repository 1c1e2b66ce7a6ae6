package com.tortefen.common.util

import com.tortefen.common.util.TimeBar

fun TimeBar.addonScrubStopListener(onStop: (timeBar: TimeBar, position: Long, canceled: Boolean) -> Unit) {
    // Only scrub-stop is forwarded. The other two callbacks are ignored.
    a(object : TimeBar.OnScrubListener {
        override fun a(timeBar: TimeBar, position: Long) {
            // Do nothing.
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            onStop(timeBar, position, canceled)
        }

        override fun c(timeBar: TimeBar, position: Long) {
            // Do nothing.
        }
    })
}
