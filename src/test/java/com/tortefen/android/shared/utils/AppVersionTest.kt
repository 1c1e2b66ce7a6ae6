/*
 * Checks AppVersion ordering: parts compare as numbers, so 10 beats 9, and only to the shorter
 * version's depth, so 4.3 equals 4.3.1.
 */
package com.tortefen.android.shared.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class AppVersionTest {

    @Test
    fun partsCompareAsNumbersOverTheDepthBothVersionsHave() {
        assertEquals(1, AppVersion("4.10.0").compareTo(AppVersion("4.9.9")))
        assertEquals(-1, AppVersion("4.3.1").compareTo(AppVersion("4.4")))
        assertEquals(0, AppVersion("4.3").compareTo(AppVersion("4.3.1")))
    }
}
