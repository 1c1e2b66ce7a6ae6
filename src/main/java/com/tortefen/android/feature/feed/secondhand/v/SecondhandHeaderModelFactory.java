/*
 * Creates CheckVerifiedPhoneNumber objects. Each get pulls a SecondhandContentsRepository from the
 * one stored provider and passes it to newInstance, so every call produces a new checker. Callers
 * that already hold a repository can call newInstance directly.
 */
package com.tortefen.android.feature.feed.secondhand.v;

import com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondhandHeaderModelFactory implements Factory<CheckVerifiedPhoneNumber> {
    private final Provider<SecondhandContentsRepository> secondhandStateProvider;

    public SecondhandHeaderModelFactory(Provider<SecondhandContentsRepository> provider) {
        this.secondhandStateProvider = provider;
    }

    @Override
    public CheckVerifiedPhoneNumber get() {
        return newInstance(this.secondhandStateProvider.get());
    }

    public static SecondhandHeaderModelFactory create(Provider<SecondhandContentsRepository> provider) {
        return new SecondhandHeaderModelFactory(provider);
    }

    public static CheckVerifiedPhoneNumber newInstance(SecondhandContentsRepository secondhandContentsRepository) {
        return new CheckVerifiedPhoneNumber(secondhandContentsRepository);
    }
}
