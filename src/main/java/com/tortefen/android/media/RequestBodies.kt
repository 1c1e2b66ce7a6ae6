/*
 * Builds OkHttp request bodies from companion functions: a file sent as image/jpeg or a string
 * sent as text/plain, each with its media type attached.
 */
package com.tortefen.android.media

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class RequestBodies {

    companion object factory {

        fun jpegBody(file: File): RequestBody {
            return file.asRequestBody("image/jpeg".toMediaType())
        }

        fun textBody(text: String): RequestBody {
            return text.toRequestBody("text/plain".toMediaType())
        }
    }
}
