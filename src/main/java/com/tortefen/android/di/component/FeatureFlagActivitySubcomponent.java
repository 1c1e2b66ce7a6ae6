/*
 * Injector type whose inherited inject method fills the injected members of a FeatureFlagActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.setting.featureflag.FeatureFlagActivity;

import dagger.android.AndroidInjector;

/**
 * {@link FeatureFlagActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface FeatureFlagActivitySubcomponent extends AndroidInjector<FeatureFlagActivity> {
    /**
     * create receives the activity instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<FeatureFlagActivity> {
    }
}
