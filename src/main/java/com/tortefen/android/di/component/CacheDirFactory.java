package com.tortefen.android.di.component;

import android.app.Application;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the cache directory File from CacheDiModule.Factory. That module is reached through its
 * static INSTANCE, so no module field is held.
 */
public final class CacheDirFactory implements Factory<File> {
    private final Provider<Application> applicationProvider;

    public CacheDirFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public File get() {
        return provideCacheDir(applicationProvider.get());
    }

    public static CacheDirFactory create(Provider<Application> applicationProvider) {
        return new CacheDirFactory(applicationProvider);
    }

    public static File provideCacheDir(Application application) {
        return Preconditions.checkNotNullFromProvides(CacheDiModule.Factory.provideCacheDirectory(application));
    }
}
