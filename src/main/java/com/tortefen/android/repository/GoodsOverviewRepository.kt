/*
 * Fetches one page of goods overviews from a URL the caller supplies, returning a Single that
 * starts its request on the Rx io scheduler.
 */
package com.tortefen.android.repository

import app.api.ApiService
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import io.reactivex.Single

class GoodsOverviewRepository(private val apiServiceInterface: ApiService) {

  fun getPagingGoodsOverviews(url: String): Single<PagingGoodsOverviews> =
    apiServiceInterface.getPagingGoodsOverviews(url)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())

}
