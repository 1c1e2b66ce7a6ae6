/*
 * Loads and pages the fashion feed into FashionFeedState. initialize fetches banners and the first
 * hashtag page in parallel and stores the next page URL. loadMore then appends further pages by
 * following that URL. It runs one call at a time, guarded by a mutex, and only after the first
 * load has succeeded. setBannerPosition only records the carousel index.
 */
package com.tortefen.android.feature.feed.fashion

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.CommunityRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class FashionFeedViewModel(
    initialState: FashionFeedState,
    private val communityRepository: CommunityRepository
) : MvRxViewModel<FashionFeedState>(initialState) {

    companion object : MvRxViewModelFactory<FashionFeedViewModel, FashionFeedState>(FashionFeedViewModel::class)

    /**
     * Held for the whole of a loadMore call; tryLock makes overlapping calls return at once
     * instead of queueing behind the running one.
     */
    private val loadMoreMutex = Mutex()

    fun initialize() = viewModelScope.launch {
        try {
            // Skips a second initialize while one is in flight; a load that has finished or failed
            // can be started again.
            if (awaitState().initialAsync is Loading) return@launch

            setState { copy(initialAsync = Loading()) }

            // Each request falls back to null on failure so the other one still gets applied
            val bannersDeferred = async {
                try {
                    communityRepository.getSubBanners()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            val hashtagsDeferred = async {
                try {
                    communityRepository.getFashionHashtagsList()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            // Both requests were started before either await, so they run concurrently.
            val banners = bannersDeferred.await()
            val hashtags = hashtagsDeferred.await()

            val timestamp = System.currentTimeMillis()
            setState {
                // A failed request leaves its fields null, and a null nextUrl also stops loadMore.
                copy(
                    initialAsync = Success(timestamp),
                    banners = banners?.banners,
                    hashtags = hashtags?.data,
                    nextUrl = hashtags?.paging?.next
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setState { copy(initialAsync = Fail(e)) }
        }
    }

    fun loadMore() = viewModelScope.launch {
        // The unlock in finally also runs on the early returns below, but not when tryLock fails
        // here.
        if (!loadMoreMutex.tryLock()) return@launch
        try {
            val state = awaitState()

            if (state.initialAsync !is Success) {
                return@launch
            }

            if (state.loadMoreAsync is Loading) {
                return@launch
            }

            // Null means there is no further page, so nothing is loaded.
            val nextUrl = state.nextUrl ?: return@launch

            setState { copy(loadMoreAsync = Loading()) }

            val hashtags = communityRepository.getFashionHashtagsByName(nextUrl)

            // If hashtags was still null, plus is skipped and the list stays null.
            setState {
                copy(
                    loadMoreAsync = Success(Unit),
                    hashtags = this.hashtags?.plus(hashtags.data),
                    nextUrl = hashtags.paging?.next
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setState { copy(loadMoreAsync = Fail(e)) }
        } finally {
            loadMoreMutex.unlock()
        }
    }

    fun setBannerPosition(position: Int) {
        setState { copy(currentBannerPosition = position) }
    }
}
