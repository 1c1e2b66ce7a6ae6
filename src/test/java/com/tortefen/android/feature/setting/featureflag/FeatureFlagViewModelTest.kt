/*
 * Checks the feature-flag settings view model over a FeatureRepository kept in the test
 * application's shared preferences. The view model writes a force through that repository, and the
 * FeatureChecker reads the same repository, so a forced state shows in the feature's row once the
 * state updates. The Mavericks config set in `@Before` applies state changes on the calling
 * thread, so each row read sees the previous call's result.
 */
package com.tortefen.android.feature.setting.featureflag

import android.app.Application
import app.config.Feature
import app.config.FeatureChecker
import app.config.FeatureRepository
import app.config.SharedPrefFeatureDataSource
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The feature-flag settings (debug builds): every feature is listed with its state, forcing one
 * changes its row, clearing the force gives the build's own state back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagViewModelTest {

    /**
     * One repository serves both the list use case and the checker.
     */
    private val repository = FeatureRepository(SharedPrefFeatureDataSource(RuntimeEnvironment.getApplication()))
    private val checker = FeatureChecker(repository)

    @Before
    fun immediateState() {
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(
            false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined
        )
    }

    @Test
    fun aForcedFeatureChangesItsRowUntilTheForceIsCleared() {
        val viewModel = FeatureFlagViewModel(FeatureFlagState(), GetFeatureList(repository), checker, repository)
        // Finds this feature's row in the current state. `single` fails the test if the row is
        // missing or appears twice.
        fun row() = withState(viewModel) { state -> state.contentList.single { it.feature == Feature.NEW_REVIEW_PHASE5 } }

        viewModel.loadFeatures()
        // The starting point is not active and no force set.
        assertEquals(false to null, row().let { it.isActivated to it.forceActivationState })

        // Forcing on changes both the active flag and the recorded force.
        viewModel.setFeatureEnabled(Feature.NEW_REVIEW_PHASE5, true)
        assertEquals(true to true, row().let { it.isActivated to it.forceActivationState })

        // A null force clears it, and the row returns to the build's own state of false.
        viewModel.setFeatureEnabled(Feature.NEW_REVIEW_PHASE5, null)
        assertEquals(false to null, row().let { it.isActivated to it.forceActivationState })
    }
}
