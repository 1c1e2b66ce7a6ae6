/*
 * Holds an article's comments as one flat list, where each top-level comment is followed by its
 * replies, and keeps that list in step with the server and with app-wide comment events.
 * loadComments fetches the first page for the state's article and sort, and on its first call that
 * gets past its guards it subscribes to ArticleEvent so that newly posted comments and replies are
 * spliced into the list. loadNextComments then pages on from the stored next URL, and only once
 * the first page has succeeded. Reverse mode flips the order of comments and replies and makes
 * later pages go on top. Likes are toggled optimistically and undone on failure, and new comments
 * raise a focus flag that clearComments resets.
 */
package com.tortefen.android.feature.article.comment.mvrx

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.article.remote.ArticleCommentsLoader
import com.tortefen.android.article.remote.NextCommentsLoader
import com.tortefen.android.event.ArticleEvent
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository2.ArticleCommentLoader
import com.tortefen.android.repository2.CommentReplyLoader
import com.tortefen.common.util.replaceWhere
import com.tortefen.network.model.content.article.ArticleComment
import com.tortefen.network.model.content.article.ArticleReplyComments
import io.reactivex.rxkotlin.subscribeBy

/**
 * All changes go through setState reducers on one ArticleCommentsState. The four loaders fetch the
 * first page, fetch later pages by URL, send a like and send an unlike.
 */
