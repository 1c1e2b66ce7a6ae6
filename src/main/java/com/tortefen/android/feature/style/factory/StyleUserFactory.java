package com.tortefen.android.feature.style.factory;

import c.b.d_2;
import com.tortefen.android.api.ApiServiceManager;
import f.a.a;

/**
 * Each get() wraps the provider's ApiServiceManager in a new CollectionUseCase. No instance is
 * kept between calls.
 */
public final class StyleUserFactory implements d_2<CollectionUseCase> {
  private final a<ApiServiceManager> provider;

  public StyleUserFactory(a<ApiServiceManager> provider) {
    this.provider = provider;
  }

  public static StyleUserFactory create(a<ApiServiceManager> provider) {
    return new StyleUserFactory(provider);
  }

  /**
   * Builds the use case from an ApiServiceManager the caller already holds.
   */
  public static CollectionUseCase newInstance(ApiServiceManager apiServiceManager) {
    return new CollectionUseCase(apiServiceManager);
  }

  @Override
  public CollectionUseCase get() {
    return newInstance(provider.get());
  }
}
