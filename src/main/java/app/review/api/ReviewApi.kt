/*
 * Declares Retrofit endpoints for goods reviews: reading one review or the latest reviews for a
 * goods id, listing the caller's own reviews and reviewable options, and liking, unliking and
 * deleting a review. Reads return a Single with the response model, and writes return a
 * Completable, which signals only success or error.
 */
package app.review.api

import com.tortefen.openapi.webapi.model.GetGoodsReviewV1Response
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1Response
import com.tortefen.openapi.webapi.model.GetMyReviewsV1200Response
import com.tortefen.openapi.webapi.model.GetReviewableOptions200V1Response
import io.reactivex.Completable
import io.reactivex.Single
import java.time.OffsetDateTime
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit leaves null query parameters out of the URL, so getLatestGoodsReview needs only goodsId
 * and limit, and reviewType, createdAt and godosReviewId are sent only when given. likeReview and
 * unlikeReview share one path and differ only by POST versus DELETE.
 */
interface ReviewApi {
    /**
     * 상품에 작성된 후기를 불러옵니다.
     */
    @GET("api/view/review/{reviewId}/v1")
    fun getGoodsReview(@Path("reviewId") reviewId: Int): Single<GetGoodsReviewV1Response>

    /**
     * 후기에 좋아요를 취소합니다.
     */
    @DELETE("api/review/{reviewId}/v1/like")
    fun unlikeReview(@Path("reviewId") reviewId: Int): Completable

    /**
     * 후기에 좋아요를 합니다.
     */
    @POST("api/review/{reviewId}/v1/like")
    fun likeReview(@Path("reviewId") reviewId: Int): Completable

    /**
     * 상품별 후기 조회
     *
     * - goodsId: 상품 ID
     * - limit: 결과 갯수 제한
     * - reviewType: 후기 필터
     */
    @GET("api/view/review/v1/goods/{goodsId}/latest")
    fun getLatestGoodsReview(
        @Path("goodsId") goodsId: Int,
        @Query("limit") limit: Int,
        @Query("reviewType") reviewType: String? = null,
        @Query("createdAt") createdAt: OffsetDateTime? = null,
        @Query("godosReviewId") godosReviewId: Int? = null,
    ): Single<GetLatestGoodsReview200V1Response>

    /**
     * 내 후기 조회
     */
    @GET("api/view/review/v1/my-reviews")
    fun getMyReviews(): Single<GetMyReviewsV1200Response>

    /**
     * 후기 대상 옵션 조회
     */
    @GET("api/view/review/v1/reviewable-options")
    fun getReviewableOptions(): Single<GetReviewableOptions200V1Response>

    /**
     * 후기 삭제
     */
    @DELETE("api/review/{reviewId}/v1")
    fun deleteReview(
        @Path("reviewId") reviewId: Int,
    ): Completable
}
