/*
 * Yields a SecondhandUserLoader wrapped around the SecondhandContentsRepository from its single
 * provider. The provider is consulted afresh on each get, so every call builds a new loader.
 * newInstance skips the provider when a repository is already available.
 */
package com.tortefen.android.feature.feed.secondhand.v;

import com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondhandLoadingModelFactory implements Factory<SecondhandUserLoader> {
    private final Provider<SecondhandContentsRepository> secondhandStateProvider;

    public SecondhandLoadingModelFactory(Provider<SecondhandContentsRepository> provider) {
        this.secondhandStateProvider = provider;
    }

    @Override
    public SecondhandUserLoader get() {
        return newInstance(this.secondhandStateProvider.get());
    }

    public static SecondhandLoadingModelFactory create(Provider<SecondhandContentsRepository> provider) {
        return new SecondhandLoadingModelFactory(provider);
    }

    public static SecondhandUserLoader newInstance(SecondhandContentsRepository secondhandContentsRepository) {
        return new SecondhandUserLoader(secondhandContentsRepository);
    }
}
