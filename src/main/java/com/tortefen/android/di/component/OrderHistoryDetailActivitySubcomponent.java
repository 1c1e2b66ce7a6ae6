/*
 * Injector type whose inherited inject method fills the injected members of an
 * OrderHistoryDetailActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.order.history.OrderHistoryDetailActivity;

import dagger.android.AndroidInjector;

/**
 * {@link OrderHistoryDetailActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface OrderHistoryDetailActivitySubcomponent extends AndroidInjector<OrderHistoryDetailActivity> {
    /**
     * create receives the activity instance and returns the injector bound to it.
     */
    interface Factory extends AndroidInjector.Factory<OrderHistoryDetailActivity> {
    }
}
