/*
 * Injector type whose inherited inject method fills the injected members of an
 * OnboardingMissionActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.onboarding.OnboardingMissionActivity;

import dagger.android.AndroidInjector;

/**
 * {@link OnboardingMissionActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface OnboardingMissionActivitySubcomponent extends AndroidInjector<OnboardingMissionActivity> {
    /**
     * create receives the activity instance and returns the injector bound to it.
     */
    interface Factory extends AndroidInjector.Factory<OnboardingMissionActivity> {
    }
}
