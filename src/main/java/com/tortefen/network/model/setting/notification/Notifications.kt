/*
 * Bundles a page of Notification entries with optional Paging and OnboardingMissions; data starts
 * as an empty list and the other two start as null.
 */
package com.tortefen.network.model.setting.notification

import com.tortefen.network.model.Notification
import com.tortefen.network.model.onboarding.OnboardingMissions
import com.tortefen.network.model.rest.Paging

data class Notifications(var data: List<Notification> = emptyList(),
                         var paging: Paging? = null,
                         var onboardingMissions: OnboardingMissions? = null)
