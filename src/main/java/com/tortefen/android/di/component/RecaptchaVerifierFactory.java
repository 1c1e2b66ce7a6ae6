/*
 * The class is abstract and holds no state, so it is only used through its static method. That
 * method asks RecaptchaModule for a RecaptchaTokenProvider built from the given Application and
 * SafetyNetClient. A null result becomes a NullPointerException through checkNotNullFromProvides.
 */
package com.tortefen.android.di.component;

import android.app.Application;

import com.google.android.gms.safetynet.SafetyNetClient;
import com.tortefen.android.feature.intro.signin.recaptcha.RecaptchaTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecaptchaVerifierFactory implements Factory<RecaptchaTokenProvider> {
    public static RecaptchaTokenProvider proxyProvideRecaptchaService(RecaptchaModule instance,
            Application application, SafetyNetClient safetyNetClient) {
        return Preconditions.checkNotNullFromProvides(instance.provideRecaptchaService(application, safetyNetClient));
    }
}
