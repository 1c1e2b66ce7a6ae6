package com.tortefen.android.feature.style.factory;

import c.b.d_2;
import com.tortefen.android.repository.MeRepository;
import f.a.a;

/**
 * get() creates a separate UnlikeStyleUseCase on each call from the MeRepository the provider
 * returns at that time.
 */
public final class StyleThumbnailFactory implements d_2<UnlikeStyleUseCase> {
  private final a<MeRepository> provider;

  public StyleThumbnailFactory(a<MeRepository> provider) {
    this.provider = provider;
  }

  public static StyleThumbnailFactory create(a<MeRepository> provider) {
    return new StyleThumbnailFactory(provider);
  }

  /**
   * This is the same construction get() uses, open to callers with a MeRepository in hand.
   */
  public static UnlikeStyleUseCase newInstance(MeRepository meRepository) {
    return new UnlikeStyleUseCase(meRepository);
  }

  @Override
  public UnlikeStyleUseCase get() {
    return newInstance(provider.get());
  }
}
