/*
 * Builds a list of feature flag items and lets the user set or clear an override for any of them.
 * loadFeatures maps each feature from GetFeatureList into an item holding the feature, the
 * checker's current enabled result and the repository's stored override, and runs it through
 * execute. The reducer stores the result in fetchRequest and the list in contentList.
 * setFeatureEnabled writes the override to the repository, then rebuilds the matching item in
 * place.
 */
package com.tortefen.android.feature.setting.featureflag

import app.config.Feature
import app.config.FeatureChecker
import app.config.FeatureRepository
import com.airbnb.mvrx.Async
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory

class FeatureFlagViewModel(
    initialState: FeatureFlagState,
    private val getFeatureList: GetFeatureList,
    private val featureFlagManager: FeatureChecker,
    private val featureFlagRepository: FeatureRepository,
) : MvRxViewModel<FeatureFlagState>(initialState) {
    companion object : MvRxViewModelFactory<FeatureFlagViewModel, FeatureFlagState>(
        FeatureFlagViewModel::class)

    /**
     * The isEnabled and getOverride reads happen inside the Single's map, so they reflect
     * repository state when the Single runs.
     */
    fun loadFeatures() {
        withState {
            execute(
                getFeatureList.getFeatures().map { features ->
                    features.map {
                        FeatureFlagState.FeatureFlagItem(it,
                            featureFlagManager.isEnabled(it),
                            featureFlagRepository.getOverride(it)
                        )
                    }
                },
                FeatureFlagResultReducer
            )
        }
    }

    /**
     * A null enabled is passed to setOverride unchanged and also stored as forceActivationState.
     * The repository is written before isEnabled is read again, so that read comes after the
     * override is stored.
     */
    fun setFeatureEnabled(feature: Feature, enabled: Boolean?) {
        featureFlagRepository.setOverride(feature, enabled)
        withState { lastState ->
            setState {
                copy(contentList = contentList.map {
                    // Items match by key, not by identity, so every item sharing the key gets the
                    // new values.
                    if (it.feature.key == feature.key) {
                        it.copy(isActivated = featureFlagManager.isEnabled(feature), forceActivationState = enabled)
                    } else {
                        it
                    }
                })
            }
        }
    }

    private object FeatureFlagResultReducer :
        (FeatureFlagState, Async<List<FeatureFlagState.FeatureFlagItem>>) -> FeatureFlagState {
        override operator fun invoke(
            state: FeatureFlagState,
            result: Async<List<FeatureFlagState.FeatureFlagItem>>,
        ) = state.copy(
            fetchRequest = result,
            contentList = result.invoke() ?: state.contentList
        )
    }
}
