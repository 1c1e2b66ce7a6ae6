/*
 * Injector type whose inherited inject method fills the injected members of an
 * OrderHistoryFragment.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.order.history.OrderHistoryFragment;

import dagger.android.AndroidInjector;

/**
 * {@link OrderHistoryFragment}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface OrderHistoryFragmentSubcomponent extends AndroidInjector<OrderHistoryFragment> {
    /**
     * create receives the fragment instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<OrderHistoryFragment> {
    }
}
