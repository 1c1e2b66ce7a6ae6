package com.tortefen.android.feature.style.factory;

import c.b.d_2;
import com.tortefen.android.repository.StyleRepository;
import f.a.a;

/**
 * get() builds a new StyleUseCase per call from provider.get(). Two calls therefore yield two
 * distinct instances.
 */
public final class StyleListFactory implements d_2<StyleUseCase> {
  private final a<StyleRepository> provider;

  public StyleListFactory(a<StyleRepository> provider) {
    this.provider = provider;
  }

  public static StyleListFactory create(a<StyleRepository> provider) {
    return new StyleListFactory(provider);
  }

  /**
   * This is the same construction get() uses, for callers that already hold a StyleRepository.
   */
  public static StyleUseCase newInstance(StyleRepository styleRepository) {
    return new StyleUseCase(styleRepository);
  }

  @Override
  public StyleUseCase get() {
    return newInstance(provider.get());
  }
}
