/*
 * Exposes review operations as suspend functions backed by two clients. ReviewApi calls return Rx
 * Singles, which are subscribed on the IO scheduler and then suspended on with await. ApiService
 * calls are returned as they are, with no scheduler set here. Only updateReview does more than
 * forward: it converts the response and broadcasts it through ReviewEvent.
 */
package com.tortefen.android.repository

import app.api.ApiService
import app.review.api.ReviewApi
import com.tortefen.android.feature.upload.mvrx.review.ReviewEvent
import com.tortefen.android.feature.upload.mvrx.shared.UploadType
import com.tortefen.network.model.content.review.ReviewUpdateRequest
import com.tortefen.network.model.review.UpdateReviewResponse
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1Response
import com.tortefen.openapi.webapi.model.GetMyReviewsV1200Response
import com.tortefen.openapi.webapi.model.GetReviewableOptions200V1Response
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await

class ReviewRepository(private val reviewApi: ReviewApi, private val apiServiceInterface: ApiService) {

  /**
   * await suspends until the Single succeeds and throws its error if it fails; cancelling the
   * coroutine disposes the subscription.
   */
  suspend fun likeReview(reviewId: Int) =
    reviewApi.likeReview(reviewId).subscribeOn(Schedulers.io()).await()

  suspend fun deleteReview(reviewId: Int) = reviewApi.deleteReview(reviewId)
    .subscribeOn(Schedulers.io())
    .await()

  /**
   * limit defaults to 10, and a null uploadType leaves reviewType null through the safe call.
   */
  suspend fun getLatestReviews(goodsId: Int, limit: Int = 10, uploadType: UploadType? = null): GetLatestGoodsReview200V1Response =
    reviewApi.getLatestGoodsReview(goodsId = goodsId, limit = limit, reviewType = uploadType?.code)
      .subscribeOn(Schedulers.io())
      .await()

  /**
   * Takes a String id and goes through ApiService, unlike getLatestReviews, which uses ReviewApi.
   */
  suspend fun getLatestGoodsReview(goodsId: String) = apiServiceInterface.getLatestGoodsReview(goodsId)

  suspend fun getReviewableOptions(goodsId: String) = apiServiceInterface.getReviewableOptions(goodsId)

  /**
   * Needs no goods id and returns the typed ReviewApi response.
   */
  suspend fun getMyReviewPossibleList(): GetReviewableOptions200V1Response =
    reviewApi.getReviewableOptions()
      .subscribeOn(Schedulers.io())
      .await()

  suspend fun getMyReviews(userId: String) = apiServiceInterface.getMyReviews(userId)

  suspend fun getMyReviewWrittenList(): GetMyReviewsV1200Response =
    reviewApi.getMyReviews()
      .subscribeOn(Schedulers.io())
      .await()

  suspend fun getReviewForUpdate(reviewId: Int) =
    reviewApi.getGoodsReview(reviewId)
      .subscribeOn(Schedulers.io())
      .await()

  suspend fun getReviewGoodsQuestions(reviewId: Int) = apiServiceInterface.getReviewGoodsQuestions(reviewId)

  suspend fun getReviewableGoodsInfo(reviewId: Int) = apiServiceInterface.getReviewableGoodsInfo(reviewId)

  suspend fun unlikeReview(reviewId: Int) =
    reviewApi.unlikeReview(reviewId).subscribeOn(Schedulers.io()).await()

  suspend fun updateReview(
    reviewId: Int,
    request: ReviewUpdateRequest
  ): UpdateReviewResponse {
    // If this call throws, nothing is converted or published.
    val response = apiServiceInterface.updateReview(reviewId, request)
    // Publish the updated review so listeners can refresh
    return UpdateReviewResponse.from(response).also {
      // The update is emitted before updateReview returns, so listeners can run before the caller
      // receives the result.
      ReviewEvent.subject.onNext(ReviewEvent.Update(it))
    }
  }
}
