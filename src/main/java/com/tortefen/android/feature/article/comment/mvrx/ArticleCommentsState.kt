/*
 * Holds the MvRx state for a paged article comment list: the async results of the first load and
 * of loading more, the comment list, the next-page url, the sort order and display flags. The
 * secondary constructor fills the id, author id, sort and reversal from Parcelable Arguments, and
 * the other fields keep their defaults.
 */
package com.tortefen.android.feature.article.comment.mvrx

import android.os.Parcelable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.content.article.ArticleComment
import com.tortefen.network.model.content.article.ArticleComments
import kotlinx.android.parcel.Parcelize

data class ArticleCommentsState(
    val initCommentsRequest: Async<ArticleComments> = Uninitialized,
    val loadMoreCommentsRequest: Async<ArticleComments> = Uninitialized,
    val articleId: String? = null,
    val articleAuthorId: String? = null,
    val articleComments: List<ArticleComment>? = null,
    val nextUrl: String? = null,
    val sort: String = "score-desc",
    val needFocusNewComment: Boolean = false,
    val isReverseList: Boolean = false
) : MvRxState {

    /**
     * needFocusNewComment starts false and the comment list starts null, since Arguments carry
     * neither value.
     */
    constructor(args: Arguments) : this(
        articleId = args.articleId,
        articleAuthorId = args.articleAuthorId,
        sort = args.sort,
        isReverseList = args.isReverseList
    )

    @Parcelize
    data class Arguments(
        val articleId: String,
        val articleAuthorId: String,
        val sort: String,
        val isReverseList: Boolean
    ) : Parcelable
}
