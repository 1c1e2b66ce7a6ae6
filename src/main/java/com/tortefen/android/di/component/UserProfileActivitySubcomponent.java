/*
 * Injector type whose inherited inject method fills the injected members of a UserProfileActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.UserProfileActivity;

import dagger.android.AndroidInjector;

/**
 * {@link UserProfileActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface UserProfileActivitySubcomponent extends AndroidInjector<UserProfileActivity> {
    /**
     * create receives the activity instance and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<UserProfileActivity> {
    }
}
