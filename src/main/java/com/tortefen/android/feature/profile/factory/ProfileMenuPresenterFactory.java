/*
 * Creates FollowStatusUseCase objects from a MeRepository supplied through a provider; the factory
 * keeps no other state.
 */
package com.tortefen.android.feature.profile.factory;

import com.tortefen.android.repository.MeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileMenuPresenterFactory implements Factory<FollowStatusUseCase> {
  private final Provider<MeRepository> meRepositoryProvider;

  public ProfileMenuPresenterFactory(Provider<MeRepository> meRepositoryProvider) {
    this.meRepositoryProvider = meRepositoryProvider;
  }

  @Override
  public FollowStatusUseCase get() {
    // The provider is queried on each call, and newInstance builds a new use case each time, so
    // two calls never return the same object.
    return newInstance(meRepositoryProvider.get());
  }

  public static ProfileMenuPresenterFactory create(Provider<MeRepository> meRepositoryProvider) {
    return new ProfileMenuPresenterFactory(meRepositoryProvider);
  }

  public static FollowStatusUseCase newInstance(MeRepository meRepository) {
    return new FollowStatusUseCase(meRepository);
  }
}
