/*
 * Dagger factory whose get returns the KakaoSignInHelper built by the stored AuthModule's
 * provideAuthService.
 */
package com.tortefen.android.di.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortefen.android.feature.auth.KakaoSignInHelper;

public final class AuthRouterFactory implements Factory<KakaoSignInHelper> {
  private final AuthModule module;

  public AuthRouterFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public KakaoSignInHelper get() {
    return provideRouter(module);
  }

  public static KakaoSignInHelper provideRouter(AuthModule testModule) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(testModule.provideAuthService());
  }
}
