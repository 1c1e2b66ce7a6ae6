/*
 * Declares the Retrofit endpoints for posting styles, Q&A and reviews, uploading images and
 * listing goods that can be tagged. The image upload and the style and Q&A posts return RxJava
 * Singles; the review and recommendation calls suspend.
 */
package app.api

import com.tortefen.network.model.StyleUploadable
import com.tortefen.network.model.content.review.ReviewCreateRequest
import com.tortefen.network.model.rest.IntegerData
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.UploadRecommendGoodsList
import com.tortefen.openapi.webapi.model.GoodsReviewCreate201Response
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface UploadService {
    /**
     * The quotes inside the part name close the name value and append a filename attribute, so the
     * part header carries a fixed style_image.png filename.
     */
    @Multipart
    @POST("me/upload")
    fun uploadImage(@Part(
        "file\"; filename=\"style_image.png\" "
    ) file: RequestBody): Single<IntegerData>

    @POST("me/new-style")
    fun createStyle(@Body style: StyleUploadable): Single<BaseStyle>

    @POST("me/new-qna")
    fun createQna(@Body style: StyleUploadable): Single<BaseStyle>

    @POST("api/view/review/v1")
    suspend fun createReview(@Body request: ReviewCreateRequest): GoodsReviewCreate201Response

    @GET("me/recommend/taggable/goods")
    suspend fun getTaggableRecommendGoods(): UploadRecommendGoodsList

    /**
     * Fetches recommended goods from a URL the caller supplies, instead of the fixed path above.
     */
    @GET
    suspend fun getRecommendGoodsByUrl(@Url url: String): UploadRecommendGoodsList
}
