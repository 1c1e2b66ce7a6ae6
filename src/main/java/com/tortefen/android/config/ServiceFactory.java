/*
 * Supplies a RemoteConfigFetcher built from an Application and a RemoteConfigManager. The
 * constructor only stores the two providers. Each get() asks both providers for values at that
 * moment and passes them to provideService, which constructs a new fetcher, so nothing is cached
 * here.
 */
package com.tortefen.android.config;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<RemoteConfigFetcher> {
    private final Provider<Application> applicationProvider;
    private final Provider<RemoteConfigManager> dependencyProvider;

    public ServiceFactory(Provider<Application> applicationProvider, Provider<RemoteConfigManager> dependencyProvider) {
        this.applicationProvider = applicationProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ServiceFactory create(Provider<Application> applicationProvider, Provider<RemoteConfigManager> dependencyProvider) {
        return new ServiceFactory(applicationProvider, dependencyProvider);
    }

    public static RemoteConfigFetcher provideService(Application application, RemoteConfigManager dependency) {
        return new RemoteConfigFetcher(application, dependency);
    }

    @Override
    public RemoteConfigFetcher get() {
        // Java evaluates arguments left to right, so the application provider is queried before
        // the manager provider.
        return provideService(this.applicationProvider.get(), this.dependencyProvider.get());
    }
}
