/*
 * Supplies SuspendProfileRefreshUseCase instances built around a MeRepository, deferring the
 * repository lookup until get runs.
 */
package com.tortefen.android.feature.profile.factory;

import com.tortefen.android.repository.MeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileOrderPresenterFactory implements Factory<SuspendProfileRefreshUseCase> {
  private final Provider<MeRepository> meRepositoryProvider;

  public ProfileOrderPresenterFactory(Provider<MeRepository> meRepositoryProvider) {
    this.meRepositoryProvider = meRepositoryProvider;
  }

  @Override
  public SuspendProfileRefreshUseCase get() {
    // Each call resolves the repository again and wraps it in a newly constructed use case;
    // nothing is cached, and an exception thrown by the provider propagates out unchanged.
    return newInstance(meRepositoryProvider.get());
  }

  public static ProfileOrderPresenterFactory create(
      Provider<MeRepository> meRepositoryProvider) {
    return new ProfileOrderPresenterFactory(meRepositoryProvider);
  }

  public static SuspendProfileRefreshUseCase newInstance(MeRepository meRepository) {
    return new SuspendProfileRefreshUseCase(meRepository);
  }
}
