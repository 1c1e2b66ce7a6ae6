/*
 * Drives the secondhand feed state through four loaders: full feed, keyword search, next-page
 * paging and a phone-verification check, each reduced into SecondhandFeedState by Mavericks
 * execute. A full load or a search cancels in-flight paging or search through the shared
 * CompositeDisposable and marks the cancelled Loading request as Fail. Paging is refused while any
 * load runs, and a search is refused while the full feed loads.
 */
package com.tortefen.android.feature.feed.secondhand

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.feature.feed.secondhand.v.CheckVerifiedPhoneNumber
import com.tortefen.android.feature.feed.secondhand.v.SecondhandFeedsLoader
import com.tortefen.android.feature.feed.secondhand.v.SecondhandNextPageLoader
import com.tortefen.android.feature.feed.secondhand.v.SecondhandSearch
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class SecondhandFeedViewModel(
    initialState: SecondhandFeedState,
    private val getSecondhandFeed: SecondhandFeedsLoader,
    private val getSecondhandNextContents: SecondhandNextPageLoader,
    private val getSecondhandContentByKeyword: SecondhandSearch,
    private val checkVerifiedPhoneNumber: CheckVerifiedPhoneNumber
) : MvRxViewModel<SecondhandFeedState>(initialState) {

    /**
     * Tracks the search and next-page subscriptions so that fetchFeed, searchByKeyword and
     * onCleared can cancel them together.
     */
    val disposables = CompositeDisposable()

    /**
     * A successful fetchFeed also writes isPhoneNumberVerified, so whichever of the two finishes
     * last sets the flag.
     */
    fun checkVerifiedPhoneNumber() {
        checkVerifiedPhoneNumber.isPhoneNumberVerified().execute {
            // When the Async carries no value, the state is returned unchanged, so a pending or
            // failed check keeps the previous flag.
            it()?.let { verified -> copy(isPhoneNumberVerified = verified) } ?: this
        }
    }

    /**
     * Runs only on refresh, before the first load or after a failed one. Clearing disposables
     * drops any keyword search or next-page load still tracked.
     */
    fun fetchFeed(fromRefresh: Boolean = false) {
        withState {
            if (fromRefresh || it.fetchRequest.shouldLoad) {
                disposables.clear()
                getSecondhandFeed.load().execute { feedAsync ->
                    when (feedAsync) {
                        is Loading -> {
                            // A search or next-page load just cleared would stay Loading forever,
                            // so it is marked Fail to release waiting UI.
                            copy(
                                fetchRequest = feedAsync,
                                fetchNextRequest = if (fetchNextRequest is Loading) Fail(Exception("canceled by fetch request")) else fetchNextRequest,
                                fetchRequestByKeyword = if (fetchRequestByKeyword is Loading) Fail(Exception("canceled by fetch request")) else fetchRequestByKeyword
                            )
                        }
                        is Success -> {
                            // The whole list is replaced, not appended. Null contents yield an
                            // empty list and a null nextUrl, so paging stops. The selected keyword
                            // is reset because these are the unfiltered results.
                            copy(
                                fetchRequest = feedAsync,
                                contents = feedAsync().contents?.contents ?: emptyList(),
                                recommendedKeywords = feedAsync().recommendedKeywords,
                                selectedKeyword = null,
                                notice = feedAsync().notice,
                                isPhoneNumberVerified = feedAsync().isPhoneNumberVerified,
                                nextUrl = feedAsync().contents?.nextUrl
                            )
                        }
                        else -> {
                            // On failure only the request status changes, and the contents shown
                            // before stay on screen.
                            copy(fetchRequest = feedAsync)
                        }
                    }
                }
            }
        }
    }

    fun searchByKeyword(keyword: String) {
        withState {
            // If a search ran now, the feed's success would later replace its contents and clear
            // selectedKeyword.
            if (it.fetchRequest is Loading) return@withState

            // Cancels an earlier search or page load so that only the latest keyword's response is
            // reduced into state.
            disposables.clear()
            disposables += getSecondhandContentByKeyword.searchStyles(keyword).execute { contentAsync ->
                when (contentAsync) {
                    is Loading -> {
                        // selectedKeyword is set right away so the chosen keyword shows while
                        // results load.
                        copy(
                            fetchNextRequest = if (fetchNextRequest is Loading) {
                                Fail(Exception("canceled cause request by keyword"))
                            } else {
                                fetchNextRequest
                            },
                            fetchRequestByKeyword = contentAsync,
                            selectedKeyword = keyword
                        )
                    }
                    is Success -> {
                        // nextUrl from the search response drives the next fetchNextContents call.
                        copy(
                            fetchRequestByKeyword = contentAsync,
                            contents = contentAsync().contents,
                            nextUrl = contentAsync().nextUrl
                        )
                    }
                    is Fail -> {
                        // Here it is the state captured when the search began. For example, with
                        // "denim" selected, a failed search for "boots" puts "denim" back.
                        copy(
                            fetchRequestByKeyword = contentAsync,
                            selectedKeyword = it.selectedKeyword
                        )
                    }
                    else -> {
                        // Uninitialized leaves state as it is.
                        this
                    }
                }
            }
        }
    }

    fun fetchNextContents() {
        withState {
            // Prevents overlapping loads, such as repeated scroll triggers appending the same page
            // twice. With no next URL there is nothing to fetch.
            if (it.fetchRequest is Loading ||
                it.fetchRequestByKeyword is Loading ||
                it.fetchNextRequest is Loading ||
                it.nextUrl.isNullOrBlank()
            ) {
                return@withState
            }

            // Added to disposables so that a later search or refresh cancels this page load.
            disposables += getSecondhandNextContents.loadNextPage(it.nextUrl).execute { async ->
                async()?.let { nextPage ->
                    copy(
                        fetchNextRequest = async,
                        contents = it.contents + nextPage.contents,
                        nextUrl = nextPage.nextUrl
                    )
                } ?: copy(fetchNextRequest = async)
            }
        }
    }

    override fun onCleared() {
        // Disposes the search and paging subscriptions before the base class cleanup runs.
        disposables.clear()
        super.onCleared()
    }

    companion object : MvRxViewModelFactory<SecondhandFeedViewModel, SecondhandFeedState>(SecondhandFeedViewModel::class)
}
