/*
 * Injector type whose inherited inject method fills the injected members of a StartActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.intro.StartActivity;

import dagger.android.AndroidInjector;

/**
 * {@link StartActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface StartActivitySubcomponent extends AndroidInjector<StartActivity> {
    /**
     * create receives the activity and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<StartActivity> {
    }
}
