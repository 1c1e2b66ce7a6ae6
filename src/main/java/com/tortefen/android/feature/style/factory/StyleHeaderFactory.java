package com.tortefen.android.feature.style.factory;

import c.b.d_2;
import com.tortefen.android.repository.StyleRepository;
import f.a.a;

/**
 * Nothing is cached. Every get() builds a new RelatedStylesUseCase from the StyleRepository the
 * provider returns right then.
 */
public final class StyleHeaderFactory implements d_2<RelatedStylesUseCase> {
  private final a<StyleRepository> provider;

  public StyleHeaderFactory(a<StyleRepository> provider) {
    this.provider = provider;
  }

  public static StyleHeaderFactory create(a<StyleRepository> provider) {
    return new StyleHeaderFactory(provider);
  }

  /**
   * Builds the use case directly from a StyleRepository the caller supplies.
   */
  public static RelatedStylesUseCase newInstance(StyleRepository styleRepository) {
    return new RelatedStylesUseCase(styleRepository);
  }

  @Override
  public RelatedStylesUseCase get() {
    return newInstance(provider.get());
  }
}
