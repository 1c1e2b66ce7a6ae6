/*
 * Adapts StyleDetailViewModelFactory to MvRxViewModel.Factory: create casts the MavericksState to
 * StyleDetailState and passes it on, so every dependency lookup happens inside the wrapped
 * factory.
 */
package com.tortefen.android.feature.style.detail;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class StyleDetailMavericksFactory implements MvRxViewModel.Factory {
    private final StyleDetailViewModelFactory factory;

    StyleDetailMavericksFactory(StyleDetailViewModelFactory styleDetailViewModelFactory) {
        this.factory = styleDetailViewModelFactory;
    }

    public StyleDetailViewModel createViewModel(StyleDetailState state) {
        return this.factory.createViewModel(state);
    }

    public static Provider<?> createFactory(StyleDetailViewModelFactory styleDetailViewModelFactory) {
        // InstanceFactory returns this single adapter on every get, while the wrapped factory
        // still queries its providers once per view model.
        return InstanceFactory.create(new StyleDetailMavericksFactory(styleDetailViewModelFactory));
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // Non-StyleDetailState input throws ClassCastException here.
        return createViewModel((StyleDetailState) state);
    }
}
