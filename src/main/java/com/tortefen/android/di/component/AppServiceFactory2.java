/*
 * Dagger factory for ApiService that keeps the AppModule and the providers for the application and
 * AppPreferences. On each get() it resolves both providers and delegates construction to the
 * module's provideApiService. No result is cached, so sharing an instance depends on what the
 * module returns.
 */
package com.tortefen.android.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiService;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;

public final class AppServiceFactory2 implements Factory<ApiService> {
    private final AppModule module;
    private final javax.inject.Provider<TorteFenApp> application;
    private final javax.inject.Provider<AppPreferences> networkConfigProvider;

    public AppServiceFactory2(AppModule module, javax.inject.Provider<TorteFenApp> application, javax.inject.Provider<AppPreferences> networkConfigProvider) {
        this.module = module;
        this.application = application;
        this.networkConfigProvider = networkConfigProvider;
    }

    public static AppServiceFactory2 create(AppModule module, javax.inject.Provider<TorteFenApp> application, javax.inject.Provider<AppPreferences> networkConfigProvider) {
        return new AppServiceFactory2(module, application, networkConfigProvider);
    }

    public static ApiService provideService(AppModule instance, TorteFenApp application, AppPreferences networkConfig) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // get() never hands out null.
        return Preconditions.checkNotNullFromProvides(instance.provideApiService(application, networkConfig));
    }

    @Override
    public ApiService get() {
        return provideService(this.module, this.application.get(), this.networkConfigProvider.get());
    }
}
