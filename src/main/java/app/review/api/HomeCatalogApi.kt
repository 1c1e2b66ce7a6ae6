/*
 * Declares one Retrofit GET that emits the store home catalogs once.
 */
package app.review.api

import com.tortefen.openapi.webapi.model.HomeCatalogs
import io.reactivex.Single
import retrofit2.http.GET

interface HomeCatalogApi {
    @GET("api/store-home/v1/catalogs")
    fun storehomeCatalogs(): Single<HomeCatalogs>
}
