/*
 * Injector type whose inherited inject method fills the injected members of a
 * ResetPasswordActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.auth.ResetPasswordActivity;

import dagger.android.AndroidInjector;

/**
 * {@link ResetPasswordActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface ResetPasswordActivitySubcomponent extends AndroidInjector<ResetPasswordActivity> {
    /**
     * create receives the activity instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<ResetPasswordActivity> {
    }
}
