/*
 * Dagger factory that obtains a FacebookAccountService from the stored AuthModule's
 * provideAuthViewModel each time get runs.
 */
package com.tortefen.android.di.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortefen.android.feature.auth.FacebookAccountService;

public final class AuthViewModelFactory implements Factory<FacebookAccountService> {
  private final AuthModule module;

  public AuthViewModelFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public FacebookAccountService get() {
    return provideAuth(module);
  }

  public static FacebookAccountService provideAuth(AuthModule testModule) {
    // Null results from the module are rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(testModule.provideAuthViewModel());
  }
}
