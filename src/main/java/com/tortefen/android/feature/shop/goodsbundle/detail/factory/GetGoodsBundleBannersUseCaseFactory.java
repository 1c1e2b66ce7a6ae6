/*
 * Gives Dagger GetGoodsBundleBannersUseCase instances. get() asks the stored provider for a
 * ShopRepository on every call and passes it to newInstance, so every call builds a new use case.
 * create wraps a provider, and newInstance builds a use case directly from a repository.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail.factory;

import com.tortefen.android.repository.ShopRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetGoodsBundleBannersUseCaseFactory implements Factory<GetGoodsBundleBannersUseCase> {
  private final Provider<ShopRepository> repositoryProvider;

  public GetGoodsBundleBannersUseCaseFactory(Provider<ShopRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGoodsBundleBannersUseCase get() {
    // The repository is fetched here and not in the constructor, so the provider is only queried
    // when a use case is requested.
    return newInstance(repositoryProvider.get());
  }

  public static GetGoodsBundleBannersUseCaseFactory create(
      Provider<ShopRepository> repositoryProvider) {
    return new GetGoodsBundleBannersUseCaseFactory(repositoryProvider);
  }

  public static GetGoodsBundleBannersUseCase newInstance(ShopRepository repository) {
    return new GetGoodsBundleBannersUseCase(repository);
  }
}
