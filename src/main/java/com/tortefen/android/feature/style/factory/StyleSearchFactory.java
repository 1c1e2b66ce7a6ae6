/*
 * Dagger factory that builds a StyleRemovalUseCase from an ApiServiceManager. Every get() call
 * asks the held provider for the manager and hands it to the static newInstance, which returns a
 * fresh use case each time.
 */
package com.tortefen.android.feature.style.factory;

import dagger.internal.Factory;
import com.tortefen.android.api.ApiServiceManager;
import javax.inject.Provider;

public final class StyleSearchFactory implements Factory<StyleRemovalUseCase> {
  private final Provider<ApiServiceManager> provider;

  public StyleSearchFactory(Provider<ApiServiceManager> provider) {
    this.provider = provider;
  }

  public static StyleSearchFactory create(Provider<ApiServiceManager> provider) {
    return new StyleSearchFactory(provider);
  }

  public static StyleRemovalUseCase newInstance(ApiServiceManager apiServiceManager) {
    return new StyleRemovalUseCase(apiServiceManager);
  }

  @Override
  public StyleRemovalUseCase get() {
    return newInstance(provider.get());
  }
}
