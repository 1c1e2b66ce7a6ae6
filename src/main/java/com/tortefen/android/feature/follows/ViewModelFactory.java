/*
 * Supplies FollowedBrandsUseCase objects for injection. get() fetches a BrandRepository from the
 * provider and passes it to newInstance, which constructs the use case, so each call yields a new
 * instance.
 */
package com.tortefen.android.feature.follows;

import com.tortefen.android.repository.BrandRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory<FollowedBrandsUseCase> {
  private final Provider<BrandRepository> provider;

  public ViewModelFactory(Provider<BrandRepository> provider) {
    this.provider = provider;
  }

  @Override
  public FollowedBrandsUseCase get() {
    return newInstance(provider.get());
  }

  public static ViewModelFactory create(Provider<BrandRepository> provider) {
    return new ViewModelFactory(provider);
  }

  public static FollowedBrandsUseCase newInstance(BrandRepository brandRepository) {
    return new FollowedBrandsUseCase(brandRepository);
  }
}
