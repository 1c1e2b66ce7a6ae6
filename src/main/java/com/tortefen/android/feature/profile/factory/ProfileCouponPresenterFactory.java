/*
 * Supplies UpdateProfileUseCase objects to the dependency graph, building each one from a
 * MeRepository pulled from the held provider.
 */
package com.tortefen.android.feature.profile.factory;

import com.tortefen.android.repository.MeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileCouponPresenterFactory implements Factory<UpdateProfileUseCase> {
  private final Provider<MeRepository> meRepositoryProvider;

  public ProfileCouponPresenterFactory(Provider<MeRepository> meRepositoryProvider) {
    this.meRepositoryProvider = meRepositoryProvider;
  }

  @Override
  public UpdateProfileUseCase get() {
    // The repository is resolved here on every call rather than in the constructor, and each call
    // returns a new use case.
    return newInstance(meRepositoryProvider.get());
  }

  public static ProfileCouponPresenterFactory create(
      Provider<MeRepository> meRepositoryProvider) {
    return new ProfileCouponPresenterFactory(meRepositoryProvider);
  }

  public static UpdateProfileUseCase newInstance(MeRepository meRepository) {
    return new UpdateProfileUseCase(meRepository);
  }
}
