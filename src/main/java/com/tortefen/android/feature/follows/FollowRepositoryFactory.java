/*
 * Supplies UnfollowUserUseCase objects for dependency injection: each get() pulls a MeRepository
 * from the held provider and hands it to newInstance, which constructs a new use case.
 */
package com.tortefen.android.feature.follows;

import com.tortefen.android.repository.MeRepository;

public final class FollowRepositoryFactory implements dagger.internal.Factory<UnfollowUserUseCase> {
  private final javax.inject.Provider<MeRepository> provider;

  public FollowRepositoryFactory(javax.inject.Provider<MeRepository> repositoryProvider) {
    this.provider = repositoryProvider;
  }

  public static FollowRepositoryFactory create(javax.inject.Provider<MeRepository> repositoryProvider) {
    return new FollowRepositoryFactory(repositoryProvider);
  }

  public static UnfollowUserUseCase newInstance(MeRepository meRepository) {
    return new UnfollowUserUseCase(meRepository);
  }

  @Override
  public UnfollowUserUseCase get() {
    // Nothing is cached, so every get() returns a distinct use case.
    return newInstance(this.provider.get());
  }
}
