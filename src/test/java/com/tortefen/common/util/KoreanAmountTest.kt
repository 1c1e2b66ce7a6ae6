/*
 * formattedCount keeps whole ten-thousands and thousands and drops the rest: 12,345 gives 1만2천원,
 * 20,999 gives 2만원, and amounts below 1,000 show whole.
 */
package com.tortefen.common.util

import org.junit.Assert.assertEquals
import org.junit.Test

class KoreanAmountTest {

    @Test
    fun amountsShowInTenThousandsAndThousandsDroppingTheRest() {
        assertEquals("1만2천원", 12_345.formattedCount)
        assertEquals("2만원", 20_999.formattedCount)
        assertEquals("3천원", 3_000.formattedCount)
        assertEquals("999원", 999.formattedCount)
    }
}
