package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;

import app.api.CommentApi;

import c.b.d_2;
import c.b.h_2;
import f.a.a;

/**
 * Supplies CommentApi from ApiModule.provideCommentApi. The ApiModule is passed in and held,
 * unlike the modules reached through a static INSTANCE.
 */
public final class ClientFactory implements d_2<CommentApi> {
    private final ApiModule module;
    private final a<TorteFenApp> applicationProvider;

    public ClientFactory(ApiModule module, a<TorteFenApp> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CommentApi get() {
        return provideClient(module, applicationProvider.get());
    }

    public static ClientFactory create(ApiModule module, a<TorteFenApp> applicationProvider) {
        return new ClientFactory(module, applicationProvider);
    }

    /**
     * This static form lets a caller that already holds the module and application skip the
     * provider.
     */
    public static CommentApi provideClient(ApiModule instance, TorteFenApp application) {
        return h_2.f(instance.provideCommentApi(application));
    }
}
