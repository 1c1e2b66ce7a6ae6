/*
 * Dagger factory that builds a DeleteStyleUseCase from a MeRepository. get() asks the held
 * provider for a repository and passes it to newInstance, so each call returns a new use case;
 * create and newInstance are the static entry points.
 */
package com.tortefen.android.feature.style.factory;

import dagger.internal.Factory;
import com.tortefen.android.repository.MeRepository;
import javax.inject.Provider;

public final class StyleBannerFactory implements Factory<DeleteStyleUseCase> {
  private final Provider<MeRepository> provider;

  public StyleBannerFactory(Provider<MeRepository> provider) {
    this.provider = provider;
  }

  public static StyleBannerFactory create(Provider<MeRepository> provider) {
    return new StyleBannerFactory(provider);
  }

  public static DeleteStyleUseCase newInstance(MeRepository meRepository) {
    return new DeleteStyleUseCase(meRepository);
  }

  @Override
  public DeleteStyleUseCase get() {
    return newInstance(provider.get());
  }
}
