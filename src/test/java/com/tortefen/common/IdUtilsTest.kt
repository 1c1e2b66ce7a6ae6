/*
 * IDs join with commas in numeric order, with 2 before 10 unlike string order, and an empty list
 * gives null.
 */
package com.tortefen.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class IdUtilsTest {

    @Test
    fun idsAreSortedAsNumbersAndJoinedWithCommas() {
        assertEquals("2,10,33", IdUtils.joinIds(arrayListOf("33", "2", "10")))
    }

    @Test
    fun noIdsGiveNull() {
        assertNull(joinIds(arrayListOf()))
    }
}
