/*
 * Builds ProductsStore instances for Dagger: get() creates a bare store through newInstance() and
 * then fills its two repository fields from the held providers through
 * ProductsViewModelMembersInjector.
 */
package com.tortefen.android.feature.shop.shared;

import javax.inject.Provider;

import com.tortefen.android.repository.GoodsOverviewRepository;
import com.tortefen.android.repository.ShopRepository;

public final class ProductsViewModelFactory implements dagger.internal.Factory<ProductsStore> {
  private final Provider<GoodsOverviewRepository> goodsOverviewRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ProductsViewModelFactory(Provider<GoodsOverviewRepository> goodsOverviewRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider) {

     this.goodsOverviewRepositoryProvider = goodsOverviewRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static ProductsViewModelFactory create(Provider<GoodsOverviewRepository> goodsOverviewRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider) {

     return new ProductsViewModelFactory(goodsOverviewRepositoryProvider, shopRepositoryProvider);
  }

  /**
   * Creates the store with no dependencies set, so a caller that uses it directly must inject both
   * repositories itself.
   */
  public static ProductsStore newInstance() {

     return new ProductsStore();
  }

  @Override
  public ProductsStore get() {

   // Each get() call returns a new store and calls each provider's get() once, goods overview
   // first and then shop.
   ProductsStore instance = newInstance() ;
      ProductsViewModelMembersInjector.injectGoodsOverviewRepository(instance, goodsOverviewRepositoryProvider.get());
      ProductsViewModelMembersInjector.injectShopRepository(instance, shopRepositoryProvider.get());
  return instance ;}
}
