/*
 * Adapts a module method to the Dagger Factory interface: get() pulls the TorteFenApp from its
 * provider and hands it, with the held module, to the static provideClient. That method calls the
 * module and rejects a null result. Nothing is cached, so each get() calls the module again.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;

import app.api.CommentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CommentApi from AppModule.provideCommentApi. The AppModule is passed in and held,
 * unlike the modules reached through a static INSTANCE.
 */
public final class ClientFactory implements Factory<CommentApi> {
    private final AppModule module;
    private final Provider<TorteFenApp> applicationProvider;

    public ClientFactory(AppModule module, Provider<TorteFenApp> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CommentApi get() {
        return provideClient(module, applicationProvider.get());
    }

    public static ClientFactory create(AppModule module, Provider<TorteFenApp> applicationProvider) {
        return new ClientFactory(module, applicationProvider);
    }

    /**
     * checkNotNullFromProvides throws if provideCommentApi returns null, so callers never receive
     * null.
     */
    public static CommentApi provideClient(AppModule instance, TorteFenApp application) {
        return Preconditions.checkNotNullFromProvides(instance.provideCommentApi(application));
    }
}
