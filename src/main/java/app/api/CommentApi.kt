/*
 * Retrofit endpoints for reading, posting and deleting comments, returned as RxJava types.
 * Fetching and creating take a caller-built address, while deleting uses a fixed path keyed by
 * comment id.
 */
package app.api

import com.tortefen.network.model.content.comment.CommentList
import com.tortefen.network.model.rest.IntegerData
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface CommentApi {

    @GET
    fun fetchComments(@Url url: String): Single<CommentList>

    @POST
    fun createComment(@Url url: String, @Body photoBody: RequestBody): Single<IntegerData>

    @DELETE("/api/v1/comments/{commentId}")
    fun deleteComment(@Path("commentId") commentId: String): Completable
}
