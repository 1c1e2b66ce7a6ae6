/*
 * Injector type whose inherited inject method fills the injected members of a VersionActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.setting.VersionActivity;

import dagger.android.AndroidInjector;

/**
 * {@link VersionActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface VersionActivitySubcomponent extends AndroidInjector<VersionActivity> {
    /**
     * create receives the activity and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<VersionActivity> {
    }
}
