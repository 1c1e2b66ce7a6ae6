package com.tortefen.android.di.component;

import android.app.Application;

import com.google.android.exoplayer2.upstream.cache.Cache;

import c.b.d_2;
import c.b.h_2;
import f.a.a;

/**
 * Supplies the ExoPlayer Cache from CacheDiModuleFactory.provideVideoCache. This class keeps no
 * Cache of its own, so every get() asks the module again.
 */
public final class ExoPlayerCacheFactory implements d_2<Cache> {
    private final a<Application> applicationProvider;

    public ExoPlayerCacheFactory(a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Cache get() {
        return provideExoCache(applicationProvider.get());
    }

    public static ExoPlayerCacheFactory create(a<Application> applicationProvider) {
        return new ExoPlayerCacheFactory(applicationProvider);
    }

    public static Cache provideExoCache(Application application) {
        return h_2.f(CacheDiModuleFactory.INSTANCE.provideVideoCache(application));
    }
}
