package com.tortefen.android.feature.collection.select;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class CollectionSelectMvRxFactory implements MvRxViewModel.Factory {
    private final CollectionSelectViewModelFactory factory;

    CollectionSelectMvRxFactory(CollectionSelectViewModelFactory CollectionSelectViewModelFactory) {
        this.factory = CollectionSelectViewModelFactory;
    }

    /**
     * The returned provider always hands back this one wrapper instance.
     */
    public static Provider<?> create(CollectionSelectViewModelFactory CollectionSelectViewModelFactory) {
        return InstanceFactory.create(new CollectionSelectMvRxFactory(CollectionSelectViewModelFactory));
    }

    /**
     * Any state that is not a CollectionSelectState fails here with ClassCastException.
     */
    @Override
    public MvRxViewModel create(MavericksState n0Var) {
        return createViewModel((CollectionSelectState) n0Var);
    }
    
    public CollectionSelectViewModel createViewModel(CollectionSelectState CollectionSelectState) {
        return this.factory.createViewModel(CollectionSelectState);
    }
}
