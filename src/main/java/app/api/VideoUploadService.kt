/*
 * Declares one multipart video upload. Each MultipartBody.Part carries its own name and headers,
 * so @Part takes no name.
 */
package app.api

import com.tortefen.network.model.media.Video
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface VideoUploadService {
    @Multipart
    @POST("api/v1/video")
    fun uploadVideo(@Part file: MultipartBody.Part, @Part part: MultipartBody.Part): Single<Video>
}
