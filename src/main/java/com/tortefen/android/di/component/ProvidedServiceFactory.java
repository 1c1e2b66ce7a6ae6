/*
 * Builds a StyleApi by passing the held AppModule three provided inputs: the TorteFenApp, the
 * AppPreferences and the LanguageRangeGetter. The constructor and create() only store their
 * arguments. The providers are resolved in get(), so the inputs need to be available only when a
 * StyleApi is requested.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.common.preference.LanguageRangeGetter;

import app.review.api.StyleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies StyleApi from AppModule.provideGeneratedOpenApiC. Each get() reads the application,
 * preferences and language-range inputs again and keeps nothing.
 */
public final class ProvidedServiceFactory implements Factory<StyleApi> {
    private final AppModule module;
    private final Provider<TorteFenApp> applicationProvider;
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<LanguageRangeGetter> commonProvider;

    public ProvidedServiceFactory(AppModule module, Provider<TorteFenApp> applicationProvider, Provider<AppPreferences> preferencesProvider, Provider<LanguageRangeGetter> commonProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.commonProvider = commonProvider;
    }

    @Override
    public StyleApi get() {
        // Providers are read in the order application, preferences, language range. If any of them
        // throws, the module is never called.
        return provideService(module, applicationProvider.get(), preferencesProvider.get(), commonProvider.get());
    }

    public static ProvidedServiceFactory create(AppModule module, Provider<TorteFenApp> applicationProvider, Provider<AppPreferences> preferencesProvider, Provider<LanguageRangeGetter> commonProvider) {
        return new ProvidedServiceFactory(module, applicationProvider, preferencesProvider, commonProvider);
    }

    public static StyleApi provideService(AppModule instance, TorteFenApp application, AppPreferences preferences, LanguageRangeGetter common) {
        // A null StyleApi is rejected here, so a module that returns null fails at injection
        // rather than later at use.
        return Preconditions.checkNotNullFromProvides(instance.provideGeneratedOpenApiC(application, preferences, common));
    }
}
