/*
 * Gives Dagger a Factory around one NetworkModule. Both get and the static proxy call
 * provideCategoryService on that module and pass the result through checkNotNullFromProvides,
 * which throws NullPointerException if the module returns null.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.cart.CartCountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CartCountManager.State from NetworkModule.provideCategoryService, which takes no other
 * dependencies.
 */
public final class AuthServiceFactory implements Factory<CartCountManager.State> {
    private final NetworkModule module;

    public AuthServiceFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public CartCountManager.State get() {
        // Nothing is cached here, so every get call asks the module for a new value.
        return proxyProvideCategoryService(module);
    }

    public static AuthServiceFactory create(NetworkModule module) {
        return new AuthServiceFactory(module);
    }

    public static CartCountManager.State proxyProvideCategoryService(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCategoryService());
    }
}
