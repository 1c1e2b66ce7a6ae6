/*
 * Loads the first page of featured contents, then appends later pages by following the next URL
 * from each response. Both loads write into the shared state. Neither load starts while either
 * request is Loading.
 */
package com.tortefen.android.feature.feed.hot.featured

import app.user.store.UserStore
import com.airbnb.mvrx.Loading
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory

class FeaturedContentsViewAllViewModel(
    initialState: FeaturedContentsViewAllState,
    private val userStore: UserStore,
    private val getFeaturedContents: GetFeaturedContentsAllUseCase,
    private val getNextFeaturedContents: GetFeaturedContentsUseCase
) : MvRxViewModel<FeaturedContentsViewAllState>(initialState) {

    fun loadFeaturedContents() = withState {
        if (hasLoadingRequest(it)) return@withState

        suspend {
            // Country comes from the current user and is null when there is no user. isSales is
            // true only for SALES.
            val country = userStore.state.user?.country
            val isSales = it.contentsType == ContentsType.SALES

            // On success the list is replaced, but null data keeps the old list. paging.next
            // becomes the next URL, and null ends paging.
            getFeaturedContents.invoke(country, isSales)
        }.execute { result ->
            // On a result without a value only the request changes
            result()?.let { list -> copy(
                fetchRequest = result,
                nextUrl = list.paging?.next,
                contentList = list.data ?: this.contentList
            ) } ?: copy(fetchRequest = result)
        }
    }

    fun loadNextFeaturedContents() = withState {
        // With no next URL there are no more pages, so the call does nothing.
        val nextUrl = it.nextUrl ?: return@withState

        if (!hasLoadingRequest(it)) {
            // Pages are appended: 20 loaded items plus 10 received gives 30. Null data adds
            // nothing, but nextUrl still moves on.
            suspend {
                getNextFeaturedContents.invoke(nextUrl)
            }.execute { result ->
                result()?.let { list -> copy(
                    fetchNextRequest = result,
                    nextUrl = list.paging?.next,
                    contentList = contentList + (list.data ?: listOf())
                ) } ?: copy(fetchNextRequest = result)
            }
        }
    }

    /**
     * True while either the first-page request or the next-page request is Loading.
     */
    private fun hasLoadingRequest(state: FeaturedContentsViewAllState): Boolean
            = listOf(state.fetchRequest, state.fetchNextRequest).any { it is Loading }

    companion object : MvRxViewModelFactory<FeaturedContentsViewAllViewModel, FeaturedContentsViewAllState>(
        FeaturedContentsViewAllViewModel::class
    )
}
