/*
 * Static helpers that set a ProductsStore's repository fields after construction: the
 * GoodsOverviewRepository goes into storeRepository and the ShopRepository goes into
 * shopGatewayRepository.
 */
package com.tortefen.android.feature.shop.shared;

import com.tortefen.android.repository.GoodsOverviewRepository;
import com.tortefen.android.repository.ShopRepository;

public final class ProductsViewModelMembersInjector {
  public static void injectGoodsOverviewRepository(ProductsStore instance, GoodsOverviewRepository goodsOverviewRepository) {

     instance.storeRepository = goodsOverviewRepository;

  }

  public static void injectShopRepository(ProductsStore instance, ShopRepository shopRepository) {

     instance.shopGatewayRepository = shopRepository;

  }

}
