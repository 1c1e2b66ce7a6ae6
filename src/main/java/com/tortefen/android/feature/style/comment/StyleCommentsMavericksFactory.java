/*
 * Adapts StyleCommentsFactory to MvRxViewModel.Factory; it takes the same StyleCommentsState as
 * the component adapter but yields a StyleCommentRepositoryViewModel, which also carries a
 * repository.
 */
package com.tortefen.android.feature.style.comment;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class StyleCommentsMavericksFactory implements MvRxViewModel.Factory {
    private final StyleCommentsFactory factory;

    StyleCommentsMavericksFactory(StyleCommentsFactory styleCommentsFactory) {
        this.factory = styleCommentsFactory;
    }

    public StyleCommentRepositoryViewModel createViewModel(StyleCommentsState state) {
        return this.factory.createViewModel(state);
    }

    public static Provider<?> createFactory(StyleCommentsFactory styleCommentsFactory) {
        // Wrapped once, so every get returns this same adapter.
        return InstanceFactory.create(new StyleCommentsMavericksFactory(styleCommentsFactory));
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // A state of any other type fails here with ClassCastException before the factory is
        // reached.
        return createViewModel((StyleCommentsState) state);
    }
}
