/*
 * Turns a provider of SecondhandContentsRepository into new SecondhandSearch objects, one per get,
 * by resolving the provider and passing the result to newInstance. create and newInstance are
 * static entry points for callers that hold a provider or a repository.
 */
package com.tortefen.android.feature.feed.secondhand.v;

import com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondhandStatusModelFactory implements Factory<SecondhandSearch> {
    private final Provider<SecondhandContentsRepository> secondhandStateProvider;

    public SecondhandStatusModelFactory(Provider<SecondhandContentsRepository> provider) {
        this.secondhandStateProvider = provider;
    }

    @Override
    public SecondhandSearch get() {
        return newInstance(this.secondhandStateProvider.get());
    }

    public static SecondhandStatusModelFactory create(Provider<SecondhandContentsRepository> provider) {
        return new SecondhandStatusModelFactory(provider);
    }

    public static SecondhandSearch newInstance(SecondhandContentsRepository secondhandContentsRepository) {
        return new SecondhandSearch(secondhandContentsRepository);
    }
}
