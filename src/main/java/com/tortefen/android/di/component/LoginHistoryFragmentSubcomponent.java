/*
 * Injector type whose inherited inject method fills the injected members of a
 * LoginHistoryFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.intro.signin.LoginHistoryFragment;

import dagger.android.AndroidInjector;

/**
 * {@link LoginHistoryFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface LoginHistoryFragmentSubcomponent extends AndroidInjector<LoginHistoryFragment> {
    /**
     * create receives the fragment instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<LoginHistoryFragment> {
    }
}
