/*
 * The class is abstract and stateless, so it is only used through its static method. That method
 * gets a SafetyNetClient from RecaptchaModule for the given Application and throws
 * NullPointerException if the module returns null.
 */
package com.tortefen.android.di.component;

import android.app.Application;

import com.google.android.gms.safetynet.SafetyNetClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SafetyNetClientFactory implements Factory<SafetyNetClient> {
    public static SafetyNetClient proxyProvideSafetyNetClient(RecaptchaModule instance,
            Application application) {
        return Preconditions.checkNotNullFromProvides(instance.provideSafetyNetClient(application));
    }
}
