/*
 * Sets the eventTracker and onboardingRepository fields of an OnboardingMissionActivity through
 * two independent static setters, each a plain field assignment.
 */
package com.tortefen.android.feature.onboarding;

import app.event.EventTracker;
import com.tortefen.android.repository.OnboardingRepository;

public final class OnboardingMissionActivityMembersInjector {
  /**
   * Writes the EventTracker into the eventTracker field.
   */
  public static void injectViewModelFactory(OnboardingMissionActivity instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectImageLoader(OnboardingMissionActivity instance,
      OnboardingRepository onboardingRepository) {
    instance.onboardingRepository = onboardingRepository;
  }
}
