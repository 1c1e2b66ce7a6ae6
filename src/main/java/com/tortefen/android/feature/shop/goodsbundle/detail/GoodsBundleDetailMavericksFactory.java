/*
 * Adapts GoodsBundleDetailViewModel_Factory to MvRxViewModel.Factory. create casts the incoming
 * MavericksState to GoodsBundleDetailState and delegates to newViewModel, so any other state type
 * fails with ClassCastException. createProvider wraps a single factory in InstanceFactory, so each
 * get() on that provider returns that same object.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GoodsBundleDetailMavericksFactory implements MvRxViewModel.Factory {
    private final GoodsBundleDetailViewModel_Factory viewModelProvider;

    GoodsBundleDetailMavericksFactory(GoodsBundleDetailViewModel_Factory viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static Provider<?> createProvider(GoodsBundleDetailViewModel_Factory viewModelProvider) {
        return InstanceFactory.create(new GoodsBundleDetailMavericksFactory(viewModelProvider));
    }

    @Override
    public MvRxViewModel create(MavericksState viewModelContext) {
        return newViewModel((GoodsBundleDetailState) viewModelContext);
    }

    public GoodsBundleDetailViewModel newViewModel(GoodsBundleDetailState state) {
        return viewModelProvider.newViewModel(state);
    }
}
