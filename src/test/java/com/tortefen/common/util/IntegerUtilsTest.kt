/*
 * Checks the shortString count labels and comma grouping.
 */
package com.tortefen.common.util

import org.junit.Assert.assertEquals
import org.junit.Test

class IntegerUtilsTest {

    @Test
    fun countsUnderAThousandShowAsTheyAre() {
        assertEquals("999", 999.shortString)
        assertEquals("0", 0.shortString)
    }

    @Test
    fun thousandsAndMillionsAreTruncatedToOneDecimal() {
        // 1,999 is 1.999K cut to 1.9K rather than rounded, and a zero decimal is dropped, as in 2K
        // and 1M.
        assertEquals("1.9K", 1_999.shortString)
        assertEquals("2K", 2_000.shortString)
        assertEquals("1.5M", 1_550_000.shortString)
        assertEquals("1M", 1_000_000.shortString)
    }

    @Test
    fun commasGroupThousands() {
        assertEquals("1,234,567", 1_234_567.formatWithCommas())
    }
}
