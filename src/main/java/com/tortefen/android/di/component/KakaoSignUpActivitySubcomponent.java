package com.tortefen.android.di.component;

import com.tortefen.android.feature.intro.signup.KakaoSignUpActivity;

import dagger.android.AndroidInjector;

/**
 * Injects KakaoSignUpActivity's members; Factory is the AndroidInjector factory for that type.
 */
public interface KakaoSignUpActivitySubcomponent extends AndroidInjector<KakaoSignUpActivity> {

    public interface Factory extends AndroidInjector.Factory<KakaoSignUpActivity> {
    }
}
