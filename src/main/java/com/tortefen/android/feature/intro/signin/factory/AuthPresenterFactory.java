/*
 * Dagger factory that supplies FacebookSignIn objects, each built from an ApiServiceManager
 * obtained through the held provider.
 */
package com.tortefen.android.feature.intro.signin.factory;

import com.tortefen.android.api.ApiServiceManager;

public final class AuthPresenterFactory implements dagger.internal.Factory<FacebookSignIn> {

    private final javax.inject.Provider<ApiServiceManager> provider;
    
    public AuthPresenterFactory(javax.inject.Provider<ApiServiceManager> provider) {
        this.provider = provider;
    }

    public static AuthPresenterFactory create(javax.inject.Provider<ApiServiceManager> provider) {
        return new AuthPresenterFactory(provider);
    }

    /**
     * Usable without a factory instance when an ApiServiceManager is already at hand.
     */
    public static FacebookSignIn newInstance(ApiServiceManager apiServiceManager) {
        return new FacebookSignIn(apiServiceManager);
    }

    @Override
    public FacebookSignIn get() {
        // The provider is queried on every call and a fresh FacebookSignIn is constructed each
        // time; this class keeps no instance.
        return newInstance(provider.get());
    }
}
