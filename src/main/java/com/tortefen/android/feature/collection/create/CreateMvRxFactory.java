package com.tortefen.android.feature.collection.create;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class CreateMvRxFactory implements MvRxViewModel.Factory {
    private final CreateViewModelFactory factory;

    CreateMvRxFactory(CreateViewModelFactory CreateViewModelFactory) {
        this.factory = CreateViewModelFactory;
    }

    /**
     * Wraps one fixed instance, so every get() on the returned provider yields this same wrapper.
     */
    public static Provider<?> create(CreateViewModelFactory CreateViewModelFactory) {
        return InstanceFactory.create(new CreateMvRxFactory(CreateViewModelFactory));
    }

    /**
     * The cast throws ClassCastException if anything other than a CollectionCreateState is passed.
     */
    @Override
    public MvRxViewModel create(MavericksState n0Var) {
        return createViewModel((CollectionCreateState) n0Var);
    }
    
    public CreateCollectionViewModel createViewModel(CollectionCreateState CollectionCreateState) {
        return this.factory.createViewModel(CollectionCreateState);
    }
}
