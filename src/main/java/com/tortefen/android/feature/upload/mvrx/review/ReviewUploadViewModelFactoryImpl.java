/*
 * Adapts ReviewUploadViewModelFactory to MvRxViewModel.Factory. The generic create casts the
 * MavericksState to ReviewUploadState and forwards through createFor to the wrapped factory. The
 * static create wraps a single adapter in an InstanceFactory, so the returned provider hands back
 * that same adapter each time.
 */
package com.tortefen.android.feature.upload.mvrx.review;

import dagger.internal.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import javax.inject.Provider;

public final class ReviewUploadViewModelFactoryImpl implements MvRxViewModel.Factory {
    private final ReviewUploadViewModelFactory factory;

    ReviewUploadViewModelFactoryImpl(ReviewUploadViewModelFactory reviewUploadViewModelFactory) {
        this.factory = reviewUploadViewModelFactory;
    }

    public static Provider<?> create(ReviewUploadViewModelFactory reviewUploadViewModelFactory) {
        return InstanceFactory.create(new ReviewUploadViewModelFactoryImpl(reviewUploadViewModelFactory));
    }

    public ReviewUploadViewModel createFor(ReviewUploadState reviewUploadState) {
        return this.factory.createFor(reviewUploadState);
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // A state of another type throws a ClassCastException here.
        return createFor((ReviewUploadState) state);
    }
}
