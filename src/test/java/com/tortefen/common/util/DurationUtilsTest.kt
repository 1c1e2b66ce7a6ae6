/*
 * formatDuration rounds milliseconds to the nearest second, so 500 shows 0:01 and 3,725,400 shows
 * 1:02:05, with an hours field only when nonzero.
 */
package com.tortefen.common.util

import org.junit.Assert.assertEquals
import org.junit.Test

class DurationUtilsTest {

    @Test
    fun videoLengthsRoundToTheSecondAndShowHoursOnlyWhenThere() {
        assertEquals("1:05", 65_000L.formatDuration())
        assertEquals("0:01", 500L.formatDuration())
        assertEquals("1:02:05", 3_725_400L.formatDuration())
        // the player's unset time
        assertEquals("0:00", (-9223372036854775807L).formatDuration())
    }
}
