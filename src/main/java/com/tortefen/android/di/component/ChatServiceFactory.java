package com.tortefen.android.di.component;

import c.b.d_2;
import c.b.h_2;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.chat.dm.network.ChatApi;

/**
 * Each get() resolves the application and AppPreferences providers at call time and passes both
 * values to the module's provideChatService. This class stores no ChatApi between calls.
 */
public final class ChatServiceFactory implements d_2<ChatApi> {
    private final AppModule module;
    private final f.a.a<TorteFenApp> application;
    private final f.a.a<AppPreferences> networkConfigProvider;

    public ChatServiceFactory(AppModule module, f.a.a<TorteFenApp> application, f.a.a<AppPreferences> networkConfigProvider) {
        this.module = module;
        this.application = application;
        this.networkConfigProvider = networkConfigProvider;
    }

    public static ChatServiceFactory create(AppModule module, f.a.a<TorteFenApp> application, f.a.a<AppPreferences> networkConfigProvider) {
        return new ChatServiceFactory(module, application, networkConfigProvider);
    }

    public static ChatApi provideChatService(AppModule instance, TorteFenApp application, AppPreferences networkConfig) {
        return h_2.f(instance.provideChatService(application, networkConfig));
    }

    @Override
    public ChatApi get() {
        return provideChatService(this.module, this.application.get(), this.networkConfigProvider.get());
    }
}
