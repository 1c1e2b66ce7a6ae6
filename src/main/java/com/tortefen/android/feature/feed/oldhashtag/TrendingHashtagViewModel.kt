/*
 * Holds the state of a trending hashtag feed screen and changes it only through a reducer that
 * handles one action at a time. Request actions (first load, next page, style deletion) hand a
 * repository stream to bindStream and at once set a loading state. Each stream ends in a result
 * action, complete or failed, built by the mapper classes, which the same reducer turns into new
 * ViewData. The nextUrl kept in ViewData links a first load to later page loads.
 */
package com.tortefen.android.feature.feed.oldhashtag

import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel.TrendingHashtagAction.*
import com.tortefen.android.feature.feed.oldhashtag.TrendingHashtagViewModel.TrendingHashtagFeedState.*
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.repository.HashtagRepository
import com.tortefen.android.repository.MeRepository
import com.tortefen.common.util.replaceWhere
import com.tortefen.network.model.component.Component
import com.tortefen.network.model.feed.hashtag.HashtagKeywordEvent
import com.tortefen.network.model.feed.hashtag.TrendingHashtagFeeds
import com.tortefen.network.model.style.BaseStyle

class TrendingHashtagViewModel : ActionViewModel<TrendingHashtagViewModel.TrendingHashtagAction, TrendingHashtagViewModel.ViewData>() {

    /**
     * Most actions form a request followed by its success or failure result; UpdateStyle has no
     * request step and only edits the loaded list.
     */
    sealed class TrendingHashtagAction {
        data class LoadTrendingHashtagFeed(val hashtagKeyword: String) : TrendingHashtagAction()
        data class TrendingHashtagFeedLoadComplete(val trendingHashtagFeeds: TrendingHashtagFeeds) : TrendingHashtagAction()
        object LoadTrendingHashtagFeedFailed : TrendingHashtagAction()

        object LoadMoreTrendingHashtagFeed : TrendingHashtagAction()
        data class MoreTrendingHashtagFeedLoadComplete(val trendingHashtagFeeds: TrendingHashtagFeeds) : TrendingHashtagAction()
        object MoreTrendingHashtagFeedLoadFailed : TrendingHashtagAction()

        data class DeleteStyle(val styleId: String) : TrendingHashtagAction()
        object DeleteStyleFailed : TrendingHashtagAction()
        data class StyleDeleted(val styleId: String) : TrendingHashtagAction()
        data class UpdateStyle(val style: BaseStyle) : TrendingHashtagAction()
    }

    /**
     * state names the kind of action handled last; a null or blank nextUrl means no further page
     * can be requested.
     */
    data class ViewData(
        val state: TrendingHashtagFeedState = TrendingHashtagFeedState.NONE,
        val trendingHashtagFeeds: List<Component> = emptyList(),
        val keywordEvent : HashtagKeywordEvent? = null,
        val nextUrl: String? = null
    ) : SharedFeatureMarker

    /**
     * Apart from NONE, each value is set by a single reducer branch.
     */
    enum class TrendingHashtagFeedState {
        NONE,
        TRENDING_HASHTAG_FEED_LOADING, TRENDING_HASHTAG_FEED_LOAD_COMPLETE, TRENDING_HASHTAG_FEED_LOAD_FAILED,
        MORE_TRENDING_HASHTAG_FEED_LOADING, MORE_TRENDING_HASHTAG_FEED_LOAD_COMPLETE, MORE_TRENDING_HASHTAG_FEED_LOAD_FAILED,
        DELETE_STYLE_REQUESTING, STYLE_DELETED, DELETE_STYLE_FAILED,
        STYLE_UPDATED,
        NO_MORE_CONTENTS
    }

    /**
     * Reducing a load action before hashtagFeedRepository is set, or a delete action before
     * meRepository is set, throws UninitializedPropertyAccessException.
     */
    lateinit var hashtagFeedRepository: HashtagRepository
    lateinit var meRepository: MeRepository

    override fun createInitialViewData(): ViewData {
        return ViewData()
    }

