/*
 * Injector type whose inherited inject method fills the injected members of a FeatureFlagFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.setting.featureflag.FeatureFlagFragment;

import dagger.android.AndroidInjector;

/**
 * {@link FeatureFlagFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface FeatureFlagFragmentSubcomponent extends AndroidInjector<FeatureFlagFragment> {
    /**
     * create receives the fragment instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<FeatureFlagFragment> {
    }
}
