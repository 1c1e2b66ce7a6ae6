/*
 * Injector type whose inherited inject method fills the injected members of a ProfileFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.ProfileFragment;

import dagger.android.AndroidInjector;

/**
 * {@link ProfileFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    /**
     * create receives the fragment and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<ProfileFragment> {
    }
}
