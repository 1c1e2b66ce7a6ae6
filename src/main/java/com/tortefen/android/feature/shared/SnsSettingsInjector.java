/*
 * Static helpers that write dependencies straight into an InjectedActivity's fields, one for its
 * DispatchingAndroidInjector and one for its ApiServiceManager. They check nothing, so a null
 * argument is stored as given.
 */
package com.tortefen.android.feature.shared;

import com.tortefen.android.api.ApiServiceManager;

import dagger.android.DispatchingAndroidInjector;

public final class SnsSettingsInjector {

    public static void injectAndroidInjector(InjectedActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectDataSource(InjectedActivity instance, ApiServiceManager dataSource) {
        instance.apiServiceManager = dataSource;
    }
}
