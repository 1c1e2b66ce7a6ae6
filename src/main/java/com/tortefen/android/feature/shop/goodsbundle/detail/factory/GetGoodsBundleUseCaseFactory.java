/*
 * Gives Dagger GetGoodsBundleUseCase instances. get() pulls a ShopRepository from the stored
 * provider on each call and passes it to newInstance, which constructs a new use case every time.
 * create is a static shortcut for the constructor.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail.factory;

import com.tortefen.android.repository.ShopRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetGoodsBundleUseCaseFactory implements Factory<GetGoodsBundleUseCase> {
  private final Provider<ShopRepository> repositoryProvider;

  public GetGoodsBundleUseCaseFactory(Provider<ShopRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGoodsBundleUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetGoodsBundleUseCaseFactory create(Provider<ShopRepository> repositoryProvider) {
    return new GetGoodsBundleUseCaseFactory(repositoryProvider);
  }

  /**
   * Builds a new use case around the given repository, with no provider involved.
   */
  public static GetGoodsBundleUseCase newInstance(ShopRepository repository) {
    return new GetGoodsBundleUseCase(repository);
  }
}
