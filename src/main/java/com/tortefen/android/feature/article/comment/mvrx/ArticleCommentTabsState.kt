/*
 * Holds the MvRx state for the article comment tabs screen: the async results of loading the
 * article and of sending a comment or a reply, plus the article id and the loaded article. The
 * secondary constructor builds the initial state from Parcelable Arguments.
 */
package com.tortefen.android.feature.article.comment.mvrx

import android.os.Parcelable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.content.article.Article
import com.tortefen.network.model.content.article.ArticleComment
import kotlinx.android.parcel.Parcelize

data class ArticleCommentTabsState(
    val initArticleRequest: Async<Article> = Uninitialized,
    val sendCommentRequest: Async<ArticleComment> = Uninitialized,
    val sendReplyCommentRequest: Async<ArticleComment> = Uninitialized,
    val articleId: String? = null,
    val article: Article? = null,
    val shortcuts: List<String> = listOf(
        "정보좀요", "담아가요", "❤️",
        "🙌", "🔥", "👏", "😢",
        "😍", "😮", "😂"
    )
) : MvRxState {

    /**
     * Only articleId comes from the arguments, so every request starts Uninitialized and article
     * stays null until it is set later.
     */
    constructor(args: Arguments) : this(
        articleId = args.articleId
    )

    @Parcelize
    data class Arguments(
        val articleId: String
    ) : Parcelable
}
