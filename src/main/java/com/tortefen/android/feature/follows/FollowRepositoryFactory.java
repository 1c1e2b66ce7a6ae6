package com.tortefen.android.feature.follows;

import com.tortefen.android.repository.MeRepository;

/**
 * Builds an UnfollowUserUseCase from a MeRepository. Every get() takes a repository from the
 * provider and makes a new one.
 */
public final class FollowRepositoryFactory implements c.b.d_2<UnfollowUserUseCase> {
  private final f.a.a<MeRepository> provider;

  public FollowRepositoryFactory(f.a.a<MeRepository> repositoryProvider) {
    this.provider = repositoryProvider;
  }

  public static FollowRepositoryFactory create(f.a.a<MeRepository> repositoryProvider) {
    return new FollowRepositoryFactory(repositoryProvider);
  }

  public static UnfollowUserUseCase newInstance(MeRepository meRepository) {
    return new UnfollowUserUseCase(meRepository);
  }

  @Override
  public UnfollowUserUseCase get() {
    return newInstance(this.provider.get());
  }
}
