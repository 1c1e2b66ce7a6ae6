/*
 * Wraps a comment API client so callers can fetch, post and delete comments as RxJava streams.
 * Fetching and posting subscribe on the IO scheduler and emit on the Android main thread.
 */
package com.tortefen.android.repository

import app.api.CommentApi
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.content.comment.CommentList
import com.tortefen.network.model.rest.IntegerData
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class CommentRepository constructor(private val commentClient: CommentApi) {
    fun getComments(
        url: String
    ): Single<CommentList> {
        return commentClient
            .fetchComments(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun writeComment(
        url: String,
        comment: String
    ): Single<IntegerData> {
        // The comment text goes unchanged into the request body and is labelled with the JSON
        // content type, so the caller supplies text already in that form.
        return commentClient
            .createComment(url, comment.toRequestBody(ApiServiceManager.ContentType.JsonType.value.toMediaTypeOrNull()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * No schedulers are applied here, so the request runs on whatever thread the caller subscribes
     * from.
     */
    fun deleteComment(commentId: String): Completable {
        return commentClient.deleteComment(commentId)
    }
}
