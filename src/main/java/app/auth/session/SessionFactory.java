/*
 * Dagger factory for MessageLoader. Each get() reads the ChatApi, FirebaseAuth and
 * FirebaseDatabase providers again and passes the three values to a new loader, so this class
 * caches no instance.
 */
package app.auth.session;

import app.livechat.api.ChatApi;

import dagger.internal.Factory;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Provider;

public final class SessionFactory implements Factory<MessageLoader> {
    private final Provider<ChatApi> provider;
    private final Provider<FirebaseAuth> auth;
    private final Provider<FirebaseDatabase> database;

    public SessionFactory(Provider<ChatApi> provider, Provider<FirebaseAuth> auth, Provider<FirebaseDatabase> database) {
        this.provider = provider;
        this.auth = auth;
        this.database = database;
    }

    public static SessionFactory create(Provider<ChatApi> provider, Provider<FirebaseAuth> auth, Provider<FirebaseDatabase> database) {
        return new SessionFactory(provider, auth, database);
    }

    public static MessageLoader newInstance(ChatApi chatApi, FirebaseAuth auth, FirebaseDatabase database) {
        return new MessageLoader(chatApi, auth, database);
    }

    @Override
    public MessageLoader get() {
        // Any scoping or reuse comes from the three providers passed in. This method itself
        // returns a new MessageLoader on every call.
        return newInstance(provider.get(), auth.get(), database.get());
    }
}
