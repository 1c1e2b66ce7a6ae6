/*
 * Supplies VideoUploadService to Dagger by calling AppModule.provideLongCacheApi with the app, the
 * preferences and a LanguageRangeGetter, each taken from its own provider. get resolves all three
 * on every call and forwards them to the static proxy. Callers holding plain instances can call
 * the proxy directly. The proxy throws NullPointerException through checkNotNullFromProvides when
 * the module returns null.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.common.preference.LanguageRangeGetter;

import app.api.VideoUploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserSessionBoundProvidesFactory implements Factory<VideoUploadService> {
    private final AppModule module;

    private final Provider<TorteFenApp> appProvider;

    private final Provider<AppPreferences> prefsProvider;

    /**
     * The module receives this value as its localeManager argument.
     */
    private final Provider<LanguageRangeGetter> languageProvider;

    public UserSessionBoundProvidesFactory(AppModule module, Provider<TorteFenApp> appProvider,
            Provider<AppPreferences> prefsProvider, Provider<LanguageRangeGetter> languageProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.prefsProvider = prefsProvider;
        this.languageProvider = languageProvider;
    }

    @Override
    public VideoUploadService get() {
        // Providers resolve in argument order: app, then preferences, then language. No value is
        // cached, so each call rebuilds through the module and may yield a distinct service
        // object.
        return proxyProvideLongCacheApi(module, appProvider.get(), prefsProvider.get(), languageProvider.get());
    }

    public static UserSessionBoundProvidesFactory create(AppModule module,
            Provider<TorteFenApp> appProvider, Provider<AppPreferences> prefsProvider,
            Provider<LanguageRangeGetter> languageProvider) {
        return new UserSessionBoundProvidesFactory(module, appProvider, prefsProvider, languageProvider);
    }

    public static VideoUploadService proxyProvideLongCacheApi(AppModule instance, TorteFenApp app,
            AppPreferences preferences, LanguageRangeGetter localeManager) {
        // A null from the module stops here instead of reaching the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideLongCacheApi(app, preferences, localeManager));
    }
}
