/*
 * Supplies BrandRemovalUseCase objects for dependency injection: each get() asks the stored
 * provider for a BrandRepository and passes it to newInstance, which builds a new use case around
 * it.
 */
package com.tortefen.android.feature.follows;

import com.tortefen.android.repository.BrandRepository;

public final class FollowStateFactory implements dagger.internal.Factory<BrandRemovalUseCase> {
  private final javax.inject.Provider<BrandRepository> provider;

  public FollowStateFactory(javax.inject.Provider<BrandRepository> repositoryProvider) {
    this.provider = repositoryProvider;
  }

  public static FollowStateFactory create(javax.inject.Provider<BrandRepository> repositoryProvider) {
    return new FollowStateFactory(repositoryProvider);
  }

  /**
   * Static, so a use case can be built from a repository without this factory.
   */
  public static BrandRemovalUseCase newInstance(BrandRepository brandRepository) {
    return new BrandRemovalUseCase(brandRepository);
  }

  @Override
  public BrandRemovalUseCase get() {
    return newInstance(this.provider.get());
  }
}
