/*
 * Mavericks passes this adapter an initial state. The adapter casts it to LoginHistoryState and
 * forwards it to LoginHistoryViewModelFactory, which adds four sign-in objects.
 */
package com.tortefen.android.feature.intro.signin;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

// Adapts the Dagger-built view model factory to the Mavericks factory interface.
public final class LoginHistoryMavericksFactory implements MvRxViewModel.Factory {
    private final LoginHistoryViewModelFactory factory;

    /**
     * The constructor is package-private, so code in other packages obtains an instance through
     * provide.
     */
    LoginHistoryMavericksFactory(LoginHistoryViewModelFactory loginHistoryViewModelFactory) {
        this.factory = loginHistoryViewModelFactory;
    }

    public LoginHistoryViewModel createViewModel(LoginHistoryState loginHistoryState) {
        return this.factory.get(loginHistoryState);
    }

    @Override
    public MvRxViewModel create(MavericksState state) {
        // Any other MavericksState subtype throws ClassCastException here.
        return createViewModel((LoginHistoryState) state);
    }

    public static Provider<?> provide(LoginHistoryViewModelFactory loginHistoryViewModelFactory) {
        // Each get on the returned provider yields this same adapter.
        return InstanceFactory.create(new LoginHistoryMavericksFactory(loginHistoryViewModelFactory));
    }
}
