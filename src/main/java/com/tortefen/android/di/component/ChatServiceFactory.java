/*
 * Supplies the ChatApi binding by delegating to AppModule.provideChatApi with the current
 * application and AppPreferences values.
 */
package com.tortefen.android.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.chat.dm.network.ChatApi;

/**
 * Each get() resolves the application and AppPreferences providers at call time and passes both
 * values to the module's provideChatApi. This class stores no ChatApi between calls.
 */
public final class ChatServiceFactory implements Factory<ChatApi> {
    private final AppModule module;
    private final javax.inject.Provider<TorteFenApp> application;
    private final javax.inject.Provider<AppPreferences> networkConfigProvider;

    public ChatServiceFactory(AppModule module, javax.inject.Provider<TorteFenApp> application, javax.inject.Provider<AppPreferences> networkConfigProvider) {
        this.module = module;
        this.application = application;
        this.networkConfigProvider = networkConfigProvider;
    }

    /**
     * Static creation keeps the constructor arguments in the same order as the stored fields.
     */
    public static ChatServiceFactory create(AppModule module, javax.inject.Provider<TorteFenApp> application, javax.inject.Provider<AppPreferences> networkConfigProvider) {
        return new ChatServiceFactory(module, application, networkConfigProvider);
    }

    /**
     * Static entry point that can build a ChatApi without a factory instance when the values are
     * already at hand. A null result from the module raises NullPointerException instead of being
     * returned.
     */
    public static ChatApi provideChatService(AppModule instance, TorteFenApp application, AppPreferences networkConfig) {
        return Preconditions.checkNotNullFromProvides(instance.provideChatApi(application, networkConfig));
    }

    @Override
    public ChatApi get() {
        return provideChatService(this.module, this.application.get(), this.networkConfigProvider.get());
    }
}
