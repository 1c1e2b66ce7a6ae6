/*
 * Wraps search requests as Singles that start on the Rx io scheduler: brand search unwraps the
 * response's data, while the two trending calls replace any request error with a
 * default-constructed object.
 */
package com.tortefen.android.repository

import app.api.SearchBrandApi
import com.tortefen.network.model.search.SearchOverview
import com.tortefen.network.model.search.TrendKeywords
import com.tortefen.network.model.store.TrendingBrands
import io.reactivex.Single

class SearchRepository2(private val apiSearchInterface: SearchBrandApi) {

  /**
   * Errors are not caught here, unlike in the trending calls, and map keeps only the response's
   * data list.
   */
  fun findBrands(
    keyword: String,
    isShowAll: Boolean?,
    limit: Int?
  ): Single<List<SearchOverview>> =
    apiSearchInterface.findBrands(keyword, isShowAll, limit)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .map { it.data }

  /**
   * If the request fails, this emits TrendingBrands() instead of an error, so subscribers never
   * reach onError from the request itself.
   */
  fun getTrendingBrands(isUsers: Boolean = false): Single<TrendingBrands> =
    apiSearchInterface.getTrendingBrands(isUsers)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .onErrorReturn { TrendingBrands() }

  fun getTrendKeywords(type: String?): Single<TrendKeywords> =
    apiSearchInterface.getTrendKeywords(type)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .onErrorReturn { TrendKeywords() }
}
