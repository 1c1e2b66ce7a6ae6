/*
 * Dagger factory that builds a StyleOverviewsUseCase from a StyleRepository. Each get() call
 * fetches a repository from the held provider and hands it to newInstance, which returns a new use
 * case every time.
 */
package com.tortefen.android.feature.style.factory;

import dagger.internal.Factory;
import com.tortefen.android.repository.StyleRepository;
import javax.inject.Provider;

public final class StyleCardFactory implements Factory<StyleOverviewsUseCase> {
  private final Provider<StyleRepository> provider;

  public StyleCardFactory(Provider<StyleRepository> provider) {
    this.provider = provider;
  }

  public static StyleCardFactory create(Provider<StyleRepository> provider) {
    return new StyleCardFactory(provider);
  }

  public static StyleOverviewsUseCase newInstance(StyleRepository styleRepository) {
    return new StyleOverviewsUseCase(styleRepository);
  }

  @Override
  public StyleOverviewsUseCase get() {
    return newInstance(provider.get());
  }
}
