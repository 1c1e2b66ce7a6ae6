/*
 * Supplies UploadService to Dagger by calling AppModule.provideShortCacheApi with the app, the
 * preferences and a LanguageRangeGetter, each taken from its own provider. get resolves all three
 * providers on every call and forwards them to the static proxy. Callers with plain instances can
 * use the proxy directly. checkNotNullFromProvides throws NullPointerException if the module
 * returns null.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.common.preference.LanguageRangeGetter;

import app.api.UploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserSessionProvidesFactory implements Factory<UploadService> {
    private final AppModule module;

    private final Provider<TorteFenApp> appProvider;

    private final Provider<AppPreferences> prefsProvider;

    /**
     * The module receives this value as its localeManager argument.
     */
    private final Provider<LanguageRangeGetter> languageProvider;

    public UserSessionProvidesFactory(AppModule module, Provider<TorteFenApp> appProvider,
            Provider<AppPreferences> prefsProvider, Provider<LanguageRangeGetter> languageProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.prefsProvider = prefsProvider;
        this.languageProvider = languageProvider;
    }

    @Override
    public UploadService get() {
        // Arguments resolve left to right: app, then preferences, then language. Nothing is
        // cached, so every call builds through the module again.
        return proxyProvideShortCacheApi(module, appProvider.get(), prefsProvider.get(), languageProvider.get());
    }

    public static UserSessionProvidesFactory create(AppModule module,
            Provider<TorteFenApp> appProvider, Provider<AppPreferences> prefsProvider,
            Provider<LanguageRangeGetter> languageProvider) {
        return new UserSessionProvidesFactory(module, appProvider, prefsProvider, languageProvider);
    }

    public static UploadService proxyProvideShortCacheApi(AppModule instance, TorteFenApp app,
            AppPreferences preferences, LanguageRangeGetter localeManager) {
        // A null from the module fails here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideShortCacheApi(app, preferences, localeManager));
    }
}
