package com.tortefen.android.feature.shop.shared;

import com.tortefen.android.repository.GoodsOverviewRepository;
import com.tortefen.android.repository.ShopRepository;

public final class ProductsViewModelFactory implements c.b.d_2<ProductsStore> {
  private final f.a.a<GoodsOverviewRepository> goodsOverviewRepositoryProvider;

  private final f.a.a<ShopRepository> shopRepositoryProvider;

  public ProductsViewModelFactory(f.a.a<GoodsOverviewRepository> goodsOverviewRepositoryProvider,
      f.a.a<ShopRepository> shopRepositoryProvider) {

     this.goodsOverviewRepositoryProvider = goodsOverviewRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static ProductsViewModelFactory create(f.a.a<GoodsOverviewRepository> goodsOverviewRepositoryProvider,
      f.a.a<ShopRepository> shopRepositoryProvider) {

     return new ProductsViewModelFactory(goodsOverviewRepositoryProvider, shopRepositoryProvider);
  }

  /**
   * Builds ProductsStore with no arguments. Its repositories are set only after construction, so
   * its constructor cannot rely on them.
   */
  public static ProductsStore newInstance() {

     return new ProductsStore();
  }

  @Override
  public ProductsStore get() {

   // Every call yields a new store and asks each provider once. Construction must come before the
   // two injections below.
   ProductsStore instance = newInstance() ;
      ProductsViewModelMembersInjector.injectGoodsOverviewRepository(instance, goodsOverviewRepositoryProvider.get());
      ProductsViewModelMembersInjector.injectShopRepository(instance, shopRepositoryProvider.get());
  return instance ;}
}
