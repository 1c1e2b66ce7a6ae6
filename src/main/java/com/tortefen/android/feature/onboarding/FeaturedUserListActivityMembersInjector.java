/*
 * Assigns an OnboardingRepository to a FeaturedUserListActivity's onboardingRepository field with
 * a single direct field write and no checks.
 */
package com.tortefen.android.feature.onboarding;

import com.tortefen.android.repository.OnboardingRepository;

public final class FeaturedUserListActivityMembersInjector {
  public static void injectImageLoader(FeaturedUserListActivity instance,
      OnboardingRepository onboardingRepository) {
    instance.onboardingRepository = onboardingRepository;
  }
}
