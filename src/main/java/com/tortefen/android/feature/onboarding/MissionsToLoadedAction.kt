/*
 * Wraps a successfully fetched OnboardingMissions in a MissionsLoaded action so the view model's
 * reducer can store it.
 */
package com.tortefen.android.feature.onboarding

import com.tortefen.network.model.onboarding.OnboardingMissions
import io.reactivex.functions.Function

internal object MissionsToLoadedAction : Function<OnboardingMissions, OnboardingMissionsViewModel.Action> {
    override fun apply(missions: OnboardingMissions): OnboardingMissionsViewModel.Action = OnboardingMissionsViewModel.Action.MissionsLoaded(missions)
}
