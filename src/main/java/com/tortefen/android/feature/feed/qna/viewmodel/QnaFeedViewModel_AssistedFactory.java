/*
 * Adapts QnaFeedViewModel_Factory to the MvRxViewModel.Factory interface, so generic Mavericks
 * code can build the Q&A view model from an initial state. The static create wraps a single
 * adapter in a Dagger InstanceFactory, and each create(state) call casts the state and delegates
 * to the wrapped factory.
 */
package com.tortefen.android.feature.feed.qna.viewmodel;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class QnaFeedViewModel_AssistedFactory implements MvRxViewModel.Factory {
    private final QnaFeedViewModel_Factory factory;

    /**
     * Package-private, so code elsewhere obtains the adapter through the static create.
     */
    QnaFeedViewModel_AssistedFactory(QnaFeedViewModel_Factory qnaFeedViewModel_Factory) {
        this.factory = qnaFeedViewModel_Factory;
    }

    public static Provider<?> create(QnaFeedViewModel_Factory qnaFeedViewModel_Factory) {
        return InstanceFactory.create(new QnaFeedViewModel_AssistedFactory(qnaFeedViewModel_Factory));
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // The cast accepts only a QnaState, and any other state throws ClassCastException. A null
        // state passes through unchanged.
        return createQnaViewModel((QnaState) state);
    }

    public QnaViewModel createQnaViewModel(QnaState qnaState) {
        return this.factory.createViewModel(qnaState);
    }
}
