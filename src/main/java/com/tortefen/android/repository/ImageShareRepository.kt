/*
 * Uploads a file as the request body, with its media type taken from the extension, and returns
 * the response as a Single that starts on the Rx io scheduler.
 */
package com.tortefen.android.repository

import app.api.ImageUploadApi
import com.tortefen.network.model.upload.ImageShareResponse
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ImageShareRepository(private val imageShareInterface: ImageUploadApi) {

  fun uploadImage(file: File): Single<ImageShareResponse> {
    // For example, photo.png gives image/png, and a file with no extension falls back to
    // image/jpeg.
    val imageType = file.extension.takeIf { it.isNotEmpty() } ?: "jpeg"
    val requestBody = file.asRequestBody("image/$imageType".toMediaTypeOrNull())
    return imageShareInterface.uploadImage(requestBody)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
  }
}
