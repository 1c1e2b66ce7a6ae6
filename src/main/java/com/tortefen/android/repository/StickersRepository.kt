/*
 * Loads the stickers as a Single whose request starts on the Rx io scheduler, and request errors
 * reach the subscriber.
 */
package com.tortefen.android.repository

import app.api.ApiService
import com.tortefen.network.model.upload.StickersResponse
import io.reactivex.Single

class StickersRepository(private val apiServiceInterface: ApiService) {

  fun getStickers(): Single<StickersResponse> =
    apiServiceInterface.getStickers().subscribeOn(io.reactivex.schedulers.Schedulers.io())

}
