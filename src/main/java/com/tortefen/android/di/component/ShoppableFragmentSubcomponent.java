/*
 * Injector type whose inherited inject method fills the injected members of a ShoppableFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shoppablelive.ShoppableFragment;

import dagger.android.AndroidInjector;

/**
 * {@link ShoppableFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface ShoppableFragmentSubcomponent extends AndroidInjector<ShoppableFragment> {
    /**
     * create receives the fragment instance and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<ShoppableFragment> {
    }
}
