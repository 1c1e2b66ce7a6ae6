/*
 * Adapts StyleCommentsComponentFactory to MvRxViewModel.Factory, so a generic MavericksState
 * becomes a StyleCommentsViewModel: create casts, createViewModel delegates to createComponent,
 * and createFactory wraps a single adapter in a Provider.
 */
package com.tortefen.android.feature.style.comment;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class StyleCommentsComponentMavericksFactory implements MvRxViewModel.Factory {
    private final StyleCommentsComponentFactory factory;

    StyleCommentsComponentMavericksFactory(StyleCommentsComponentFactory styleCommentsComponentFactory) {
        this.factory = styleCommentsComponentFactory;
    }

    public StyleCommentsViewModel createViewModel(StyleCommentsState state) {
        return this.factory.createComponent(state);
    }

    public static Provider<?> createFactory(StyleCommentsComponentFactory styleCommentsComponentFactory) {
        // The returned Provider yields this one adapter on every get.
        return InstanceFactory.create(new StyleCommentsComponentMavericksFactory(styleCommentsComponentFactory));
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // Throws ClassCastException unless the state is a StyleCommentsState.
        return createViewModel((StyleCommentsState) state);
    }
}
