/*
 * Produces SignUpViewModel instances from two Providers. create and the constructor only store
 * them. get() resolves an ApiServiceManager and a SessionManager and passes them to newInstance,
 * which calls the SignUpViewModel constructor. Each get() call asks both Providers again and
 * builds a new view model.
 */
package com.tortefen.android.feature.intro;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.session.SessionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignUpViewModelFactory implements Factory<SignUpViewModel> {

    private final Provider<ApiServiceManager> userRepositoryProvider;
    private final Provider<SessionManager> analyticsProvider;

    public SignUpViewModelFactory(Provider<ApiServiceManager> userRepositoryProvider,
                                  Provider<SessionManager> analyticsProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static SignUpViewModelFactory create(
            Provider<ApiServiceManager> userRepositoryProvider,
            Provider<SessionManager> analyticsProvider) {
        return new SignUpViewModelFactory(userRepositoryProvider, analyticsProvider);
    }

    /**
     * Lets callers that already hold both dependencies skip the Providers; the argument order
     * mirrors the constructor.
     */
    public static SignUpViewModel newInstance(ApiServiceManager userRepository,
                                             SessionManager analytics) {
        return new SignUpViewModel(userRepository, analytics);
    }

    @Override
    public SignUpViewModel get() {
        return newInstance(userRepositoryProvider.get(), analyticsProvider.get());
    }
}
