package com.tortefen.android.di.component;

import com.google.firebase.auth.FirebaseAuth;

import c.b.d_2;
import c.b.h_2;

/**
 * Supplies FirebaseAuth from the held FirebaseModule. It needs no other input, so get() calls the
 * module directly every time and caches nothing.
 */
public final class FirebaseAuthFactory implements d_2<FirebaseAuth> {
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
        return h_2.f(instance.provideFirebaseAuth());
    }
}
