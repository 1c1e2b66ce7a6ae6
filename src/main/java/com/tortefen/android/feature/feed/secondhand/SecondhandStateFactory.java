/*
 * Produces SecondhandContentsRepository objects. On each get it resolves an ApiServiceManager
 * provider and a SecondhandComponentFactory provider and passes both to the repository
 * constructor.
 */
package com.tortefen.android.feature.feed.secondhand;

import com.tortefen.android.api.ApiServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Yields a SecondhandContentsRepository built from an ApiServiceManager and a SecondhandComponentFactory.
 */
public final class SecondhandStateFactory implements Factory<SecondhandContentsRepository> {
    private final Provider<SecondhandComponentFactory> repositoryProvider;
    private final Provider<ApiServiceManager> networkProvider;

    /**
     * The network provider comes first here even though the repository provider field is declared
     * first. Callers of create and of this constructor must pass them in this order.
     */
    public SecondhandStateFactory(Provider<ApiServiceManager> networkProvider, Provider<SecondhandComponentFactory> repositoryProvider) {
        this.networkProvider = networkProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SecondhandContentsRepository get() {
        // The network manager goes first, then the component factory, as newInstance expects. Each
        // get builds a new repository.
        return newInstance(this.networkProvider.get(), this.repositoryProvider.get());
    }

    public static SecondhandStateFactory create(Provider<ApiServiceManager> networkProvider, Provider<SecondhandComponentFactory> repositoryProvider) {
        return new SecondhandStateFactory(networkProvider, repositoryProvider);
    }

    public static SecondhandContentsRepository newInstance(ApiServiceManager apiServiceManager, SecondhandComponentFactory componentFactory) {
        return new SecondhandContentsRepository(apiServiceManager, componentFactory);
    }
}
