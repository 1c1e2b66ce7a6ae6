/*
 * Produces LoginViewModel instances from three Providers. create and the constructor only store
 * the Providers, so nothing is resolved until get() runs. get() pulls an ApiServiceManager, an
 * AppPreferences and a SessionManager and hands them, in that order, to newInstance, which calls
 * the LoginViewModel constructor. Each get() call asks every Provider again and builds a new
 * LoginViewModel.
 */
package com.tortefen.android.feature.intro;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.session.SessionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class IntroViewModelFactory implements Factory<LoginViewModel> {

    private final Provider<ApiServiceManager> userRepositoryProvider;
    private final Provider<AppPreferences> authServiceProvider;
    private final Provider<SessionManager> analyticsProvider;

    public IntroViewModelFactory(Provider<ApiServiceManager> userRepositoryProvider,
                                 Provider<AppPreferences> authServiceProvider,
                                 Provider<SessionManager> analyticsProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.authServiceProvider = authServiceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static IntroViewModelFactory create(
            Provider<ApiServiceManager> userRepositoryProvider,
            Provider<AppPreferences> authServiceProvider,
            Provider<SessionManager> analyticsProvider) {
        return new IntroViewModelFactory(
                userRepositoryProvider, authServiceProvider, analyticsProvider);
    }

    /**
     * Lets callers that already hold the three dependencies build the view model without
     * Providers; the argument order must match the LoginViewModel constructor.
     */
    public static LoginViewModel newInstance(ApiServiceManager userRepository,
                                             AppPreferences authService,
                                             SessionManager analytics) {
        return new LoginViewModel(userRepository, authService, analytics);
    }

    @Override
    public LoginViewModel get() {
        // The Providers are queried left to right: repository, preferences, then session.
        return newInstance(userRepositoryProvider.get(), authServiceProvider.get(), analyticsProvider.get());
    }
}
