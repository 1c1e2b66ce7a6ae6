/*
 * Adapts SecondhandControllerFactory to MvRxViewModel.Factory so that a general Mavericks state
 * can be turned into a SecondhandFeedViewModel. provideFactory wraps one factory in an
 * InstanceFactory, whose provider returns that same instance every time.
 */
package com.tortefen.android.feature.feed.secondhand;

import com.airbnb.mvrx.MavericksState;

import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SecondhandViewModelFactory implements MvRxViewModel.Factory {
    private final SecondhandControllerFactory controllerFactory;

    SecondhandViewModelFactory(SecondhandControllerFactory secondhandControllerFactory) {
        this.controllerFactory = secondhandControllerFactory;
    }

    public static Provider<?> provideFactory(SecondhandControllerFactory secondhandControllerFactory) {
        return InstanceFactory.create(new SecondhandViewModelFactory(secondhandControllerFactory));
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // The cast throws ClassCastException for any state that is not a SecondhandFeedState.
        return createViewModel((SecondhandFeedState) state);
    }

    public SecondhandFeedViewModel createViewModel(SecondhandFeedState secondhandFeedState) {
        return this.controllerFactory.createController(secondhandFeedState);
    }
}
