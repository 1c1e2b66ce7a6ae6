/*
 * Gives Dagger GetGoodsBundleFeaturedGoodsUseCase instances. get() asks the stored provider for a
 * ShopRepository on every call and hands it to newInstance. Because newInstance always calls the
 * constructor, each get() returns a new use case. create only wraps the provider.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail.factory;

import com.tortefen.android.repository.ShopRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetGoodsBundleFeaturedGoodsUseCaseFactory implements Factory<GetGoodsBundleFeaturedGoodsUseCase> {
  private final Provider<ShopRepository> repositoryProvider;

  public GetGoodsBundleFeaturedGoodsUseCaseFactory(Provider<ShopRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGoodsBundleFeaturedGoodsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetGoodsBundleFeaturedGoodsUseCaseFactory create(
      Provider<ShopRepository> repositoryProvider) {
    return new GetGoodsBundleFeaturedGoodsUseCaseFactory(repositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this to build the use case without going
   * through a provider.
   */
  public static GetGoodsBundleFeaturedGoodsUseCase newInstance(ShopRepository repository) {
    return new GetGoodsBundleFeaturedGoodsUseCase(repository);
  }
}
