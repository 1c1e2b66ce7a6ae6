/*
 * Dagger factory that builds an UnlikeStyleUseCase from a MeRepository. get() fetches the
 * repository from the held provider and hands it to newInstance, which creates a new use case on
 * every call.
 */
package com.tortefen.android.feature.style.factory;

import dagger.internal.Factory;
import com.tortefen.android.repository.MeRepository;
import javax.inject.Provider;

public final class StyleThumbnailFactory implements Factory<UnlikeStyleUseCase> {
  private final Provider<MeRepository> provider;

  public StyleThumbnailFactory(Provider<MeRepository> provider) {
    this.provider = provider;
  }

  public static StyleThumbnailFactory create(Provider<MeRepository> provider) {
    return new StyleThumbnailFactory(provider);
  }

  public static UnlikeStyleUseCase newInstance(MeRepository meRepository) {
    return new UnlikeStyleUseCase(meRepository);
  }

  @Override
  public UnlikeStyleUseCase get() {
    return newInstance(provider.get());
  }
}
