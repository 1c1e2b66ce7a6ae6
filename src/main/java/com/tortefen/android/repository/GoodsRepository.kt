/*
 * Wraps goods requests: the cart update is a Completable subscribed on the Rx io scheduler, and
 * the goods, reaction and recommendation lookups are suspend calls that run in the caller's
 * context.
 */
package com.tortefen.android.repository

import app.api.ApiService
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.shop.GoodsReactions
import com.tortefen.network.model.shop.cart.Cart
import io.reactivex.Completable

class GoodsRepository(private val apiServiceInterface: ApiService) {

  fun addToCart(cart: Cart): Completable = apiServiceInterface.updateCart(cart)
    .subscribeOn(io.reactivex.schedulers.Schedulers.io())

  suspend fun getGoods(key: String): Goods {
    return apiServiceInterface.getGoods(key)
  }

  /**
   * The keys are joined with the default ", " separator, so ["a", "b"] is sent as "a, b".
   */
  suspend fun getGoodsReactions(goodsKeys: List<String>): Map<String, GoodsReactions> =
    apiServiceInterface.getGoodsCounts(goodsKeys.joinToString())

  suspend fun getGoodsRelatedContents(key: String) = apiServiceInterface.getRecommendedContents(key)

  suspend fun getRecommendedGoods(type: String, key: String) =
    apiServiceInterface.getRecommendedGoods(type, key)
}
