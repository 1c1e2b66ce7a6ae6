/*
 * Supplies PushConfigApi to Dagger by calling AppModule.provideMainApi with the app and
 * preferences taken from two providers. get resolves both providers on each call and passes the
 * values to the static proxy. Callers holding plain instances can call the proxy directly. A null
 * from the module becomes a NullPointerException through checkNotNullFromProvides.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;

import app.api.PushConfigApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveServiceProvidesFactory implements Factory<PushConfigApi> {
    private final AppModule module;

    private final Provider<TorteFenApp> appProvider;

    private final Provider<AppPreferences> prefsProvider;

    public LiveServiceProvidesFactory(AppModule module, Provider<TorteFenApp> appProvider,
            Provider<AppPreferences> prefsProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public PushConfigApi get() {
        // appProvider is resolved before prefsProvider because Java evaluates arguments left to
        // right. Nothing is cached between calls.
        return proxyProvideMainApi(module, appProvider.get(), prefsProvider.get());
    }

    public static LiveServiceProvidesFactory create(AppModule module,
            Provider<TorteFenApp> appProvider, Provider<AppPreferences> prefsProvider) {
        return new LiveServiceProvidesFactory(module, appProvider, prefsProvider);
    }

    public static PushConfigApi proxyProvideMainApi(AppModule instance, TorteFenApp app,
            AppPreferences preferences) {
        return Preconditions.checkNotNullFromProvides(instance.provideMainApi(app, preferences));
    }
}
