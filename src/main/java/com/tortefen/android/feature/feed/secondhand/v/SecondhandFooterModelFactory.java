/*
 * Supplies a SecondhandNextPageLoader built around the SecondhandContentsRepository returned by
 * its single provider, and resolves that provider again on every get. create builds the factory
 * from a provider, and newInstance builds the loader directly when the repository is already in
 * hand.
 */
package com.tortefen.android.feature.feed.secondhand.v;

import com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondhandFooterModelFactory implements Factory<SecondhandNextPageLoader> {
    private final Provider<SecondhandContentsRepository> secondhandStateProvider;

    public SecondhandFooterModelFactory(Provider<SecondhandContentsRepository> provider) {
        this.secondhandStateProvider = provider;
    }

    @Override
    public SecondhandNextPageLoader get() {
        return newInstance(this.secondhandStateProvider.get());
    }

    public static SecondhandFooterModelFactory create(Provider<SecondhandContentsRepository> provider) {
        return new SecondhandFooterModelFactory(provider);
    }

    public static SecondhandNextPageLoader newInstance(SecondhandContentsRepository secondhandContentsRepository) {
        return new SecondhandNextPageLoader(secondhandContentsRepository);
    }
}
