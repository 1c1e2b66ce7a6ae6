/*
 * Produces ChannelResolver objects that wrap a DirectMessenger: get draws one from the stored
 * Provider and passes it to newInstance, which only calls the constructor. Each get returns a new
 * ChannelResolver, while messenger sharing depends on the provider's binding.
 */
package com.tortefen.android.feature.dm.factory;

import directmessage.DirectMessenger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ParticipantListFactory implements Factory<ChannelResolver> {
    private final Provider<DirectMessenger> provider;

    public ParticipantListFactory(Provider<DirectMessenger> encryptedMessengerProvider) {
        this.provider = encryptedMessengerProvider;
    }

    public static ParticipantListFactory create(Provider<DirectMessenger> encryptedMessengerProvider) {
        return new ParticipantListFactory(encryptedMessengerProvider);
    }

    public static ChannelResolver newInstance(DirectMessenger encryptedMessenger) {
        return new ChannelResolver(encryptedMessenger);
    }

    @Override
    public ChannelResolver get() {
        return newInstance(this.provider.get());
    }
}
