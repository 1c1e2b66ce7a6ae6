package com.tortefen.android.feature.style.factory;

import c.b.d_2;
import com.tortefen.android.api.ApiServiceManager;
import f.a.a;

/**
 * get() builds a new StyleRemovalUseCase from the ApiServiceManager the provider supplies, not
 * from a repository. Nothing is cached.
 */
public final class StyleSearchFactory implements d_2<StyleRemovalUseCase> {
  private final a<ApiServiceManager> provider;

  public StyleSearchFactory(a<ApiServiceManager> provider) {
    this.provider = provider;
  }

  public static StyleSearchFactory create(a<ApiServiceManager> provider) {
    return new StyleSearchFactory(provider);
  }

  /**
   * This is the same construction get() uses, for a caller already holding an ApiServiceManager.
   */
  public static StyleRemovalUseCase newInstance(ApiServiceManager apiServiceManager) {
    return new StyleRemovalUseCase(apiServiceManager);
  }

  @Override
  public StyleRemovalUseCase get() {
    return newInstance(provider.get());
  }
}
