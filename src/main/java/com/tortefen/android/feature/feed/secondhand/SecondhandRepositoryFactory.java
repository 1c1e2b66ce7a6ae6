package com.tortefen.android.feature.feed.secondhand;

import com.tortefen.android.config.RemoteConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ShoppableKore from a RemoteConfigManager, and the appContextProvider field holds that
 * RemoteConfigManager provider.
 */
public final class SecondhandRepositoryFactory implements Factory<ShoppableKore> {
    private final Provider<RemoteConfigManager> appContextProvider;

    public SecondhandRepositoryFactory(Provider<RemoteConfigManager> provider) {
        this.appContextProvider = provider;
    }

    /**
     * Returns a new ShoppableKore on each call.
     */
    @Override
    public ShoppableKore get() {
        return newInstance(this.appContextProvider.get());
    }

    public static SecondhandRepositoryFactory create(Provider<RemoteConfigManager> provider) {
        return new SecondhandRepositoryFactory(provider);
    }

    public static ShoppableKore newInstance(RemoteConfigManager remoteConfigManager) {
        return new ShoppableKore(remoteConfigManager);
    }
}
