/*
 * Adapts QuestionUploadStateFactory to MvRxViewModel.Factory. The generic create casts its
 * MavericksState to QuestionUploadState and forwards through createFor to the wrapped factory,
 * which builds a new view model. The static create wraps one adapter in an InstanceFactory, so the
 * returned provider keeps handing out that single adapter.
 */
package com.tortefen.android.feature.upload.mvrx.qna;

import dagger.internal.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import javax.inject.Provider;

public final class QuestionUploadViewModelFactoryImpl implements MvRxViewModel.Factory {
    private final QuestionUploadStateFactory factory;

    QuestionUploadViewModelFactoryImpl(QuestionUploadStateFactory questionUploadStateFactory) {
        this.factory = questionUploadStateFactory;
    }

    public static Provider<?> create(QuestionUploadStateFactory questionUploadStateFactory) {
        return InstanceFactory.create(new QuestionUploadViewModelFactoryImpl(questionUploadStateFactory));
    }

    public QuestionUploadViewModel createFor(QuestionUploadState questionUploadState) {
        return this.factory.createFor(questionUploadState);
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // Any state that is not a QuestionUploadState throws a ClassCastException here.
        return createFor((QuestionUploadState) state);
    }
}
