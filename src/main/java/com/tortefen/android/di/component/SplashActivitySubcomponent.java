/*
 * Injector type whose inherited inject method fills the injected members of a SplashActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.intro.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * {@link SplashActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    /**
     * create receives the activity and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<SplashActivity> {
    }
}
