package com.tortefen.android.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.feature.shop.history.GoodsBundleHistoryStore;

/**
 * No module instance is stored. provideShopService reaches PreferenceModule.Factory statically, so
 * the application provider is the only state, and it is resolved on each get().
 */
public final class ShopServiceFactory2 implements Factory<GoodsBundleHistoryStore> {
    private final javax.inject.Provider<TorteFenApp> application;

    public ShopServiceFactory2(javax.inject.Provider<TorteFenApp> application) {
        this.application = application;
    }

    public static ShopServiceFactory2 create(javax.inject.Provider<TorteFenApp> application) {
        return new ShopServiceFactory2(application);
    }

    public static GoodsBundleHistoryStore provideShopService(TorteFenApp application) {
        return Preconditions.checkNotNullFromProvides(PreferenceModule.Factory.provideGoodsBundleHistory(application));
    }

    @Override
    public GoodsBundleHistoryStore get() {
        return provideShopService(this.application.get());
    }
}
