/*
 * Produces FollowCheckUseCase instances from a MeRepository; the provider field is the factory's
 * only state and is set once in the constructor.
 */
package com.tortefen.android.feature.profile.factory;

import com.tortefen.android.repository.MeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileTabPresenterFactory implements Factory<FollowCheckUseCase> {
  private final Provider<MeRepository> meRepositoryProvider;

  public ProfileTabPresenterFactory(Provider<MeRepository> meRepositoryProvider) {
    this.meRepositoryProvider = meRepositoryProvider;
  }

  @Override
  public FollowCheckUseCase get() {
    // Resolves the repository per call and builds a new use case around it; nothing is cached
    // between calls.
    return newInstance(meRepositoryProvider.get());
  }

  public static ProfileTabPresenterFactory create(Provider<MeRepository> meRepositoryProvider) {
    return new ProfileTabPresenterFactory(meRepositoryProvider);
  }

  public static FollowCheckUseCase newInstance(MeRepository meRepository) {
    return new FollowCheckUseCase(meRepository);
  }
}
