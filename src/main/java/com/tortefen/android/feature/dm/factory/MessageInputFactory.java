/*
 * Produces OverviewLoader objects that each wrap a DirectMessenger: get pulls one from the stored
 * Provider and passes it to newInstance, which calls the constructor. Each get builds a new
 * OverviewLoader, while whether the messenger is shared depends on how the provider is bound.
 */
package com.tortefen.android.feature.dm.factory;

import directmessage.DirectMessenger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageInputFactory implements Factory<OverviewLoader> {
    private final Provider<DirectMessenger> provider;

    public MessageInputFactory(Provider<DirectMessenger> encryptedMessengerProvider) {
        this.provider = encryptedMessengerProvider;
    }

    public static MessageInputFactory create(Provider<DirectMessenger> encryptedMessengerProvider) {
        return new MessageInputFactory(encryptedMessengerProvider);
    }

    public static OverviewLoader newInstance(DirectMessenger encryptedMessenger) {
        return new OverviewLoader(encryptedMessenger);
    }

    @Override
    public OverviewLoader get() {
        return newInstance(this.provider.get());
    }
}
