/*
 * Produces MessengerRefresher objects around a DirectMessenger: get asks the stored Provider for a
 * messenger and hands it to newInstance. Each get builds a new MessengerRefresher, and callers
 * that already have a messenger can call newInstance directly.
 */
package com.tortefen.android.feature.dm.factory;

import directmessage.DirectMessenger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageListFactory implements Factory<MessengerRefresher> {
    private final Provider<DirectMessenger> provider;

    public MessageListFactory(Provider<DirectMessenger> encryptedMessengerProvider) {
        this.provider = encryptedMessengerProvider;
    }

    public static MessageListFactory create(Provider<DirectMessenger> encryptedMessengerProvider) {
        return new MessageListFactory(encryptedMessengerProvider);
    }

    public static MessengerRefresher newInstance(DirectMessenger encryptedMessenger) {
        return new MessengerRefresher(encryptedMessenger);
    }

    @Override
    public MessengerRefresher get() {
        return newInstance(this.provider.get());
    }
}
