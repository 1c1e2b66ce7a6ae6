/*
 * Gives Dagger a Factory around one NetworkModule. Both get and the static proxy call
 * provideSearchService on that module and pass the result through checkNotNullFromProvides, which
 * throws NullPointerException when the module returns null.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.di.interactor.LatestVersionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LatestVersionViewModel.State from NetworkModule.provideSearchService, which takes no
 * other dependencies.
 */
public final class OrderServiceFactory implements Factory<LatestVersionViewModel.State> {
    private final NetworkModule module;

    public OrderServiceFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public LatestVersionViewModel.State get() {
        // No value is kept between calls, so every get asks the module again.
        return proxyProvideSearchService(module);
    }

    public static OrderServiceFactory create(NetworkModule module) {
        return new OrderServiceFactory(module);
    }

    public static LatestVersionViewModel.State proxyProvideSearchService(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchService());
    }
}
