/*
 * Maps any failure of the missions request to MissionsLoadFailed, discarding the error itself.
 */
package com.tortefen.android.feature.onboarding

import io.reactivex.functions.Function

internal object LoadFailedToAction : Function<Throwable, OnboardingMissionsViewModel.Action> {
    override fun apply(error: Throwable): OnboardingMissionsViewModel.Action = OnboardingMissionsViewModel.Action.MissionsLoadFailed
}
