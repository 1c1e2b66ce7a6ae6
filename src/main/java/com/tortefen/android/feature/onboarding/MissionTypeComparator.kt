/*
 * Supplies the comparator the view model passes to sortedWith, so loaded missions reach ViewData
 * ordered by ascending type.
 */
package com.tortefen.android.feature.onboarding

import com.tortefen.network.model.onboarding.OnboardingMissions

// Orders missions by their type.
class MissionTypeComparator : Comparator<OnboardingMissions.Mission> {
    override fun compare(mission1: OnboardingMissions.Mission, mission2: OnboardingMissions.Mission): Int {
        return compareValues(mission1.type, mission2.type)
    }
}
