/*
 * Injector type whose inherited inject method fills the injected members of a LiveUiFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shoppablelive.LiveUiFragment;

import dagger.android.AndroidInjector;

/**
 * {@link LiveUiFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface LiveUiFragmentSubcomponent extends AndroidInjector<LiveUiFragment> {
    /**
     * create receives the fragment and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<LiveUiFragment> {
    }
}
