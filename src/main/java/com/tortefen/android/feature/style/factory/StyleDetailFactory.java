/*
 * Dagger factory that builds a RelatedStyleGoodsUseCase from a StyleRepository. get() pulls a
 * repository from the stored provider and passes it to the static newInstance, so no instance is
 * cached and every call returns a fresh use case.
 */
package com.tortefen.android.feature.style.factory;

import dagger.internal.Factory;
import com.tortefen.android.repository.StyleRepository;
import javax.inject.Provider;

public final class StyleDetailFactory implements Factory<RelatedStyleGoodsUseCase> {
  private final Provider<StyleRepository> provider;

  public StyleDetailFactory(Provider<StyleRepository> provider) {
    this.provider = provider;
  }

  public static StyleDetailFactory create(Provider<StyleRepository> provider) {
    return new StyleDetailFactory(provider);
  }

  public static RelatedStyleGoodsUseCase newInstance(StyleRepository styleRepository) {
    return new RelatedStyleGoodsUseCase(styleRepository);
  }

  @Override
  public RelatedStyleGoodsUseCase get() {
    return newInstance(provider.get());
  }
}
