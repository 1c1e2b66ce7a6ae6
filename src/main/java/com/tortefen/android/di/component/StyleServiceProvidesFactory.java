/*
 * Supplies SearchApi to Dagger by calling AppModule.provideGoodsApi with the app and preferences
 * taken from two providers. get resolves both providers on each call and passes the values to the
 * static proxy, which callers with plain instances can also call directly. A null from the module
 * becomes a NullPointerException through checkNotNullFromProvides.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;

import app.api.SearchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StyleServiceProvidesFactory implements Factory<SearchApi> {
    private final AppModule module;

    private final Provider<TorteFenApp> appProvider;

    private final Provider<AppPreferences> prefsProvider;

    public StyleServiceProvidesFactory(AppModule module, Provider<TorteFenApp> appProvider,
            Provider<AppPreferences> prefsProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public SearchApi get() {
        // appProvider is resolved before prefsProvider because of Java's left-to-right argument
        // order. No instance is kept between calls.
        return proxyProvideGoodsApi(module, appProvider.get(), prefsProvider.get());
    }

    public static StyleServiceProvidesFactory create(AppModule module,
            Provider<TorteFenApp> appProvider, Provider<AppPreferences> prefsProvider) {
        return new StyleServiceProvidesFactory(module, appProvider, prefsProvider);
    }

    public static SearchApi proxyProvideGoodsApi(AppModule instance, TorteFenApp app,
            AppPreferences preferences) {
        return Preconditions.checkNotNullFromProvides(instance.provideGoodsApi(app, preferences));
    }
}
