/*
 * Adapts UploadViewModelFactory to MvRxViewModel.Factory so generic view-model creation can reach
 * it. create receives a MavericksState, casts it to UploadTypeSelectState and goes through
 * createFor to the wrapped factory's createWith. The static create wraps a single adapter in an
 * InstanceFactory, so that provider returns the same adapter on every get.
 */
package com.tortefen.android.feature.upload.mvrx;

import dagger.internal.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import javax.inject.Provider;

public final class UploadViewModelFactoryImpl implements MvRxViewModel.Factory {
    private final UploadViewModelFactory factory;

    UploadViewModelFactoryImpl(UploadViewModelFactory uploadViewModelFactory) {
        this.factory = uploadViewModelFactory;
    }

    public static Provider<?> create(UploadViewModelFactory uploadViewModelFactory) {
        return InstanceFactory.create(new UploadViewModelFactoryImpl(uploadViewModelFactory));
    }

    public UploadTypeSelectViewModel createFor(UploadTypeSelectState uploadTypeSelectState) {
        return this.factory.createWith(uploadTypeSelectState);
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // A state of any other type fails here with a ClassCastException.
        return createFor((UploadTypeSelectState) state);
    }
}
