/*
 * Loads the store home catalogs through HomeCatalogApi as a Single subscribed on the Rx io
 * scheduler, with no error handling added.
 */
package com.tortefen.android.repository

import app.review.api.HomeCatalogApi
import com.tortefen.openapi.webapi.model.HomeCatalogs
import io.reactivex.Single

class StoreHomeRepository(private val storeHomev1Api: HomeCatalogApi) {

  fun getStoreHomeCatalogs(): Single<HomeCatalogs> =
    storeHomev1Api.storehomeCatalogs().subscribeOn(io.reactivex.schedulers.Schedulers.io())
}
