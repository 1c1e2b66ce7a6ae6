/*
 * Connects the generic MvRxViewModel.Factory path to CollectionSelectViewModel:
 * create(MavericksState) casts to CollectionSelectState and delegates to the wrapped
 * CollectionSelectViewModelFactory. The static create wraps a single adapter in a Provider that
 * returns that instance.
 */
package com.tortefen.android.feature.collection.select;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class CollectionSelectMvRxFactory implements MvRxViewModel.Factory {
    private final CollectionSelectViewModelFactory factory;

    CollectionSelectMvRxFactory(CollectionSelectViewModelFactory factory) {
        this.factory = factory;
    }

    public static Provider<?> create(CollectionSelectViewModelFactory factory) {
        return InstanceFactory.create(new CollectionSelectMvRxFactory(factory));
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // Passing any other state type fails here with ClassCastException.
        return createViewModel((CollectionSelectState) state);
    }
    
    public CollectionSelectViewModel createViewModel(CollectionSelectState state) {
        return this.factory.createViewModel(state);
    }
}
