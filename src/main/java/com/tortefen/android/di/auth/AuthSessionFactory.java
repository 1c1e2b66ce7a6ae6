/*
 * Dagger factory whose get asks the stored AuthModule's provideAuthRepository for a
 * GoogleSignInHelper on each call.
 */
package com.tortefen.android.di.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortefen.android.feature.auth.GoogleSignInHelper;

public final class AuthSessionFactory implements Factory<GoogleSignInHelper> {
  private final AuthModule module;

  public AuthSessionFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public GoogleSignInHelper get() {
    return provideSession(module);
  }

  public static GoogleSignInHelper provideSession(AuthModule testModule) {
    // A null from the module fails here with NullPointerException, not later at injection.
    return Preconditions.checkNotNullFromProvides(testModule.provideAuthRepository());
  }
}
