package com.tortefen.android.feature.style.factory;

import c.b.d_2;
import com.tortefen.android.repository.StyleRepository;
import f.a.a;

/**
 * Each get() produces a separate RelatedStyleGoodsUseCase around whatever StyleRepository the
 * provider returns at that moment.
 */
public final class StyleDetailFactory implements d_2<RelatedStyleGoodsUseCase> {
  private final a<StyleRepository> provider;

  public StyleDetailFactory(a<StyleRepository> provider) {
    this.provider = provider;
  }

  public static StyleDetailFactory create(a<StyleRepository> provider) {
    return new StyleDetailFactory(provider);
  }

  /**
   * This is the same construction get() uses, exposed so a StyleRepository can be passed in
   * directly.
   */
  public static RelatedStyleGoodsUseCase newInstance(StyleRepository styleRepository) {
    return new RelatedStyleGoodsUseCase(styleRepository);
  }

  @Override
  public RelatedStyleGoodsUseCase get() {
    return newInstance(provider.get());
  }
}
