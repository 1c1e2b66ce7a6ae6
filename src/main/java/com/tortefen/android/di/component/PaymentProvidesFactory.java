/*
 * Supplies ReviewApi to Dagger by calling AppModule.provideGeneratedOpenApi with three values: the
 * app, the preferences and a LanguageRangeGetter, each taken from its own provider. get resolves
 * all three on every call and hands them to the static proxy. Callers with plain instances can
 * call the proxy directly. checkNotNullFromProvides throws NullPointerException if the module
 * returns null.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.common.preference.LanguageRangeGetter;

import app.review.api.ReviewApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentProvidesFactory implements Factory<ReviewApi> {
    private final AppModule module;

    private final Provider<TorteFenApp> appProvider;

    private final Provider<AppPreferences> prefsProvider;

    /**
     * The module receives this value as its localeManager argument.
     */
    private final Provider<LanguageRangeGetter> languageProvider;

    public PaymentProvidesFactory(AppModule module, Provider<TorteFenApp> appProvider,
            Provider<AppPreferences> prefsProvider, Provider<LanguageRangeGetter> languageProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.prefsProvider = prefsProvider;
        this.languageProvider = languageProvider;
    }

    @Override
    public ReviewApi get() {
        // Providers resolve left to right: app, then preferences, then language. Nothing is
        // cached, so each call goes back to the module.
        return proxyProvideGeneratedOpenApi(module, appProvider.get(), prefsProvider.get(), languageProvider.get());
    }

    public static PaymentProvidesFactory create(AppModule module,
            Provider<TorteFenApp> appProvider, Provider<AppPreferences> prefsProvider,
            Provider<LanguageRangeGetter> languageProvider) {
        return new PaymentProvidesFactory(module, appProvider, prefsProvider, languageProvider);
    }

    /**
     * A null return from the module fails here instead of being injected.
     */
    public static ReviewApi proxyProvideGeneratedOpenApi(AppModule instance, TorteFenApp app,
            AppPreferences preferences, LanguageRangeGetter localeManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideGeneratedOpenApi(app, preferences, localeManager));
    }
}
