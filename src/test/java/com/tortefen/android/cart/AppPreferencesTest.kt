/*
 * Exercises the search history in AppPreferences on a plain Application context.
 */
package com.tortefen.android.cart

import android.app.Application
import com.tortefen.android.config.RemoteConfigManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {

    private val preferences = AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager())

    @Test
    fun searchHistoryKeepsTheThreeNewestKeywordsOnceEach() {
        // Traced through the five saves: the repeated bag moves to the front instead of adding a
        // copy, the padded knit is trimmed, and coat, the oldest, falls off past three.
        listOf("coat", "bag", "shoes", "bag", " knit ").forEach(preferences::saveSearchKeyword)
        assertEquals(listOf("knit", "bag", "shoes"), preferences.searchHistoryKeywords)
    }

    @Test
    fun blankKeywordsAreNotSavedAndRemovingAnIndexDropsThatKeyword() {
        listOf("coat", "bag", "  ").forEach(preferences::saveSearchKeyword)
        // The whitespace-only keyword was never saved, so index 0 is bag, the newest, which leaves
        // coat.
        preferences.removeSearchHistoryKeywordAt(0)
        assertEquals(listOf("coat"), preferences.searchHistoryKeywords)
    }
}
