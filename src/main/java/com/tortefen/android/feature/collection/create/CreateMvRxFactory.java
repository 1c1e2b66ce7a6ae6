/*
 * Turns a generic MavericksState into a CreateCollectionViewModel by casting the state and handing
 * it to the wrapped CreateViewModelFactory. The static create wraps one adapter in a Dagger
 * InstanceFactory, which hands back that same adapter on each get.
 */
package com.tortefen.android.feature.collection.create;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class CreateMvRxFactory implements MvRxViewModel.Factory {
    private final CreateViewModelFactory factory;

    CreateMvRxFactory(CreateViewModelFactory factory) {
        this.factory = factory;
    }

    public static Provider<?> create(CreateViewModelFactory factory) {
        return InstanceFactory.create(new CreateMvRxFactory(factory));
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // The cast throws ClassCastException unless the state is a CollectionCreateState.
        return createViewModel((CollectionCreateState) state);
    }
    
    public CreateCollectionViewModel createViewModel(CollectionCreateState state) {
        return this.factory.createViewModel(state);
    }
}
