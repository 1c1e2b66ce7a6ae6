/*
 * Dagger factory that supplies GoogleSignIn objects, each built around an ApiServiceManager taken
 * from the injected provider.
 */
package com.tortefen.android.feature.intro.signin.factory;

import com.tortefen.android.api.ApiServiceManager;

public final class AuthInteractorFactory implements dagger.internal.Factory<GoogleSignIn> {
    private final javax.inject.Provider<ApiServiceManager> provider;

    public AuthInteractorFactory(javax.inject.Provider<ApiServiceManager> provider) {
        this.provider = provider;
    }

    public static AuthInteractorFactory create(javax.inject.Provider<ApiServiceManager> provider) {
        return new AuthInteractorFactory(provider);
    }

    /**
     * Builds the object without a factory instance, from an ApiServiceManager the caller already
     * holds.
     */
    public static GoogleSignIn newInstance(ApiServiceManager apiServiceManager) {
        return new GoogleSignIn(apiServiceManager);
    }

    @Override
    public GoogleSignIn get() {
        // Asks the provider on every call and constructs a new GoogleSignIn each time, so nothing
        // is cached in this factory.
        return newInstance(provider.get());
    }
}
