package com.tortefen.android.di.component;

import c.b.d_2;
import c.b.h_2;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.feature.shop.history.GoodsBundleHistoryStore;

/**
 * No module instance is stored. provideShopService reaches ShopProviders.ShopModule statically, so
 * the application provider is the only state, and it is resolved on each get().
 */
public final class ShopServiceFactory2 implements d_2<GoodsBundleHistoryStore> {
    private final f.a.a<TorteFenApp> application;

    public ShopServiceFactory2(f.a.a<TorteFenApp> application) {
        this.application = application;
    }

    public static ShopServiceFactory2 create(f.a.a<TorteFenApp> application) {
        return new ShopServiceFactory2(application);
    }

    public static GoodsBundleHistoryStore provideShopService(TorteFenApp application) {
        return h_2.f(ShopProviders.ShopModule.provideShopService(application));
    }

    @Override
    public GoodsBundleHistoryStore get() {
        return provideShopService(this.application.get());
    }
}
