package com.tortefen.android.config;

import android.app.Application;
import c.b.d_2;

/**
 * Each get() builds a new RemoteConfigFetcher with both providers resolved at that moment. Whether
 * fetchers share a RemoteConfigManager depends on what dependencyProvider returns.
 */
public final class ServiceFactory implements d_2<RemoteConfigFetcher> {
    private final f.a.a<Application> applicationProvider;
    private final f.a.a<RemoteConfigManager> dependencyProvider;

    public ServiceFactory(f.a.a<Application> applicationProvider, f.a.a<RemoteConfigManager> dependencyProvider) {
        this.applicationProvider = applicationProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ServiceFactory create(f.a.a<Application> applicationProvider, f.a.a<RemoteConfigManager> dependencyProvider) {
        return new ServiceFactory(applicationProvider, dependencyProvider);
    }

    public static RemoteConfigFetcher provideService(Application application, RemoteConfigManager dependency) {
        return new RemoteConfigFetcher(application, dependency);
    }

    @Override
    public RemoteConfigFetcher get() {
        return provideService(this.applicationProvider.get(), this.dependencyProvider.get());
    }
}
