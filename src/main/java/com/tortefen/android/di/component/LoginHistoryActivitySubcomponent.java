/*
 * Injector type whose inherited inject method fills the injected members of a
 * LoginHistoryActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.intro.signin.LoginHistoryActivity;

import dagger.android.AndroidInjector;

/**
 * {@link LoginHistoryActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface LoginHistoryActivitySubcomponent extends AndroidInjector<LoginHistoryActivity> {
    /**
     * create receives the activity instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<LoginHistoryActivity> {
    }
}
