package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.common.preference.LanguageRangeGetter;

import app.review.api.StyleApi;

import c.b.d_2;
import c.b.h_2;
import f.a.a;

/**
 * Supplies StyleApi from ApiModule.provideGeneratedOpenApiC. Each get() reads the application,
 * preferences and language-range inputs again and keeps nothing.
 */
public final class ProvidedServiceFactory implements d_2<StyleApi> {
    private final ApiModule module;
    private final a<TorteFenApp> applicationProvider;
    private final a<AppPreferences> preferencesProvider;
    private final a<LanguageRangeGetter> commonProvider;

    public ProvidedServiceFactory(ApiModule module, a<TorteFenApp> applicationProvider, a<AppPreferences> preferencesProvider, a<LanguageRangeGetter> commonProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.commonProvider = commonProvider;
    }

    @Override
    public StyleApi get() {
        // All three inputs are resolved before the module call, so an exception from any of them
        // means no StyleApi is built.
        return provideService(module, applicationProvider.get(), preferencesProvider.get(), commonProvider.get());
    }

    public static ProvidedServiceFactory create(ApiModule module, a<TorteFenApp> applicationProvider, a<AppPreferences> preferencesProvider, a<LanguageRangeGetter> commonProvider) {
        return new ProvidedServiceFactory(module, applicationProvider, preferencesProvider, commonProvider);
    }

    /**
     * This static form lets a caller that already holds the module and the three instances skip
     * the providers.
     */
    public static StyleApi provideService(ApiModule instance, TorteFenApp application, AppPreferences preferences, LanguageRangeGetter common) {
        return h_2.f(instance.provideGeneratedOpenApiC(application, preferences, common));
    }
}
