/*
 * Supplies PopularGoodsApi to Dagger by calling AppModule.providePersonalizeApi with the app and
 * preferences taken from two providers. get resolves both providers on each call and hands the
 * values to the static proxy. Callers that already hold plain instances can call the proxy
 * directly. The proxy throws NullPointerException through checkNotNullFromProvides if the module
 * returns null.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;

import app.api.PopularGoodsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedServiceProvidesFactory implements Factory<PopularGoodsApi> {
    private final AppModule module;

    private final Provider<TorteFenApp> appProvider;

    private final Provider<AppPreferences> prefsProvider;

    public FeedServiceProvidesFactory(AppModule module, Provider<TorteFenApp> appProvider,
            Provider<AppPreferences> prefsProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public PopularGoodsApi get() {
        // Java evaluates arguments left to right, so appProvider is resolved before prefsProvider.
        // No result is cached, so every call builds through the module again.
        return proxyProvidePersonalizeApi(module, appProvider.get(), prefsProvider.get());
    }

    public static FeedServiceProvidesFactory create(AppModule module,
            Provider<TorteFenApp> appProvider, Provider<AppPreferences> prefsProvider) {
        return new FeedServiceProvidesFactory(module, appProvider, prefsProvider);
    }

    public static PopularGoodsApi proxyProvidePersonalizeApi(AppModule instance, TorteFenApp app,
            AppPreferences preferences) {
        return Preconditions.checkNotNullFromProvides(instance.providePersonalizeApi(app, preferences));
    }
}
