/*
 * Injector type whose inherited inject method fills the injected members of a SnsSignUpActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.intro.SnsSignUpActivity;

import dagger.android.AndroidInjector;

/**
 * {@link SnsSignUpActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface SnsSignUpActivitySubcomponent extends AndroidInjector<SnsSignUpActivity> {
    /**
     * create receives the activity instance and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<SnsSignUpActivity> {
    }
}
