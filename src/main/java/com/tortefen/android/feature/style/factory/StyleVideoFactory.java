package com.tortefen.android.feature.style.factory;

import c.b.d_2;
import com.tortefen.android.repository.MeRepository;
import f.a.a;

/**
 * get() returns a new UpdateStyleUseCase per call, built from whatever MeRepository the provider
 * returns then.
 */
public final class StyleVideoFactory implements d_2<UpdateStyleUseCase> {
  private final a<MeRepository> provider;

  public StyleVideoFactory(a<MeRepository> provider) {
    this.provider = provider;
  }

  public static StyleVideoFactory create(a<MeRepository> provider) {
    return new StyleVideoFactory(provider);
  }

  /**
   * This is the same construction get() uses, for a caller that already holds a MeRepository.
   */
  public static UpdateStyleUseCase newInstance(MeRepository meRepository) {
    return new UpdateStyleUseCase(meRepository);
  }

  @Override
  public UpdateStyleUseCase get() {
    return newInstance(provider.get());
  }
}
