/*
 * Declares one RxJava endpoint that posts a prepared image body and emits the server's share
 * response.
 */
package app.api

import com.tortefen.network.model.upload.ImageShareResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ImageUploadApi {
    @POST("api/v1/images")
    fun uploadImage(@Body photoBody: RequestBody): Single<ImageShareResponse>
}
