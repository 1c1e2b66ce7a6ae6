/*
 * Dagger factory that builds a RelatedStylesUseCase from a StyleRepository. get() asks the held
 * provider for a repository on each call and hands it to newInstance, which creates a new use case
 * rather than reusing one.
 */
package com.tortefen.android.feature.style.factory;

import dagger.internal.Factory;
import com.tortefen.android.repository.StyleRepository;
import javax.inject.Provider;

public final class StyleHeaderFactory implements Factory<RelatedStylesUseCase> {
  private final Provider<StyleRepository> provider;

  public StyleHeaderFactory(Provider<StyleRepository> provider) {
    this.provider = provider;
  }

  public static StyleHeaderFactory create(Provider<StyleRepository> provider) {
    return new StyleHeaderFactory(provider);
  }

  public static RelatedStylesUseCase newInstance(StyleRepository styleRepository) {
    return new RelatedStylesUseCase(styleRepository);
  }

  @Override
  public RelatedStylesUseCase get() {
    return newInstance(provider.get());
  }
}
