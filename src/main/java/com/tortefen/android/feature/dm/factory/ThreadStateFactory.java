/*
 * Produces MessengerCloser objects around a DirectMessenger: get asks the stored Provider for a
 * messenger and passes it to newInstance. Each get builds a new MessengerCloser, and a null
 * provider fails only when get is first called.
 */
package com.tortefen.android.feature.dm.factory;

import directmessage.DirectMessenger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThreadStateFactory implements Factory<MessengerCloser> {
    private final Provider<DirectMessenger> provider;

    public ThreadStateFactory(Provider<DirectMessenger> encryptedMessengerProvider) {
        this.provider = encryptedMessengerProvider;
    }

    public static ThreadStateFactory create(Provider<DirectMessenger> encryptedMessengerProvider) {
        return new ThreadStateFactory(encryptedMessengerProvider);
    }

    public static MessengerCloser newInstance(DirectMessenger encryptedMessenger) {
        return new MessengerCloser(encryptedMessenger);
    }

    @Override
    public MessengerCloser get() {
        return newInstance(this.provider.get());
    }
}
