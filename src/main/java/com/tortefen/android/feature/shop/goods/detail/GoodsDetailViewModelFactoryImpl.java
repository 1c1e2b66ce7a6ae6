/*
 * Turns the Mavericks create call into a call on GoodsDetailViewModelFactory. create() casts the
 * generic state to GoodsDetailState and delegates to createViewModel, which calls factory.get.
 * provider() wraps one new adapter in a Dagger InstanceFactory, so that Provider returns the same
 * adapter every time.
 */
package com.tortefen.android.feature.shop.goods.detail;

import javax.inject.Provider;

import com.tortefen.android.mavericks.MvRxViewModel;

/**
* Adapts {@link GoodsDetailViewModelFactory} to the Mavericks view model factory interface.
*/
public final class GoodsDetailViewModelFactoryImpl implements MvRxViewModel.Factory {
    private final GoodsDetailViewModelFactory factory;

    GoodsDetailViewModelFactoryImpl(final GoodsDetailViewModelFactory factory) {
        this.factory = factory;
    }

    @Override
    public MvRxViewModel create(final com.airbnb.mvrx.MavericksState initialState) {
        // A state of any other class throws ClassCastException here, before any view model is
        // built.
        return createViewModel((GoodsDetailState) initialState);
    }

    public GoodsDetailViewModel createViewModel(final GoodsDetailState initialState) {
        // Every call goes through factory.get, so each call returns a new view model.
        return factory.get(initialState);
    }

    public static Provider<?> provider(final GoodsDetailViewModelFactory factory) {
        // InstanceFactory returns this one adapter on every get(), and it shares the factory
        // passed in.
        return dagger.internal.InstanceFactory.create(new GoodsDetailViewModelFactoryImpl(factory));
    }
}
