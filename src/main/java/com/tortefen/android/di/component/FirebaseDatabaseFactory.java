/*
 * Lets Dagger obtain a FirebaseDatabase from FirebaseModule. Each get() calls
 * provideFirebaseDatabase again and rejects a null result with NullPointerException. The module
 * passed to create is the factory's only state.
 */
package com.tortefen.android.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.firebase.database.FirebaseDatabase;

public final class FirebaseDatabaseFactory implements Factory<FirebaseDatabase> {
    private final FirebaseModule module;

    public FirebaseDatabaseFactory(FirebaseModule module) {
        this.module = module;
    }

    public static FirebaseDatabaseFactory create(FirebaseModule module) {
        return new FirebaseDatabaseFactory(module);
    }

    public static FirebaseDatabase provideDatabase(FirebaseModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFirebaseDatabase());
    }

    @Override
    public FirebaseDatabase get() {
        return provideDatabase(this.module);
    }
}
