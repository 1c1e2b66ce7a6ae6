/*
 * Uploads images, styles and reviews, and pages through recommended taggable goods, via
 * UploadService. The image and style uploads return Rx singles subscribed on the io scheduler, so
 * nothing is sent until someone subscribes. The goods and review methods are suspend calls.
 */
package com.tortefen.android.repository

import app.api.UploadService
import com.tortefen.android.api.ApiServiceManager.ContentType
import com.tortefen.network.model.StyleUploadable
import com.tortefen.network.model.content.review.ReviewCreateRequest
import com.tortefen.network.model.rest.IntegerData
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.UploadRecommendGoodsList
import com.tortefen.openapi.webapi.model.GoodsReviewCreate201Response
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

class UploadRepository(private val apiUploadInterface: UploadService) {

    fun uploadImage(file: File): Single<IntegerData> {
        return apiUploadInterface.uploadImage(
            ContentType.factory.createFromFile(file)!!
        ).subscribeOn(Schedulers.io())
    }

    fun uploadStyle(uploadAble: StyleUploadable): Single<BaseStyle> {
        return apiUploadInterface.createStyle(uploadAble).subscribeOn(Schedulers.io())
    }

    fun uploadQuickStyle(uploadAble: StyleUploadable): Single<BaseStyle> {
        return apiUploadInterface.createQna(uploadAble).subscribeOn(Schedulers.io())
    }

    suspend fun getRecommendGoods(): UploadRecommendGoodsList {
        return apiUploadInterface.getTaggableRecommendGoods()
    }

    suspend fun getNextRecommendTaggableGoods(nextUrl: String?): UploadRecommendGoodsList {
        // A null or blank nextUrl means there is no further page, so an empty default list is
        // returned without a network call.
        return if (nextUrl.isNullOrBlank()) {
            UploadRecommendGoodsList()
        } else {
            apiUploadInterface.getRecommendGoodsByUrl(nextUrl)
        }
    }

    suspend fun createReview(request: ReviewCreateRequest): GoodsReviewCreate201Response {
        return apiUploadInterface.createReview(request)
    }
}
