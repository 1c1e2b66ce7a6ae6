/*
 * Builds UnfollowBrandUseCase objects for dependency injection: each get() takes a BrandRepository
 * from the stored provider and passes it to newInstance, which constructs a new use case.
 */
package com.tortefen.android.feature.follows;

import com.tortefen.android.repository.BrandRepository;

public final class FollowControllerFactory implements dagger.internal.Factory<UnfollowBrandUseCase> {
  private final javax.inject.Provider<BrandRepository> provider;

  public FollowControllerFactory(javax.inject.Provider<BrandRepository> repositoryProvider) {
    this.provider = repositoryProvider;
  }

  public static FollowControllerFactory create(javax.inject.Provider<BrandRepository> repositoryProvider) {
    return new FollowControllerFactory(repositoryProvider);
  }

  /**
   * Usable without a factory when a BrandRepository is already available.
   */
  public static UnfollowBrandUseCase newInstance(BrandRepository brandRepository) {
    return new UnfollowBrandUseCase(brandRepository);
  }

  @Override
  public UnfollowBrandUseCase get() {
    return newInstance(this.provider.get());
  }
}
