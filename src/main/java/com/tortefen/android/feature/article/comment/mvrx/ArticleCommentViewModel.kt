/*
 * Drives an article comment screen's state by loading the article, posting a comment and posting a
 * reply, each run through execute so that its request status is written into
 * ArticleCommentTabsState. Each action reads the current state first and does nothing when
 * articleId is null. A repeat call is also ignored while that action's own request is Loading. The
 * three requests sit in separate fields, so one in progress does not block the others.
 */
package com.tortefen.android.feature.article.comment.mvrx

import com.airbnb.mvrx.Loading
import com.tortefen.android.article.remote.ArticleLoader
import com.tortefen.android.article.remote.CommentCreator
import com.tortefen.android.article.remote.CommentUpdater
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory

class ArticleCommentViewModel(
    initialState: ArticleCommentTabsState,
    private val getArticle: ArticleLoader,
    private val sendArticleComment: CommentCreator,
    private val sendArticleCommentReply: CommentUpdater
) : MvRxViewModel<ArticleCommentTabsState>(initialState) {

    fun loadArticle() {
        withState {
            if (it.articleId != null) {
                // Skips while the previous load has not finished.
                if (it.initArticleRequest is Loading)
                    return@withState
                execute(getArticle.loadArticle(it.articleId)) { request ->
                    val article = request()
                    // The article field is overwritten only when request() returns a value, so a
                    // request without one leaves the earlier article in place.
                    if (article != null) copy(
                        initArticleRequest = request,
                        article = article,
                    )
                    else copy(initArticleRequest = request)
                }
            }
        }
    }

    fun sendComment(commentJsonString: String) {
        withState {
            if (it.articleId != null) {
                if (it.sendCommentRequest is Loading)
                    return@withState
                // The created comment is kept only inside sendCommentRequest; no other state field
                // changes.
                execute(sendArticleComment.createComment(it.articleId, commentJsonString)) { request ->
                    copy(
                        sendCommentRequest = request,
                    )
                }
            }
        }
    }

    fun replyToComment(commentId: String, commentJsonString: String) {
        withState {
            if (it.articleId != null) {
                if (it.sendReplyCommentRequest is Loading)
                    return@withState
                // The reply goes through updateComment with both ids, and sendReplyCommentRequest
                // holds the mapped comment carrying parentId.
                execute(
                    sendArticleCommentReply.updateComment(it.articleId, commentId, commentJsonString)
                        // Tag the returned reply with the comment it answers
                        .map { comment ->
                            comment.copy(parentId = commentId)
                        }
                ) { request ->
                    copy(
                        sendReplyCommentRequest = request,
                    )
                }
            }
        }
    }

    interface Factory : MvRxViewModel.Factory<ArticleCommentViewModel, ArticleCommentTabsState>

    /**
     * The companion object is the factory for this view model, built from its class reference.
     */
    companion object : MvRxViewModelFactory<ArticleCommentViewModel, ArticleCommentTabsState>(ArticleCommentViewModel::class)
}
