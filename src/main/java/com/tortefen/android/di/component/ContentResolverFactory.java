package com.tortefen.android.di.component;

import android.content.ContentResolver;

import com.tortefen.android.app.TorteFenApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ContentResolver through DeviceIdModule.Factory, not a cache module. Unlike the cache
 * factories, it needs a TorteFenApp rather than a plain Application.
 */
public final class ContentResolverFactory implements Factory<ContentResolver> {
    private final Provider<TorteFenApp> applicationProvider;

    public ContentResolverFactory(Provider<TorteFenApp> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ContentResolver get() {
        return provideContentResolver(applicationProvider.get());
    }

    public static ContentResolverFactory create(Provider<TorteFenApp> applicationProvider) {
        return new ContentResolverFactory(applicationProvider);
    }

    public static ContentResolver provideContentResolver(TorteFenApp application) {
        return Preconditions.checkNotNullFromProvides(DeviceIdModule.Factory.provideContentResolver(application));
    }
}
