/*
 * Retrofit suspend endpoints that read, create, update and delete push-notification configurations
 * under me/notification. Each configuration is addressed by name in the path, and a separate call
 * returns the overall conditions.
 */
package app.api

import com.tortefen.network.model.notification.NotificationConfiguration
import com.tortefen.network.model.setting.notification.NotificationConditions
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PushConfigApi {
    @GET("me/notification/push-configuration/{name}")
    suspend fun fetchPushConfiguration(@Path("name") name: String): NotificationConfiguration

    /**
     * With no declared return type, the response body is discarded, and a non-2xx response
     * surfaces as an exception thrown from the suspend call.
     */
    @POST("me/notification/push-configuration")
    suspend fun createPushConfiguration(@Body body: RequestBody)

    /**
     * Only the name in the path is sent; this method declares no body or query values.
     */
    @PUT("me/notification/push-configuration/{name}")
    suspend fun updatePushConfiguration(@Path("name") name: String)

    @DELETE("me/notification/push-configuration/{name}")
    suspend fun deletePushConfiguration(@Path("name") name: String)

    @GET("me/notification/push-configuration")
    suspend fun fetchPushConditions(): NotificationConditions
}
