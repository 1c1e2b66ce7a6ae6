package com.tortefen.android.feature.style.factory;

import c.b.d_2;
import com.tortefen.android.repository.MeRepository;
import f.a.a;

/**
 * get() builds a new DeleteStyleUseCase on every call from a fresh provider.get(). Nothing is
 * cached, so callers never share an instance.
 */
public final class StyleBannerFactory implements d_2<DeleteStyleUseCase> {
  private final a<MeRepository> provider;

  public StyleBannerFactory(a<MeRepository> provider) {
    this.provider = provider;
  }

  public static StyleBannerFactory create(a<MeRepository> provider) {
    return new StyleBannerFactory(provider);
  }

  /**
   * Builds the use case straight from a MeRepository the caller already holds, without going
   * through the provider.
   */
  public static DeleteStyleUseCase newInstance(MeRepository meRepository) {
    return new DeleteStyleUseCase(meRepository);
  }

  @Override
  public DeleteStyleUseCase get() {
    return newInstance(provider.get());
  }
}
