/*
 * Dagger factory that builds a LikeStyleUseCase from a MeRepository. get() pulls the repository
 * from the stored provider and passes it to newInstance, so each call produces a new use case.
 */
package com.tortefen.android.feature.style.factory;

import dagger.internal.Factory;
import com.tortefen.android.repository.MeRepository;
import javax.inject.Provider;

public final class StyleOptionFactory implements Factory<LikeStyleUseCase> {
  private final Provider<MeRepository> provider;

  public StyleOptionFactory(Provider<MeRepository> provider) {
    this.provider = provider;
  }

  public static StyleOptionFactory create(Provider<MeRepository> provider) {
    return new StyleOptionFactory(provider);
  }

  public static LikeStyleUseCase newInstance(MeRepository meRepository) {
    return new LikeStyleUseCase(meRepository);
  }

  @Override
  public LikeStyleUseCase get() {
    return newInstance(provider.get());
  }
}
