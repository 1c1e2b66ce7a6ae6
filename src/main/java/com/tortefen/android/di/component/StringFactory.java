package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;

import c.b.d_2;
import c.b.h_2;
import f.a.a;

/**
 * The String bound here is the device ID from DeviceIdModuleFactory.provideDeviceId. Unlike the
 * other factories, this one has no static create().
 */
public final class StringFactory implements d_2<String> {
    private final a<TorteFenApp> applicationProvider;

    public StringFactory(a<TorteFenApp> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public String get() {
        return provideString(applicationProvider.get());
    }

    public static String provideString(TorteFenApp application) {
        return h_2.f(DeviceIdModuleFactory.INSTANCE.provideDeviceId(application));
    }
}
