/*
 * Holds the feature flag screen's state: the async load of flag items and the list of items the
 * fragment renders.
 */
package com.tortefen.android.feature.setting.featureflag

import app.config.Feature
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class FeatureFlagState(
    val fetchRequest: Async<List<FeatureFlagItem>> = Uninitialized,
    val contentList: List<FeatureFlagItem> = emptyList()
) : MavericksState {
    /**
     * A forceActivationState of null means no forced value. True and false pick the Activate and
     * Deactivate dropdown entries.
     */
    data class FeatureFlagItem(
        val feature: Feature,
        val isActivated: Boolean,
        val forceActivationState: Boolean?
    )
}