    override fun createReducer(): (ViewData, TrendingHashtagAction) -> ViewData {
        return { viewData, action ->
            when (action) {
                is LoadTrendingHashtagFeed -> {
                    // The old items stay until this load completes, but nextUrl is cleared now, so
                    // a page request made meanwhile ends as NO_MORE_CONTENTS.
                    bindStream(
                        hashtagFeedRepository.getTrendingHashtagFeeds(action.hashtagKeyword)
                            .map(TrendingFeedLoadedMapper())
                            .onErrorReturn(TrendingFeedErrorMapper())
                    )
                    viewData.copy(state = TRENDING_HASHTAG_FEED_LOADING, nextUrl = null)
                }
                is TrendingHashtagFeedLoadComplete -> {
                    val feeds = action.trendingHashtagFeeds
                    // A missing paging or next link leaves nextUrl null, so the next
                    // LoadMoreTrendingHashtagFeed reports NO_MORE_CONTENTS without a request.
                    viewData.copy(
                        state = TRENDING_HASHTAG_FEED_LOAD_COMPLETE,
                        trendingHashtagFeeds = feeds.data,
                        keywordEvent = feeds.event,
                        nextUrl = feeds.paging?.next
                    )
                }
                is LoadTrendingHashtagFeedFailed -> viewData.copy(state = TRENDING_HASHTAG_FEED_LOAD_FAILED)
                is LoadMoreTrendingHashtagFeed -> {
                    val nextUrl = viewData.nextUrl
                    if (!nextUrl.isNullOrBlank()) {
                        bindStream(
                            hashtagFeedRepository.getTrendingHashtagFeedsByUrl(nextUrl)
                                .map(MoreTrendingFeedLoadedMapper())
                                .onErrorReturn(MoreTrendingFeedErrorMapper())
                        )
                        // The failure branch keeps nextUrl, so a later LoadMoreTrendingHashtagFeed
                        // retries the same URL.
                        viewData.copy(state = MORE_TRENDING_HASHTAG_FEED_LOADING)
                    } else viewData.copy(state = NO_MORE_CONTENTS)
                }
                is MoreTrendingHashtagFeedLoadComplete -> {
                    // New items go after the old ones: 20 shown plus a page of 10 gives 30, and
                    // nextUrl moves to that page's link.
                    val newFeeds = listOf(viewData.trendingHashtagFeeds, action.trendingHashtagFeeds.data).flatten()
                    viewData.copy(state = MORE_TRENDING_HASHTAG_FEED_LOAD_COMPLETE, trendingHashtagFeeds = newFeeds, nextUrl = action.trendingHashtagFeeds.paging?.next)
                }
                is MoreTrendingHashtagFeedLoadFailed -> viewData.copy(state = MORE_TRENDING_HASHTAG_FEED_LOAD_FAILED)
                is DeleteStyle -> {
                    // deleteStyle completes without a value, so toSingleDefault emits StyleDeleted
                    // with the same id on success.
                    bindStream(
                        meRepository.deleteStyle(action.styleId)
                            .toSingleDefault<TrendingHashtagAction>(TrendingHashtagAction.StyleDeleted(action.styleId))
                            .onErrorReturn(DeleteStyleErrorMapper())
                    )
                    viewData.copy(state = DELETE_STYLE_REQUESTING)
                }
                is StyleDeleted -> {
                    // Only the first BaseStyle with a matching id is found, and minus removes the
                    // first element equal to it; with no match the list is kept but the state
                    // still becomes STYLE_DELETED.
                    val deletedStyle = viewData.trendingHashtagFeeds.firstOrNull { component ->
                        component is BaseStyle && component.id == action.styleId
                    }
                    viewData.copy(
                        state = STYLE_DELETED,
                        trendingHashtagFeeds = if (deletedStyle != null) {
                            viewData.trendingHashtagFeeds - deletedStyle
                        } else {
                            viewData.trendingHashtagFeeds
                        }
                    )
                }
                is DeleteStyleFailed -> viewData.copy(state = DELETE_STYLE_FAILED)
                is UpdateStyle -> {
                    // Only the incoming description is taken; the loaded item's other fields stay.
                    // With no match the list is unchanged, yet the state is still STYLE_UPDATED.
                    val updatedStyle = viewData.trendingHashtagFeeds.firstOrNull { it is BaseStyle && it.id == action.style.id } as? BaseStyle
                    viewData.copy(
                        state = STYLE_UPDATED,
                        trendingHashtagFeeds = updatedStyle?.let {
                            // The predicate repeats the id test of the lookup above, so
                            // replaceWhere targets the style that was copied.
                            viewData.trendingHashtagFeeds.replaceWhere(it.copy(description = action.style.description)) { item -> item is BaseStyle && item.id == action.style.id }
                        } ?: viewData.trendingHashtagFeeds
                    )
                }
            }
        }
    }

}
