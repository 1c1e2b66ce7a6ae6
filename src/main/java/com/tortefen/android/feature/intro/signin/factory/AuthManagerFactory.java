/*
 * Dagger factory that supplies KakaoSignIn objects, each constructed around an ApiServiceManager
 * pulled from the stored provider.
 */
package com.tortefen.android.feature.intro.signin.factory;

import com.tortefen.android.api.ApiServiceManager;

public final class AuthManagerFactory implements dagger.internal.Factory<KakaoSignIn> {

    private final javax.inject.Provider<ApiServiceManager> provider;

    public AuthManagerFactory(javax.inject.Provider<ApiServiceManager> provider) {
        this.provider = provider;
    }

    public static AuthManagerFactory create(javax.inject.Provider<ApiServiceManager> provider) {
        return new AuthManagerFactory(provider);
    }

    /**
     * Static so a KakaoSignIn can be built straight from an existing ApiServiceManager with no
     * factory object.
     */
    public static KakaoSignIn newInstance(ApiServiceManager apiServiceManager) {
        return new KakaoSignIn(apiServiceManager);
    }

    @Override
    public KakaoSignIn get() {
        // Each call fetches from the provider again and returns a newly constructed KakaoSignIn,
        // never a kept one.
        return newInstance(provider.get());
    }
}
