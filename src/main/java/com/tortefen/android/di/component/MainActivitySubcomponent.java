/*
 * Injector type whose inherited inject method fills the injected members of a MainActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * {@link MainActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * create receives the activity and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
}
