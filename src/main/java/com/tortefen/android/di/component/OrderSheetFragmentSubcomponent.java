/*
 * Injector type whose inherited inject method fills the injected members of an OrderSheetFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.order.OrderSheetFragment;

import dagger.android.AndroidInjector;

/**
 * {@link OrderSheetFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface OrderSheetFragmentSubcomponent extends AndroidInjector<OrderSheetFragment> {
    /**
     * create receives the fragment instance and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<OrderSheetFragment> {
    }
}
