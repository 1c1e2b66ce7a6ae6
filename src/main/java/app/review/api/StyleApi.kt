/*
 * Declares Retrofit calls for one style by id: its detail view, its edit form and saving an edit.
 */
package app.review.api

import com.tortefen.openapi.webapi.model.GetStyleDetailV1Response
import com.tortefen.openapi.webapi.model.GetStyleEditV1Response
import com.tortefen.openapi.webapi.model.PutStyleEditV1Request
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface StyleApi {
    @GET("api/view/style/{styleId}/v1/detail")
    fun getStyleDetail(
        @Path("styleId") styleId: Int,
    ): Single<GetStyleDetailV1Response>

    @GET("api/view/style/{styleId}/v1")
    fun getStyleEdit(
        @Path("styleId") styleId: Int,
    ): Single<GetStyleEditV1Response>

    /**
     * Uses the same path as getStyleEdit and is told apart only by the PUT method; the Completable
     * carries no response body.
     */
    @PUT("api/view/style/{styleId}/v1")
    fun putStyleEdit(
        @Path("styleId") styleId: Int,
        @Body request: PutStyleEditV1Request,
    ): Completable
}
