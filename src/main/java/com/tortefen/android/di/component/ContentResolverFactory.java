package com.tortefen.android.di.component;

import android.content.ContentResolver;

import com.tortefen.android.app.TorteFenApp;

import c.b.d_2;
import c.b.h_2;
import f.a.a;

/**
 * Supplies the ContentResolver through DeviceIdModuleFactory, not a cache module. Unlike the cache
 * factories, it needs a TorteFenApp rather than a plain Application.
 */
public final class ContentResolverFactory implements d_2<ContentResolver> {
    private final a<TorteFenApp> applicationProvider;

    public ContentResolverFactory(a<TorteFenApp> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ContentResolver get() {
        return provideContentResolver(applicationProvider.get());
    }

    public static ContentResolverFactory create(a<TorteFenApp> applicationProvider) {
        return new ContentResolverFactory(applicationProvider);
    }

    public static ContentResolver provideContentResolver(TorteFenApp application) {
        return h_2.f(DeviceIdModuleFactory.INSTANCE.provideContentResolver(application));
    }
}
