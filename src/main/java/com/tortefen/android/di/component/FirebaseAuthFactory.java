/*
 * Wraps FirebaseModule.provideFirebaseAuth as a Factory. get() takes no inputs and calls the held
 * module each time, and provideFirebaseAuth fails fast if the module returns null.
 */
package com.tortefen.android.di.component;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAuthFactory implements Factory<FirebaseAuth> {
    /**
     * Held because provideFirebaseAuth is an instance method of the module.
     */
    private final FirebaseModule module;

    public FirebaseAuthFactory(FirebaseModule module) {
        this.module = module;
    }

    @Override
    public FirebaseAuth get() {
        return provideFirebaseAuth(module);
    }

    public static FirebaseAuthFactory create(FirebaseModule module) {
        return new FirebaseAuthFactory(module);
    }

    public static FirebaseAuth provideFirebaseAuth(FirebaseModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAuth());
    }
}
