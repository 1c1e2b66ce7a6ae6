/*
 * Checks FeatureChecker over a FeatureRepository kept in the Robolectric application's
 * SharedPreferences. Without an override each feature has its build default. An override set on
 * the repository wins until it is set to null.
 */
package app.config

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureCheckerTest {

    private val repository = FeatureRepository(SharedPrefFeatureDataSource(RuntimeEnvironment.getApplication()))
    private val checker = FeatureChecker(repository)

    @Test
    fun stableBuildEnablesOnlyFeaturesReadyForRelease() {
        // With no override, FIRST_TAB_RENEWAL_1 is on and NEW_REVIEW_PHASE5 is off by default.
        assertTrue(checker.isEnabled(Feature.FIRST_TAB_RENEWAL_1))
        assertFalse(checker.isEnabled(Feature.NEW_REVIEW_PHASE5))
    }

    @Test
    fun savedOverrideWinsUntilCleared() {
        repository.setOverride(Feature.NEW_REVIEW_PHASE5, true)
        repository.setOverride(Feature.FASHION_FEED, false)
        assertTrue(checker.isEnabled(Feature.NEW_REVIEW_PHASE5))
        assertFalse(checker.isEnabled(Feature.FASHION_FEED))
        // A fresh repository over the same preferences reads false, so overrides are stored, not
        // just held in memory.
        assertEquals(false, FeatureRepository(SharedPrefFeatureDataSource(RuntimeEnvironment.getApplication())).getOverride(Feature.FASHION_FEED))

        // null removes the override, and FASHION_FEED falls back to its default, which is on.
        repository.setOverride(Feature.FASHION_FEED, null)
        assertNull(repository.getOverride(Feature.FASHION_FEED))
        assertTrue(checker.isEnabled(Feature.FASHION_FEED))
    }
}
