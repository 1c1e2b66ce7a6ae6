/*
 * Produces MeCompletableUseCase objects from a MeRepository, resolving the repository through a
 * provider at the moment an instance is requested.
 */
package com.tortefen.android.feature.profile.factory;

import com.tortefen.android.repository.MeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileHeaderPresenterFactory implements Factory<MeCompletableUseCase> {
  private final Provider<MeRepository> meRepositoryProvider;

  public ProfileHeaderPresenterFactory(Provider<MeRepository> meRepositoryProvider) {
    this.meRepositoryProvider = meRepositoryProvider;
  }

  @Override
  public MeCompletableUseCase get() {
    return newInstance(meRepositoryProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get is called, so building the factory
   * never calls the provider.
   */
  public static ProfileHeaderPresenterFactory create(Provider<MeRepository> meRepositoryProvider) {
    return new ProfileHeaderPresenterFactory(meRepositoryProvider);
  }

  public static MeCompletableUseCase newInstance(MeRepository meRepository) {
    return new MeCompletableUseCase(meRepository);
  }
}
