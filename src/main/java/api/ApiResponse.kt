/*
 * Gson-mapped envelope holding a nullable payload under the JSON key data.
 */
package api

import com.google.gson.annotations.SerializedName

data class ApiResponse<out T>(
        @SerializedName("data")
        val data: T?
)
