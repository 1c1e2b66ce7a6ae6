package com.tortefen.android.di.component;

import c.b.d_2;
import c.b.h_2;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;

/**
 * Each get() resolves both providers at call time and hands their values to the module's
 * provideApiService. The static provideService lets generated code call the module directly,
 * without provider objects.
 */
public final class AppServiceFactory2 implements d_2<b.f.e.c.b_2> {
    private final AppModule module;
    private final f.a.a<TorteFenApp> application;
    private final f.a.a<AppPreferences> networkConfigProvider;

    public AppServiceFactory2(AppModule module, f.a.a<TorteFenApp> application, f.a.a<AppPreferences> networkConfigProvider) {
        this.module = module;
        this.application = application;
        this.networkConfigProvider = networkConfigProvider;
    }

    public static AppServiceFactory2 create(AppModule module, f.a.a<TorteFenApp> application, f.a.a<AppPreferences> networkConfigProvider) {
        return new AppServiceFactory2(module, application, networkConfigProvider);
    }

    public static b.f.e.c.b_2 provideService(AppModule instance, TorteFenApp application, AppPreferences networkConfig) {
        return h_2.f(instance.provideApiService(application, networkConfig));
    }

    @Override
    public b.f.e.c.b_2 get() {
        return provideService(this.module, this.application.get(), this.networkConfigProvider.get());
    }
}
