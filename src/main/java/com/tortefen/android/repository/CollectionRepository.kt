/*
 * Wraps the collection endpoints of ApiService in RxJava Singles whose work is subscribed on the
 * IO scheduler. Only getOldCollectionList moves delivery to the Android main thread; the other two
 * do not change threads, so callers must add their own observeOn before touching UI.
 */
package com.tortefen.android.repository

import app.api.ApiService
import com.tortefen.network.model.Old_CollectionList
import com.tortefen.network.model.collection.CollectionList
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CollectionRepository(private val apiServiceInterface: ApiService) {

  fun getOldCollectionList(url: String): Single<Old_CollectionList> =
    apiServiceInterface.getOldCollectionListByUrl(url)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())

  /**
   * The page argument is sent unchanged as offset and size as limit; for example, page 2 with size
   * 20 sends offset 2 and limit 20.
   */
  fun getMyCollections(page: Int, size: Int): Single<CollectionList> =
    apiServiceInterface.getCollections(offset = page, limit = size)
      .subscribeOn(Schedulers.io())

  /**
   * Both ids go through as given, and the result maps string keys to collected flags.
   */
  fun getStyleCollectionStatuses(
    styleId: String,
    collectionIds: String
  ): Single<Map<String, Boolean>> =
    apiServiceInterface.getCollectingStatuses(styleId, collectionIds)
      .subscribeOn(Schedulers.io())
}
