/*
 * Loads the user's liked articles from MeRepository a page at a time and keeps them in
 * LikeArticlesState. loadMoreFetch needs the nextUrl stored by the previous page, so it does
 * nothing until initialFetch has stored one. For as long as the view model lives, it listens for
 * global UnlikeArticle events and prunes the list.
 */
package com.tortefen.android.feature.profile.mypage.mvrx

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.event.ArticleEvent
import com.tortefen.android.event.ArticleEvent.UnlikeArticle
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.MeRepository
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy

class LikeArticlesViewModel(
    initialState: LikeArticlesState,
    private val meRepository: MeRepository
) : MvRxViewModel<LikeArticlesState>(initialState) {

    init {
        // Records each unliked article id and drops articles already marked as unliked
        disposeOnClear(
            ArticleEvent.subject
                .ofType<UnlikeArticle>()
                .subscribeBy(onNext = { event ->
                    setState {
                        // Before any articles are loaded the event is dropped whole, so its id is
                        // not recorded either.
                        if (articles.isEmpty()) return@setState this

                        // Ids add up over time; unliking "a" and then "b" gives ["a", "b"], and
                        // articles with either id are removed.
                        val unlikeIds = unlikeArticlesIds + event.articleId
                        val filteredArticles = articles.filter { !unlikeIds.contains(it.id) }
                        copy(articles = filteredArticles, unlikeArticlesIds = unlikeIds)
                    }
                })
        )
    }

    /**
     * In Mavericks, shouldLoad is false while a load runs or after it succeeds, so calling this
     * again only retries after a failure.
     */
    fun initialFetch() = withState { state ->
        if (!state.initialFetch.shouldLoad) return@withState

        suspend { meRepository.getLikedArticles() }.execute { result ->
            if (result is Success) {
                // A null data list counts as empty, and a null paging block leaves nextUrl null,
                // which ends paging.
                val articles = result().data ?: emptyList()
                copy(initialFetch = result, articles = articles, nextUrl = result().paging?.next)
            } else {
                copy(initialFetch = result)
            }
        }
    }

    fun loadMoreFetch() = withState { state ->
        if (state.initialFetch.shouldLoad || state.loadMoreFetch is Loading) return@withState
        val nextUrl = state.nextUrl
        if (nextUrl.isNullOrBlank()) return@withState

        suspend { meRepository.getLikedArticlesById(nextUrl) }.execute { result ->
            if (result is Success) {
                // The new page is appended to the articles in state when the result arrives, not
                // to the earlier snapshot.
                val articles = this.articles + (result().data ?: emptyList())
                copy(loadMoreFetch = result, articles = articles, nextUrl = result().paging?.next)
            } else {
                copy(loadMoreFetch = result)
            }
        }
    }

    companion object : MvRxViewModelFactory<LikeArticlesViewModel, LikeArticlesState>(LikeArticlesViewModel::class)
}
