package com.tortefen.android.di.component;

import c.b.d_2;
import c.b.h_2;
import com.google.firebase.database.g_2;

/**
 * Holds only the module. Every get() calls provideFirebaseDatabase again, and this class keeps no
 * cached result.
 */
public final class FirebaseDatabaseFactory implements d_2<g_2> {
    private final FirebaseModule module;

    public FirebaseDatabaseFactory(FirebaseModule module) {
        this.module = module;
    }

    public static FirebaseDatabaseFactory create(FirebaseModule module) {
        return new FirebaseDatabaseFactory(module);
    }

    public static g_2 provideDatabase(FirebaseModule instance) {
        return h_2.f(instance.provideFirebaseDatabase());
    }

    @Override
    public g_2 get() {
        return provideDatabase(this.module);
    }
}
