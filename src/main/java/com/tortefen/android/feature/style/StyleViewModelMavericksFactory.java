/*
 * Adapts StyleViewModelFactory to MvRxViewModel.Factory: create casts the generic MavericksState
 * to ItemTagState and delegates through createViewModel, and createFactory wraps a single adapter
 * in a Provider.
 */
package com.tortefen.android.feature.style;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class StyleViewModelMavericksFactory implements MvRxViewModel.Factory {
    private final StyleViewModelFactory factory;

    StyleViewModelMavericksFactory(StyleViewModelFactory styleViewModelFactory) {
        this.factory = styleViewModelFactory;
    }

    public ItemTagViewModel createViewModel(ItemTagState state) {
        return this.factory.createViewModel(state);
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // Any state that is not an ItemTagState throws ClassCastException here, before the wrapped
        // factory is reached.
        return createViewModel((ItemTagState) state);
    }

    public static Provider<?> createFactory(StyleViewModelFactory styleViewModelFactory) {
        // InstanceFactory hands back this same adapter on every get.
        return InstanceFactory.create(new StyleViewModelMavericksFactory(styleViewModelFactory));
    }
}
