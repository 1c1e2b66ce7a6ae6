package com.tortefen.android.feature.style.factory;

import c.b.d_2;
import com.tortefen.android.repository.StyleRepository;
import f.a.a;

/**
 * Every get() asks the provider again and wraps the result in a new StyleOverviewsUseCase. No
 * instance is kept between calls.
 */
public final class StyleCardFactory implements d_2<StyleOverviewsUseCase> {
  private final a<StyleRepository> provider;

  public StyleCardFactory(a<StyleRepository> provider) {
    this.provider = provider;
  }

  public static StyleCardFactory create(a<StyleRepository> provider) {
    return new StyleCardFactory(provider);
  }

  /**
   * Lets a caller that already holds a StyleRepository build the use case without a provider.
   */
  public static StyleOverviewsUseCase newInstance(StyleRepository styleRepository) {
    return new StyleOverviewsUseCase(styleRepository);
  }

  @Override
  public StyleOverviewsUseCase get() {
    return newInstance(provider.get());
  }
}
