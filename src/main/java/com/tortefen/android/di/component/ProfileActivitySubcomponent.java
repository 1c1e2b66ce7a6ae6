/*
 * Injector type whose inherited inject method fills the injected members of a ProfileActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.ProfileActivity;

import dagger.android.AndroidInjector;

/**
 * {@link ProfileActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
    /**
     * create receives the activity and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<ProfileActivity> {
    }
}
