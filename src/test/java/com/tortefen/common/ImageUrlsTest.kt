/*
 * Checks the three picture URL builders, which append the id and a size segment to the base given
 * to setBaseUrl.
 */
package com.tortefen.common

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class ImageUrlsTest {

    /**
     * The base is shared state, so it is put back after each test; the second test expects that
     * value whatever the run order.
     */
    @After
    fun restoreBase() = ImageUrls.setBaseUrl("https://usercontents.example/images")

    @Test
    fun pictureUrlsStandUnderTheConfiguredCdnBase() {
        ImageUrls.setBaseUrl("https://cdn.test/images")

        assertEquals("https://cdn.test/images/abc/640x-", ImageUrls.imagePrefix("abc", 640))
        assertEquals("https://cdn.test/images/abc/320x180", ImageUrls.sizedUrl("abc", 320, 180))
        assertEquals("https://cdn.test/images/abc/original", ImageUrls.originalUrl("abc"))
    }

    @Test
    fun theDefaultBaseGivesOneSlashBeforeTheId() {
        assertEquals("https://usercontents.example/images/abc/original", ImageUrls.originalUrl("abc"))
    }
}
