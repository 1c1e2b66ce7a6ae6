/*
 * Produces FollowBrandUseCase instances for injection, each built around a BrandRepository drawn
 * from the stored provider when get() runs. create and newInstance are static entry points that
 * build the factory and the use case directly.
 */
package com.tortefen.android.feature.follows;

import com.tortefen.android.repository.BrandRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GatewayFactory implements Factory<FollowBrandUseCase> {
  private final Provider<BrandRepository> provider;

  public GatewayFactory(Provider<BrandRepository> provider) {
    this.provider = provider;
  }

  @Override
  public FollowBrandUseCase get() {
    return newInstance(provider.get());
  }

  public static GatewayFactory create(Provider<BrandRepository> provider) {
    return new GatewayFactory(provider);
  }

  public static FollowBrandUseCase newInstance(BrandRepository brandRepository) {
    return new FollowBrandUseCase(brandRepository);
  }
}
