/*
 * Dagger factory that builds an UpdateStyleUseCase from a MeRepository. get() pulls a repository
 * from the held provider and passes it to newInstance, so every call returns a fresh use case.
 */
package com.tortefen.android.feature.style.factory;

import dagger.internal.Factory;
import com.tortefen.android.repository.MeRepository;
import javax.inject.Provider;

public final class StyleVideoFactory implements Factory<UpdateStyleUseCase> {
  private final Provider<MeRepository> provider;

  public StyleVideoFactory(Provider<MeRepository> provider) {
    this.provider = provider;
  }

  public static StyleVideoFactory create(Provider<MeRepository> provider) {
    return new StyleVideoFactory(provider);
  }

  public static UpdateStyleUseCase newInstance(MeRepository meRepository) {
    return new UpdateStyleUseCase(meRepository);
  }

  @Override
  public UpdateStyleUseCase get() {
    return newInstance(provider.get());
  }
}
