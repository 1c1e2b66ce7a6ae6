/*
 * Manages the comments of a shoppable live screen as a reducer: each Action turns the current
 * ViewData into a new one. Network actions start a repository stream through bindStream and return
 * an in-progress state at once; each stream ends in a result Action (AddComments, AddMyComment,
 * DeleteMyComment or a failure action) that the same reducer then applies. Paging relies on
 * nextCursor, which each successful load overwrites. Writing relies on apiUrl, which has to be
 * assigned before any WriteComment is reduced.
 */
package com.tortefen.android.feature.shoppablelive.comment

import com.google.gson.JsonArray
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.repository.CommentRepository
import com.tortefen.common.util.prependTo
import com.tortefen.network.model.content.comment.Comment
import app.user.store.UserStore

class CommentViewModel(
    private val repository: CommentRepository,
    private val userStore: UserStore,
) : ActionViewModel<CommentViewModel.Action, CommentViewModel.ViewData>() {

    /**
     * Declared lateinit, so reducing WriteComment before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiUrl: String
    /**
     * Cursor for the next page of comments; null means no further page. It starts as null, so a
     * LoadMoreComments before it is assigned goes straight to NO_MORE_COMMENTS.
     */
    var nextCursor: String? = null

    override fun createInitialViewData() = ViewData()

    override fun createReducer(): (ViewData, Action) -> ViewData = { viewData, action ->
        when (action) {
            is Action.LoadMoreComments -> {
                // Copied into a local because a mutable property cannot be smart-cast to non-null.
                val cursor = nextCursor
                if (cursor == null) {
                    viewData.copy(state = State.NO_MORE_COMMENTS)
                } else {
                    // doOnSuccess stores the next cursor before AddComments is built, and a
                    // response without paging or next clears it, which ends paging. A null data
                    // list is added as an empty list.
                    bindStream(
                        repository.getComments(cursor)
                            .doOnSuccess { nextCursor = it.paging?.next }
                            .map<Action> { Action.AddComments(it.data ?: emptyList(), it.total) }
                            .onErrorReturn { Action.CommentsLoadingFailed }
                    )

                    // Returned at once while the request runs; the outcome arrives later as
                    // AddComments or CommentsLoadingFailed.
                    viewData.copy(state = State.COMMENTS_LOADING)
                }
            }
            is Action.AddComments -> viewData.copy(
                state = State.COMMENTS_LOADED,
                comments = viewData.comments + action.comments,
                commentsTotalCount = action.commentsTotalCount
            )
            is Action.CommentsLoadingFailed -> viewData.copy(state = State.COMMENTS_LOADING_FAILED)
            is Action.WriteComment -> {
                // Without a signed-in user the write fails immediately and no request is made.
                val user = userStore.state.currentUser
                if (user == null) {
                    viewData.copy(state = State.COMMENT_WRITING_FAILED)
                } else {
                    bindStream(
                        repository.writeComment(apiUrl, action.comment)
                            .map<Action> {
                                // The posted comment is built locally from the current user, the
                                // response data rendered with toString, and the saved data from
                                // the action.
                                Action.AddMyComment(
                                    Comment(
                                        user,
                                        it.data.toString(),
                                        action.savedCommentData,
                                        action.isInformationComment
                                    )
                                )
                            }
                            .onErrorReturn { Action.CommentWritingFailed }
                    )

                    // Later, AddMyComment puts the new comment at the front of the list and adds
                    // one to the total, for example 10 becomes 11.
                    viewData.copy(state = State.COMMENT_WRITING)
                }
            }
            is Action.AddMyComment -> viewData.copy(
                state = State.COMMENT_WROTE,
                comments = action.comment.prependTo(viewData.comments),
                commentsTotalCount = viewData.commentsTotalCount + 1
            )
            is Action.CommentWritingFailed -> viewData.copy(state = State.COMMENT_WRITING_FAILED)
            is Action.DeleteComment -> {
                // toSingleDefault(Unit) turns the delete call's completion into a value, so it can
                // be mapped to DeleteMyComment.
                bindStream(
                    repository.deleteComment(action.commentId)
                        .toSingleDefault(Unit)
                        .map<Action> { Action.DeleteMyComment(action.commentId) }
                        .onErrorReturn { Action.CommentDeletingFailed }
                )

                // DeleteMyComment removes every comment with a matching id and subtracts one from
                // the total, even when no comment matches.
                viewData.copy(state = State.COMMENT_DELETING)
            }
            is Action.DeleteMyComment -> viewData.copy(
                state = State.COMMENT_DELETED,
                comments = viewData.comments.filterNot { it.id == action.commentId },
                commentsTotalCount = viewData.commentsTotalCount - 1
            )
            is Action.CommentDeletingFailed -> viewData.copy(state = State.COMMENT_DELETING_FAILED)
        }
    }

    /**
     * Actions dispatched by the screen, plus the result actions that the network streams emit.
     */
    sealed class Action {
        object LoadMoreComments : Action()
        data class AddComments(
            val comments: List<Comment>,
            val commentsTotalCount: Int,
        ) : Action()

        object CommentsLoadingFailed : Action()

        data class WriteComment(
            val comment: String,
            val savedCommentData: JsonArray,
            val isInformationComment: Boolean,
        ) : Action()

        data class AddMyComment(val comment: Comment) : Action()
        object CommentWritingFailed : Action()

        data class DeleteComment(val commentId: String) : Action()
        data class DeleteMyComment(val commentId: String) : Action()
        object CommentDeletingFailed : Action()
    }

    /**
     * commentsTotalCount starts from the server total and is then adjusted by one for each local
     * write or delete.
     */
    data class ViewData(
        val state: State = State.NONE,
        val comments: List<Comment> = emptyList(),
        val commentsTotalCount: Int = 0,
    ) : SharedFeatureMarker

    enum class State {
        NONE,
        COMMENTS_LOADING,
        COMMENTS_LOADED,
        COMMENTS_LOADING_FAILED,
        NO_MORE_COMMENTS,
        COMMENT_WRITING,
        COMMENT_WROTE,
        COMMENT_WRITING_FAILED,
        COMMENT_DELETING,
        COMMENT_DELETED,
        COMMENT_DELETING_FAILED
    }
}
