/*
 * Dagger factory that supplies TwitterSignIn objects, each built around an ApiServiceManager taken
 * from the provider given at creation.
 */
package com.tortefen.android.feature.intro.signin.factory;

import com.tortefen.android.api.ApiServiceManager;

public final class AuthServiceFactory implements dagger.internal.Factory<TwitterSignIn> {

    private final javax.inject.Provider<ApiServiceManager> provider;

    public AuthServiceFactory(javax.inject.Provider<ApiServiceManager> provider) {
        this.provider = provider;
    }

    public static AuthServiceFactory create(javax.inject.Provider<ApiServiceManager> provider) {
        return new AuthServiceFactory(provider);
    }

    /**
     * Constructs a TwitterSignIn directly from a ready ApiServiceManager, no factory object
     * needed.
     */
    public static TwitterSignIn newInstance(ApiServiceManager apiServiceManager) {
        return new TwitterSignIn(apiServiceManager);
    }

    @Override
    public TwitterSignIn get() {
        // Every call reads the provider again and returns a new TwitterSignIn; nothing is stored
        // between calls.
        return newInstance(provider.get());
    }

}
