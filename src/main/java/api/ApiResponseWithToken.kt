/*
 * Gson envelope pairing a nullable token field with a data payload.
 */
package api

import com.google.gson.annotations.SerializedName

data class ApiResponseWithToken<out T>(
        @SerializedName("token")
        val token: String?,
        @SerializedName("data")
        val data: T
)
