/*
 * Gives Dagger a Factory around one NetworkModule. Both get and the static proxy call
 * provideGoodsBundleService on that module and pass the result through checkNotNullFromProvides,
 * which throws NullPointerException if the module returns null.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.notification.NotificationConditionsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies NotificationConditionsStore.State from NetworkModule.provideGoodsBundleService, which
 * takes no other dependencies.
 */
public final class ShopServiceFactory implements Factory<NotificationConditionsStore.State> {
    private final NetworkModule module;

    public ShopServiceFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public NotificationConditionsStore.State get() {
        // Nothing is cached, so repeated get calls reach the module each time and may return
        // distinct objects.
        return proxyProvideGoodsBundleService(module);
    }

    public static ShopServiceFactory create(NetworkModule module) {
        return new ShopServiceFactory(module);
    }

    public static NotificationConditionsStore.State proxyProvideGoodsBundleService(
            NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGoodsBundleService());
    }
}
