/*
 * Injector type whose inherited inject method fills the injected members of a PriceFilterDrawer.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.filter.price.PriceFilterDrawer;

import dagger.android.AndroidInjector;

/**
 * {@link PriceFilterDrawer}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface PriceFilterDrawerSubcomponent extends AndroidInjector<PriceFilterDrawer> {
    /**
     * create receives the drawer instance and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<PriceFilterDrawer> {
    }
}
