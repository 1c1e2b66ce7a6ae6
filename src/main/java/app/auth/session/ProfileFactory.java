/*
 * Dagger factory that builds a new ChatReplayController on every get() call, using whatever
 * MessageLoader the injected provider returns at that moment.
 */
package app.auth.session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFactory implements Factory<ChatReplayController> {
    private final Provider<MessageLoader> provider;

    public ProfileFactory(Provider<MessageLoader> provider) {
        this.provider = provider;
    }

    public static ProfileFactory create(Provider<MessageLoader> provider) {
        return new ProfileFactory(provider);
    }

    /**
     * Builds a controller straight from a given MessageLoader, with no provider involved.
     */
    public static ChatReplayController newInstance(MessageLoader messageLoader) {
        return new ChatReplayController(messageLoader);
    }

    @Override
    public ChatReplayController get() {
        return newInstance(provider.get());
    }
}