class ArticleCommentsViewModel(
    initialState: ArticleCommentsState,
    private val getArticleComments: ArticleCommentsLoader,
    private val getNextArticleComments: NextCommentsLoader,
    private val likeArticleComment: ArticleCommentLoader,
    private val unlikeArticleComment: CommentReplyLoader
) : MvRxViewModel<ArticleCommentsState>(initialState) {

    companion object : MvRxViewModelFactory<ArticleCommentsViewModel, ArticleCommentsState>(
        ArticleCommentsViewModel::class
    )

    interface ViewModelFactory : MvRxViewModel.Factory<ArticleCommentsViewModel, ArticleCommentsState>

    /**
     * Set only by loadComments, so the ArticleEvent handlers are registered at most once.
     */
    private var isSubscribedToEvents = false

    /**
     * Only the newest-first sort ("date-desc") takes the new comment, appended at the end of the
     * list with the focus flag set; for any other sort the state is returned unchanged.
     */
    private fun addNewComment(comment: ArticleComment) {
        setState {
            when (sort) {
                ArticleCommentSort.NEW.query -> {
                    copy(
                        articleComments = (articleComments ?: emptyList()) + comment,
                        needFocusNewComment = true
                    )
                }
                else -> this
            }
        }
    }

    /**
     * Nothing changes when there is no list yet or the parent is not in it.
     */
    private fun addReplyComment(childComment: ArticleComment) {
        setState {
            val articleComments = articleComments ?: return@setState this
            val parentComment =
                articleComments.find { it.id == childComment.parentId } ?: return@setState this

            // Example: a parent at index 2 that is already followed by 3 replies gives an
            // insertion index of 2 + 3 + 1 = 6, just after its last reply. This relies on replies
            // sitting directly after their parent, as flattenComments lays them out.
            val newComments = articleComments.toMutableList()
            // Add child comment to parent comment - after replying data.
            newComments.add(
                articleComments.indexOf(parentComment) +
                    articleComments.count { it.parentId == parentComment.id } + 1,
                childComment
            )
            copy(articleComments = newComments.toList(), needFocusNewComment = true)
        }
    }

    /**
     * Expands each top-level comment into itself followed by its reply data, setting each reply's
     * parentId to the top-level id so that addReplyComment and removeComment can find them.
     * Example: [A with replies r1, r2; B] becomes [A, r1, r2, B].
     */
    private fun flattenComments(comments: List<ArticleComment>): List<ArticleComment> {
        return comments
            .flatMap { comment ->
                listOf(comment) + (comment.reply?.data?.map { it.copy(parentId = comment.id) }
                    ?: emptyList())
            }
    }

    // In reverse mode both the comments and their replies are put in reverse order.
    private fun withReplyData(
        comments: List<ArticleComment>,
        isReverse: Boolean
    ): List<ArticleComment> {

        return if (isReverse.not()) {
            comments
        } else {
            // Each comment's replies are reversed and rewrapped with the original total, or 0 if
            // absent, so a comment without replies gets an empty wrapper; the top-level order is
            // then reversed too.
            comments.map { comment ->
                val replyData = comment.reply?.data?.reversed() ?: emptyList()
                val total = comment.reply?.total ?: 0
                comment.copy(reply = ArticleReplyComments(replyData, total))
            }.reversed()
        }
    }

    fun removeComment(commentId: String) {
        withState {
            val articleComments = it.articleComments ?: return@withState
            // Drops the comment itself and every entry whose parentId equals its id, so removing a
            // top-level comment also removes its flattened replies.
            articleComments.filter { comment -> comment.id != commentId && comment.parentId != commentId }
                .let { comments ->
                    setState { copy(articleComments = comments) }
                }
        }
    }

    fun loadComments() {
        withState { state ->
            val articleId = state.articleId ?: return@withState
            // shouldLoad is false while Loading or after Success, so once the first page has
            // loaded, further calls stop here; after a failure the request can be retried.
            if (!state.initCommentsRequest.shouldLoad) return@withState
            getArticleComments.loadComments(articleId, state.sort).execute {
                // On success the page is reversed if needed and flattened, and the next paging URL
                // is kept for loadNextComments; on Loading or Fail only the request state is
                // recorded.
                it()?.let { response ->
                    val data = response.data
                    val withData = withReplyData(data, state.isReverseList)
                    copy(
                        initCommentsRequest = it,
                        articleComments = flattenComments(withData),
                        nextUrl = response.paging?.next
                    )
                } ?: copy(initCommentsRequest = it)
            }

            // These event subscriptions are made once, on the first call that passes the guards
            // above. They are disposed when the view model is cleared.
            if (isSubscribedToEvents) return@withState
            // Set before subscribing, so a later call cannot register the handlers a second time.
            isSubscribedToEvents = true
            ArticleEvent.subject
                .ofType(ArticleEvent.UpdateArticleComment::class.java)
                .subscribeBy(
                    onNext = {
                        addNewComment(it.comment)
                    }
                ).disposeOnClear()

            ArticleEvent.subject
                .ofType(ArticleEvent.UpdateArticleReplyComment::class.java)
                .subscribeBy(
                    onNext = {
                        addReplyComment(it.comment)
                    }
                ).disposeOnClear()
        }
    }

    fun loadNextComments() {
        withState { state ->
            val nextUrl = state.nextUrl
            // Paging needs a successful first page, no page already in flight and a non-blank next
            // URL; otherwise the call does nothing.
            if (state.initCommentsRequest is Success && state.loadMoreCommentsRequest !is Loading && nextUrl != null && nextUrl.isNotBlank()) {
                getNextArticleComments.loadNextComments(nextUrl = nextUrl).execute {
                    it()?.let { response ->
                        val isReverse = state.isReverseList
                        val newComments =
                            flattenComments(withReplyData(response.data, isReverse))
                        // Reverse mode puts the new page before the existing entries and normal
                        // mode puts it after; withReplyData has already reversed the page itself.
                        val articleComments = if (isReverse.not()) {
                            // bottom
                            (this.articleComments ?: emptyList()) + newComments
                        } else {
                            // top
                            newComments + (this.articleComments ?: emptyList())
                        }
                        copy(
                            loadMoreCommentsRequest = it,
                            articleComments = articleComments,
                            nextUrl = response.paging?.next
                        )
                    } ?: copy(loadMoreCommentsRequest = it)
                }
            }
        }
    }

    /**
     * Resets only the focus flag raised by addNewComment and addReplyComment; the list is kept.
     */
    fun clearComments() {
        setState {
            copy(needFocusNewComment = false)
        }
    }

    fun toggleLike(commentId: String) {
        withState { state ->
            val articleComments = state.articleComments ?: return@withState
            val comment = articleComments.find { it.id == commentId } ?: return@withState
            val articleId = state.articleId ?: return@withState
            // delta follows the like state read before the request: a liked comment gives -1 and
            // an unlike call, an unliked one gives +1 and a like call.
            var delta = 0
            (if (comment.isLiked) {
                delta = -1
                unlikeArticleComment.load(articleId, commentId)
            } else {
                delta = 1
                likeArticleComment.load(articleId, commentId)
            }).toSingleDefault(comment.isLiked).execute {
                // Loading arrives first and shows the toggled state at once, and Success keeps it.
                // Example: likeCount 5 and not liked becomes 6 and liked, while likeCount 0 and
                // liked stays at 0 through coerceAtLeast.
                when (it) {
                    // A refused request puts the comment back as it was before the tap.
                    is Fail -> copy(
                        articleComments = this.articleComments?.replaceWhere(comment) { it.id == commentId }
                    )
                    is Loading -> copy(
                        articleComments = this.articleComments?.replaceWhere(
                            comment.copy(
                                likeCount = (comment.likeCount + delta).coerceAtLeast(0),
                                isLiked = !comment.isLiked
                            )
                        ) { it.id == commentId }
                    )
                    else -> this
                }
            }
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
