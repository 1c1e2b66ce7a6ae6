/*
 * Dagger factory that builds a CollectionUseCase from an ApiServiceManager. Each get() call asks
 * the stored provider for the manager and passes it to newInstance, returning a new use case every
 * time.
 */
package com.tortefen.android.feature.style.factory;

import dagger.internal.Factory;
import com.tortefen.android.api.ApiServiceManager;
import javax.inject.Provider;

public final class StyleUserFactory implements Factory<CollectionUseCase> {
  private final Provider<ApiServiceManager> provider;

  public StyleUserFactory(Provider<ApiServiceManager> provider) {
    this.provider = provider;
  }

  public static StyleUserFactory create(Provider<ApiServiceManager> provider) {
    return new StyleUserFactory(provider);
  }

  public static CollectionUseCase newInstance(ApiServiceManager apiServiceManager) {
    return new CollectionUseCase(apiServiceManager);
  }

  @Override
  public CollectionUseCase get() {
    return newInstance(provider.get());
  }
}
