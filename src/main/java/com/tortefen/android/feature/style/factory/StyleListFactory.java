/*
 * Dagger factory that builds a StyleUseCase from a StyleRepository. Each get() fetches a
 * repository from the held provider and passes it to newInstance, returning a new StyleUseCase
 * every time.
 */
package com.tortefen.android.feature.style.factory;

import dagger.internal.Factory;
import com.tortefen.android.repository.StyleRepository;
import javax.inject.Provider;

public final class StyleListFactory implements Factory<StyleUseCase> {
  private final Provider<StyleRepository> provider;

  public StyleListFactory(Provider<StyleRepository> provider) {
    this.provider = provider;
  }

  public static StyleListFactory create(Provider<StyleRepository> provider) {
    return new StyleListFactory(provider);
  }

  public static StyleUseCase newInstance(StyleRepository styleRepository) {
    return new StyleUseCase(styleRepository);
  }

  @Override
  public StyleUseCase get() {
    return newInstance(provider.get());
  }
}
