package com.tortefen.android.analytics

import kotlin.math.roundToInt

/**
 * Simple accumulator for active time.
 *
 * [pause] the timer while user is in the background or no longer interacting, and [resume] it whenever
 * the user's sessions is active. [drainElapsedSeconds] will retrieve the elapsed seconds since the current session started
 * or since the last time elapsed time was reset.
 */
class ActiveTimeAccumulator {
    private var accumulatedMillis = 0L
    private var resumedAt = 0L
    private var running: Boolean = false

    /** Pause the timer. No-op if already paused. */
    fun pause() {
        if (running) {
            // Only time up to the last pause counts. drainElapsedSeconds ignores the span still
            // running.
            accumulatedMillis += System.currentTimeMillis() - resumedAt
            running = false
        }
    }

    /** Resume the timer. No-op if already running. */
    fun resume() {
        if (!running) {
            resumedAt = System.currentTimeMillis()
            running = true
        }
    }

    /** Drains accumulated seconds, resetting the accumulator for further calls to accumulated. */
    fun drainElapsedSeconds(): Int {
        // Rounds to the nearest second: 1499 ms gives 1 and 1500 ms gives 2.
        val elapsedSeconds = (accumulatedMillis / 1000f).roundToInt()
        accumulatedMillis = 0L
        return elapsedSeconds
    }
}
