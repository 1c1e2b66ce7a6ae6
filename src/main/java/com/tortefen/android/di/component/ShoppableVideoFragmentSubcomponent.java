/*
 * Injector type whose inherited inject method fills the injected members of a
 * ShoppableVideoFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shoppablelive.ShoppableVideoFragment;

import dagger.android.AndroidInjector;

/**
 * {@link ShoppableVideoFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface ShoppableVideoFragmentSubcomponent extends AndroidInjector<ShoppableVideoFragment> {
    /**
     * create receives the fragment instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<ShoppableVideoFragment> {
    }
}
