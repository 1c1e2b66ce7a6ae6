package com.tortefen.android.feature.follows;

import com.tortefen.android.repository.BrandRepository;

/**
 * Builds an UnfollowBrandUseCase from a BrandRepository. Every get() takes a repository from the
 * provider and returns a new use case.
 */
public final class FollowControllerFactory implements c.b.d_2<UnfollowBrandUseCase> {
  private final f.a.a<BrandRepository> provider;

  public FollowControllerFactory(f.a.a<BrandRepository> repositoryProvider) {
    this.provider = repositoryProvider;
  }

  public static FollowControllerFactory create(f.a.a<BrandRepository> repositoryProvider) {
    return new FollowControllerFactory(repositoryProvider);
  }

  public static UnfollowBrandUseCase newInstance(BrandRepository brandRepository) {
    return new UnfollowBrandUseCase(brandRepository);
  }

  @Override
  public UnfollowBrandUseCase get() {
    return newInstance(this.provider.get());
  }
}
