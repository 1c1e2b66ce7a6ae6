/*
 * Maps any failure of the mission submission to RewardRequestFailed, dropping the error details.
 */
package com.tortefen.android.feature.onboarding

import io.reactivex.functions.Function

internal object RewardFailedToAction : Function<Throwable, OnboardingMissionsViewModel.Action> {
    override fun apply(error: Throwable): OnboardingMissionsViewModel.Action = OnboardingMissionsViewModel.Action.RewardRequestFailed
}
