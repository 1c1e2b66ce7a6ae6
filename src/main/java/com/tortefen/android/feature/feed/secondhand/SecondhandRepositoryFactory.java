/*
 * Hands out SecondhandComponentFactory objects, each built from the RemoteConfigManager that the
 * single stored provider returns at the time of the call.
 */
package com.tortefen.android.feature.feed.secondhand;

import com.tortefen.android.config.RemoteConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SecondhandComponentFactory from a RemoteConfigManager, and the appContextProvider field holds that
 * RemoteConfigManager provider.
 */
public final class SecondhandRepositoryFactory implements Factory<SecondhandComponentFactory> {
    private final Provider<RemoteConfigManager> appContextProvider;

    public SecondhandRepositoryFactory(Provider<RemoteConfigManager> provider) {
        this.appContextProvider = provider;
    }

    /**
     * Returns a new SecondhandComponentFactory on each call.
     */
    @Override
    public SecondhandComponentFactory get() {
        // The provider is resolved on every get, so the manager each component factory receives is
        // whatever the provider returns at that moment.
        return newInstance(this.appContextProvider.get());
    }

    public static SecondhandRepositoryFactory create(Provider<RemoteConfigManager> provider) {
        return new SecondhandRepositoryFactory(provider);
    }

    /**
     * Builds the component factory directly from a manager the caller already has.
     */
    public static SecondhandComponentFactory newInstance(RemoteConfigManager remoteConfigManager) {
        return new SecondhandComponentFactory(remoteConfigManager);
    }
}
