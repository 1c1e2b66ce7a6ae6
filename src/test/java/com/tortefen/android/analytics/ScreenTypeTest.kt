/*
 * Maps analytics screen names back to ScreenType labels: the trending-tab name gives its Korean
 * label, while a screen with no ScreenType, an unknown name and null each give null.
 */
package com.tortefen.android.analytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ScreenTypeTest {

    @Test
    fun screenNamesLeadBackToTheirLabels() {
        assertEquals("hashtag_feed_trending_tab", AnalyticsScreen.HASHTAG_FEED_TRENDING_TAB.screenName)
        assertEquals("지금 인기있는 해시태그", ScreenType.fromScreenName("hashtag_feed_trending_tab"))
        assertNull(ScreenType.fromScreenName(AnalyticsScreen.STORE_HOME.screenName))
        assertNull(ScreenType.fromScreenName("no_such_screen"))
        assertNull(ScreenType.fromScreenName(null))
    }
}
