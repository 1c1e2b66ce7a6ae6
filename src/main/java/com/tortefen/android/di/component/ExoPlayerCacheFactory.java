package com.tortefen.android.di.component;

import android.app.Application;

import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ExoPlayer Cache from CacheDiModule.Factory.provideVideoCache. This class keeps no
 * Cache of its own, so every get() asks the module again.
 */
public final class ExoPlayerCacheFactory implements Factory<Cache> {
    private final Provider<Application> applicationProvider;

    public ExoPlayerCacheFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Cache get() {
        return provideExoCache(applicationProvider.get());
    }

    public static ExoPlayerCacheFactory create(Provider<Application> applicationProvider) {
        return new ExoPlayerCacheFactory(applicationProvider);
    }

    public static Cache provideExoCache(Application application) {
        return Preconditions.checkNotNullFromProvides(CacheDiModule.Factory.provideVideoCache(application));
    }
}
