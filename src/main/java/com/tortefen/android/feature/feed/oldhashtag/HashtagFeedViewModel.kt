/*
 * Keeps a paged hashtag feed as a reducer over actions. A load action binds a repository request
 * and returns a loading state; the request is mapped into a complete or failed action that this
 * same reducer turns into ViewData. The first page replaces the list and the paging link. Each
 * later page is appended to the list and replaces the link, until a missing or blank link ends the
 * feed.
 */
package com.tortefen.android.feature.feed.oldhashtag

import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.repository.HashtagRepository
import com.tortefen.network.model.component.Component
import com.tortefen.network.model.feed.hashtag.NewHashtagFeeds
import javax.inject.Inject

class HashtagFeedViewModel: ActionViewModel<HashtagFeedViewModel.HashtagFeedAction, HashtagFeedViewModel.ViewData>() {

    @Inject
    lateinit var hashtagFeedRepository: HashtagRepository

    enum class HashtagFeedLoadState {
        Uninitialized,
        // 최신 피드 로드 단계
        NEW_HASHTAG_FEED_LOADING,
        NEW_HASHTAG_FEED_LOAD_COMPLETE,
        NEW_HASHTAG_FEED_LOAD_FAILED,
        // 추가 최신 피드 로드 단계
        MORE_NEW_HASHTAG_FEED_LOADING,
        MORE_NEW_HASHTAG_FEED_LOAD_COMPLETE,
        MORE_NEW_HASHTAG_FEED_LOAD_FAILED,
        // 피드 종료
        NO_MORE_CONTENTS
    }

    sealed class HashtagFeedAction {
        /**
         * 해시태그 피드 로드 액션
         */
        data class LoadNewHashtagFeed(val hashtagKeyword: String): HashtagFeedAction()

        /**
         * 최신 해시태그 피드 로드 완료 액션
         */
        data class NewHashtagFeedLoadComplete(val newHashtagFeeds: NewHashtagFeeds): HashtagFeedAction()

        /**
         * 최신 해시태그 피드 로드 실패 액션
         */
        object NewHashtagFeedLoadFailed: HashtagFeedAction()

        /** 최신 해시태그 피드 추가 로드 액션 */
        object LoadMoreHashtagFeed: HashtagFeedAction()
        /** 최신 해시태그 피드 로드 완료 액션 */
        data class MoreNewHashtagFeedLoadComplete(val newHashtagFeeds: NewHashtagFeeds): HashtagFeedAction()
        /** 최신 해시태그 피드 로드 실패 액션 */
        object MoreHashtagFeedLoadFailed: HashtagFeedAction()
        /** 최신 해시태그 피드 종료 */
        object NoMoreContents: HashtagFeedAction()
    }

    /**
     * nextUrl holds the paging link from the last loaded page, and newHashtagFeeds holds every
     * page loaded since the last first-page load.
     */
    data class ViewData(val state: HashtagFeedLoadState = HashtagFeedLoadState.Uninitialized,
                        val newHashtagFeeds: List<Component> = emptyList(),
                        val nextUrl: String? = null): SharedFeatureMarker

    override fun createInitialViewData(): ViewData {
        return ViewData()
    }

    override fun createReducer(): (viewData: ViewData, action: HashtagFeedAction) -> ViewData {
        return { viewData, action ->
            when(action) {
                is HashtagFeedAction.LoadNewHashtagFeed -> {
                    // The stream is mapped into this reducer's own action type: a result becomes
                    // NewHashtagFeedLoadComplete and any error becomes NewHashtagFeedLoadFailed,
                    // so a failure arrives as an action rather than as a stream error.
                    bindStream(hashtagFeedRepository.getNewHashtagFeeds(action.hashtagKeyword)
                        .map<HashtagFeedAction> {
                            HashtagFeedAction.NewHashtagFeedLoadComplete(it)
                        }
                        .onErrorReturn {
                            HashtagFeedAction.NewHashtagFeedLoadFailed
                        })
                    // nextUrl is cleared, so a LoadMoreHashtagFeed that comes before the first
                    // page ends in NO_MORE_CONTENTS instead of following an old link. The old list
                    // stays until the new page replaces it.
                    viewData.copy(state = HashtagFeedLoadState.NEW_HASHTAG_FEED_LOADING, nextUrl = null)
                }
                is HashtagFeedAction.NewHashtagFeedLoadComplete -> {
                    val data = action.newHashtagFeeds.data
                    // A missing paging object gives null, which later makes LoadMoreHashtagFeed
                    // end the feed.
                    val next = action.newHashtagFeeds.paging?.next
                    viewData.copy(state = HashtagFeedLoadState.NEW_HASHTAG_FEED_LOAD_COMPLETE,
                        newHashtagFeeds = data,
                        nextUrl = next)
                }
                is HashtagFeedAction.NewHashtagFeedLoadFailed -> {
                    viewData.copy(state = HashtagFeedLoadState.NEW_HASHTAG_FEED_LOAD_FAILED)
                }
                is HashtagFeedAction.LoadMoreHashtagFeed -> {
                    val nextUrl = viewData.nextUrl
                    // A null link, or one that is only whitespace, ends the feed without making a
                    // request.
                    if (nextUrl.isNullOrBlank()) {
                        viewData.copy(state = HashtagFeedLoadState.NO_MORE_CONTENTS)
                    } else {
                        bindStream(hashtagFeedRepository.getNewHashtagFeedsByUrl(nextUrl).map<HashtagFeedAction> {
                            HashtagFeedAction.MoreNewHashtagFeedLoadComplete(it)
                        }.onErrorReturn { HashtagFeedAction.MoreHashtagFeedLoadFailed })
                        viewData.copy(state = HashtagFeedLoadState.MORE_NEW_HASHTAG_FEED_LOADING)
                    }
                }
                is HashtagFeedAction.MoreNewHashtagFeedLoadComplete -> {
                    // Appends the new page after the current items, so 20 loaded items plus a page
                    // of 10 gives 30 items. Duplicates are not removed.
                    val data = listOf(viewData.newHashtagFeeds, action.newHashtagFeeds.data).flatten()
                    // The link is replaced rather than kept, so a last page without paging sets it
                    // to null.
                    val next = action.newHashtagFeeds.paging?.next

                    viewData.copy(state = HashtagFeedLoadState.MORE_NEW_HASHTAG_FEED_LOAD_COMPLETE,
                        newHashtagFeeds = data,
                        nextUrl = next)
                }
                is HashtagFeedAction.MoreHashtagFeedLoadFailed -> {
                    // nextUrl is left unchanged, so a later LoadMoreHashtagFeed asks for the same
                    // link again.
                    viewData.copy(state = HashtagFeedLoadState.MORE_NEW_HASHTAG_FEED_LOAD_FAILED)
                }
                is HashtagFeedAction.NoMoreContents -> {
                    viewData.copy(state = HashtagFeedLoadState.NO_MORE_CONTENTS)
                }
            }
        }
    }
}
