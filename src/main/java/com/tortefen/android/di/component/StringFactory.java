package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The String bound here is the device ID from DeviceIdModule.Factory.provideDeviceId. Unlike the
 * other factories, this one has no static create().
 */
public final class StringFactory implements Factory<String> {
    private final Provider<TorteFenApp> applicationProvider;

    public StringFactory(Provider<TorteFenApp> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public String get() {
        return provideString(applicationProvider.get());
    }

    public static String provideString(TorteFenApp application) {
        return Preconditions.checkNotNullFromProvides(DeviceIdModule.Factory.provideDeviceId(application));
    }
}
