/*
 * Supplies SuspendFollowStatusUseCase instances, each built from a MeRepository taken from the
 * stored provider when get is called.
 */
package com.tortefen.android.feature.profile.factory;

import com.tortefen.android.repository.MeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileStatsPresenterFactory implements Factory<SuspendFollowStatusUseCase> {
  private final Provider<MeRepository> meRepositoryProvider;

  public ProfileStatsPresenterFactory(Provider<MeRepository> meRepositoryProvider) {
    this.meRepositoryProvider = meRepositoryProvider;
  }

  @Override
  public SuspendFollowStatusUseCase get() {
    return newInstance(meRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the provider without resolving it; the repository is first
   * requested only when get runs.
   */
  public static ProfileStatsPresenterFactory create(Provider<MeRepository> meRepositoryProvider) {
    return new ProfileStatsPresenterFactory(meRepositoryProvider);
  }

  public static SuspendFollowStatusUseCase newInstance(MeRepository meRepository) {
    // Same constructor call that get uses, reachable without a provider.
    return new SuspendFollowStatusUseCase(meRepository);
  }
}
