/*
 * Uploads a video as a multipart request with a coverId form field and a video file part. It
 * returns the service's Single as it stands, with no scheduler set here.
 */
package com.tortefen.android.repository

import app.api.VideoUploadService
import com.tortefen.network.model.media.Video
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class VideoUploadRepository(private val videoService: VideoUploadService) {
    fun uploadVideo(coverId: String, file: File): Single<Video> {
        val coverIdPart = MultipartBody.Part.createFormData("coverId", coverId)
        // A file with no extension is sent as video/mpeg; for example, "a.mp4" becomes video/mp4
        // and "clip" becomes video/mpeg.
        val extention = file.extension.ifEmpty { "mpeg" }
        val multipartPart = MultipartBody.Part.createFormData("video", file.name, file.asRequestBody("video/$extention".toMediaType()))

        return videoService.uploadVideo(coverIdPart, multipartPart)
    }
}
