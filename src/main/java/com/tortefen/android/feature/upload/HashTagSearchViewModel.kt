/*
 * Drives a hashtag search screen through a reducer that turns actions into new immutable view
 * data. A non-blank keyword is answered from the per-keyword cache when possible. Otherwise it
 * starts a network request through bindStream and moves to the searching state. The response is
 * mapped into a HashTagRetrieved action, which the same reducer stores in the cache and shows as
 * the current results. The network service must be set before the first uncached search.
 */
package com.tortefen.android.feature.upload

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.common.IdUtils
import com.tortefen.network.model.ListResponse
import com.tortefen.network.model.upload.HashTag
import io.reactivex.functions.Function

class HashTagSearchViewModel
    : ActionViewModel<HashTagSearchViewModel.HashTagSearchAction, HashTagSearchViewModel.ViewData>() {

    // Is lateinit, so a search that reaches the network branch before this is assigned throws
    // UninitializedPropertyAccessException.
    lateinit var apiServiceManager: ApiServiceManager

    override fun createInitialViewData(): ViewData {
        return ViewData()
    }

    override fun createReducer(): (ViewData, HashTagSearchAction) -> ViewData {
        return { oldViewData, action ->
            when (action) {
                is HashTagSearchAction.SearchHashTag -> {
                    val keyword = action.keyword

                    // Both empty and whitespace-only keywords return the old view data unchanged,
                    // so the state and the shown results stay as they were.
                    if (keyword.isBlank()) {
                        oldViewData
                    } else if (oldViewData.cachedHashTagsByKeyword.containsKey(keyword)) {
                        // A cache hit skips the network: searching "cake" a second time shows the
                        // stored list at once and sets the retrieved state.
                        val cached = oldViewData.cachedHashTagsByKeyword[keyword]
                        oldViewData.copy(
                            state = SearchState.HASH_TAGS_RETRIEVED,
                            currentSearchedKeywords = cached ?: emptyList()
                        )
                    } else {
                        // The request is started from inside the reducer as a side effect. The
                        // mapper captures the action, so each response is tagged with the keyword
                        // that was actually requested.
                        val hashTagObservable = apiServiceManager.getHashTags(keyword)
                            .map(HashTagResponseMapper(action))
                        bindStream(hashTagObservable)

                        oldViewData.copy(
                            state = SearchState.SEARCHING_HASH_TAGS
                        )
                    }
                }

                is HashTagSearchAction.HashTagRetrieved -> {
                    // Map plus Pair returns a new map that adds this keyword, or replaces its old
                    // entry. Empty results are cached too, so that keyword is not requested again.
                    val keywordHashTagPair = action.keywordToHashTags

                    oldViewData.copy(
                        state = SearchState.HASH_TAGS_RETRIEVED,
                        cachedHashTagsByKeyword = oldViewData.cachedHashTagsByKeyword + keywordHashTagPair,
                        currentSearchedKeywords = keywordHashTagPair.second
                    )
                }
            }
        }
    }

    // Casts the captured action to SearchHashTag, which is the only action it is built with here.
    // A response with null items becomes an empty list.
    private class HashTagResponseMapper(private val action: HashTagSearchAction)
        : Function<ListResponse<HashTag>, HashTagSearchAction.HashTagRetrieved> {

        override fun apply(listResponse: ListResponse<HashTag>): HashTagSearchAction.HashTagRetrieved {
            val keywordHashTagPair =
                (action as HashTagSearchAction.SearchHashTag).keyword to (listResponse.items ?: emptyList())
            return HashTagSearchAction.HashTagRetrieved(
                keywordToHashTags = keywordHashTagPair
            )
        }
    }

    sealed class HashTagSearchAction {
        data class SearchHashTag(val keyword: String = IdUtils.empty()) : HashTagSearchAction()
        data class HashTagRetrieved(
            val keywordToHashTags: Pair<String, List<HashTag>> = IdUtils.empty() to emptyList()
        ) : HashTagSearchAction()
    }

    // The cache lives in the view data, so it grows with every distinct keyword and is never
    // pruned by this reducer.
    data class ViewData(
        val state: SearchState = SearchState.IDLE,
        val cachedHashTagsByKeyword: Map<String, List<HashTag>> = emptyMap(),
        val currentSearchedKeywords: List<HashTag> = emptyList()
    ) : SharedFeatureMarker

    // IDLE holds only until the first non-blank search. After that the state alternates between
    // searching and retrieved.
    enum class SearchState {
        IDLE,
        SEARCHING_HASH_TAGS,
        HASH_TAGS_RETRIEVED
    }
}
