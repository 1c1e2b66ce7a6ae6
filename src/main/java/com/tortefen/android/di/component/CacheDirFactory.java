package com.tortefen.android.di.component;

import android.app.Application;

import java.io.File;

import c.b.d_2;
import c.b.h_2;
import f.a.a;

/**
 * Supplies the cache directory File from CacheDiModuleFactory. That module is reached through its
 * static INSTANCE, so no module field is held.
 */
public final class CacheDirFactory implements d_2<File> {
    private final a<Application> applicationProvider;

    public CacheDirFactory(a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public File get() {
        return provideCacheDir(applicationProvider.get());
    }

    public static CacheDirFactory create(a<Application> applicationProvider) {
        return new CacheDirFactory(applicationProvider);
    }

    public static File provideCacheDir(Application application) {
        return h_2.f(CacheDiModuleFactory.INSTANCE.provideCacheDirectory(application));
    }
}
