/*
 * Dagger factory that resolves a GoodsService and wraps it in a new ShopRepository each time get()
 * is called.
 */
package com.tortefen.android.repository;

import app.api.GoodsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishlistFactory
  implements Factory<ShopRepository>
{
  private final Provider<GoodsService> goodsServiceProvider;

  public WishlistFactory(Provider<GoodsService> goodsServiceProvider)
  {
    this.goodsServiceProvider = goodsServiceProvider;
  }

  public static WishlistFactory create(Provider<GoodsService> goodsServiceProvider)
  {
    return new WishlistFactory(goodsServiceProvider);
  }

  /**
   * Direct construction for callers that already hold a GoodsService.
   */
  public static ShopRepository newInstance(GoodsService goodsService)
  {
    return new ShopRepository(goodsService);
  }

  @Override
  public ShopRepository get()
  {
    return newInstance(this.goodsServiceProvider.get());
  }
}
