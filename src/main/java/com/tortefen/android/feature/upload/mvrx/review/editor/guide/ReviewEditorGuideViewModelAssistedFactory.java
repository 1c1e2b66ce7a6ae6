/*
 * Adapts the view-model factory to the MvRxViewModel.Factory interface, so a generic
 * MavericksState can be turned into a ReviewEditorGuideViewModel. createFactoryProvider wraps one
 * adapter instance around the given delegate, and create casts the state and forwards it to that
 * delegate.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.guide;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class ReviewEditorGuideViewModelAssistedFactory implements MvRxViewModel.Factory {
    private final ReviewEditorGuideViewModelFactory delegateFactory;

    ReviewEditorGuideViewModelAssistedFactory(ReviewEditorGuideViewModelFactory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    public static javax.inject.Provider<?> createFactoryProvider(ReviewEditorGuideViewModelFactory delegateFactory) {
        // InstanceFactory hands back this same adapter object on every get.
        return dagger.internal.InstanceFactory.create(new ReviewEditorGuideViewModelAssistedFactory(delegateFactory));
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // Fails with ClassCastException if the state is not a ReviewEditorGuideState.
        return createViewModel((ReviewEditorGuideState) state);
    }

    public ReviewEditorGuideViewModel createViewModel(ReviewEditorGuideState reviewEditorGuideState) {
        return delegateFactory.get(reviewEditorGuideState);
    }
}
