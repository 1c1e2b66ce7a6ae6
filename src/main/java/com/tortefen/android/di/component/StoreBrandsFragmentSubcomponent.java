/*
 * Injector type whose inherited inject method fills the injected members of a StoreBrandsFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.brand.list.StoreBrandsFragment;

import dagger.android.AndroidInjector;

/**
 * {@link StoreBrandsFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface StoreBrandsFragmentSubcomponent extends AndroidInjector<StoreBrandsFragment> {
    /**
     * create receives the fragment instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<StoreBrandsFragment> {
    }
}
