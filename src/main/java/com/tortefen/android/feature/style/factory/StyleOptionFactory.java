package com.tortefen.android.feature.style.factory;

import c.b.d_2;
import com.tortefen.android.repository.MeRepository;
import f.a.a;

/**
 * Each get() yields a new LikeStyleUseCase built around the MeRepository that the provider returns
 * on that call.
 */
public final class StyleOptionFactory implements d_2<LikeStyleUseCase> {
  private final a<MeRepository> provider;

  public StyleOptionFactory(a<MeRepository> provider) {
    this.provider = provider;
  }

  public static StyleOptionFactory create(a<MeRepository> provider) {
    return new StyleOptionFactory(provider);
  }

  /**
   * Builds the use case from a MeRepository the caller already holds, without going through the
   * provider.
   */
  public static LikeStyleUseCase newInstance(MeRepository meRepository) {
    return new LikeStyleUseCase(meRepository);
  }

  @Override
  public LikeStyleUseCase get() {
    return newInstance(provider.get());
  }
}
