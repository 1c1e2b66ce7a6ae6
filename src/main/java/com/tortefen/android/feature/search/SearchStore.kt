/*
 * Drives the search screen's discover section and keyword autocomplete by reducing search actions
 * into immutable view data. LoadDiscoverContents starts five requests at once and joins them into
 * a single completion or failure action. UpdateAutoCompleteWords either reuses cached words for
 * the keyword or fetches them and caches them. Each stream is passed to bindStream, and its
 * completion actions are handled by the same reducer. The reducer returns a copied ViewData whose
 * ViewState marks which loading phase the screen is in.
 */
package com.tortefen.android.feature.search

import com.google.gson.JsonSyntaxException
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.repository.FeedsRepository
import com.tortefen.android.repository.SearchRepository
import com.tortefen.android.repository.SearchRepository2
import com.tortefen.common.IdUtils
import com.tortefen.network.model.feed.hot.featured.StyleOverview
import com.tortefen.network.model.hashtag.Hashtag
import com.tortefen.network.model.search.SearchAutoCompleteWord
import com.tortefen.network.model.search.SearchRealtimeKeyword
import com.tortefen.network.model.search.SearchRealtimeKeywords
import com.tortefen.network.model.search.TrendKeyword
import com.tortefen.network.model.search.TrendKeywords
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.store.BestProducts
import com.tortefen.network.model.store.BestReviews
import app.user.store.UserStore
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle
import java.util.Locale

class SearchStore(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val apiServiceManager: ApiServiceManager,
    private val feedsRepository: FeedsRepository,
    private val searchRepository: SearchRepository2,
    private val search2Repository: SearchRepository,
    private val sharedPreferenceManager: AppPreferences,
    private val remoteConfigManager: RemoteConfigManager,
    private val userStore: UserStore
) : ActionViewModel<SearchStore.SearchAction, SearchStore.ViewData>() {

    override fun createInitialViewData(): ViewData =
        ViewData()

    /**
     * Each action yields a copy of the old view data, so unchanged fields carry over. Some
     * branches also start streams or dispatch follow-up actions before they return that copy.
     */
    override fun createReducer(): (ViewData, SearchAction) -> ViewData {
        return { oldViewData, action ->
            when (action) {
                is SearchAction.LoadDiscoverContents -> {
                    // The country is lowercased with a fixed locale so the result does not change
                    // with the device's language settings. When there is no user or no country,
                    // the fallback is used as written.
                    val country =
                        userStore.state.user?.country?.lowercase(Locale.ENGLISH) ?: "KR"
                    // The zip emits only after all five sources succeed. Hashtags and best reviews
                    // turn their own errors into empty defaults. A failure in realtime keywords,
                    // trend keywords or best products fails the whole zip, which onErrorReturn
                    // maps to LoadFailDiscoverContents.
                    val stream = Single.zip<SearchRealtimeKeywords, TrendKeywords, List<Hashtag>, BestReviews, BestProducts, SearchAction>(
                        search2Repository.getRealtimeKeywords(),
                        searchRepository.getTrendKeywords(country),
                        rxSingle(coroutineDispatcher) {
                            // This suspend call is bridged into a Single on the given dispatcher.
                            // Any exception becomes an empty list, so a hashtag failure cannot
                            // fail the discover load.
                            try {
                                feedsRepository.getHashtags()
                            } catch (e: Exception) {
                                emptyList<Hashtag>()
                            }
                        },
                        rxSingle(coroutineDispatcher) {
                            // Same bridging as for hashtags: any exception here becomes an empty
                            // BestReviews.
                            try {
                                apiServiceManager.getBestReviews()
                            } catch (e: Exception) {
                                BestReviews()
                            }
                        },
                        apiServiceManager.getBestProducts(
                            sort = remoteConfigManager.storeGoodsRankingScoreType
                        )
                    ) { realtimeKeywords, trendingKeywords, hashtags, bestReview, bestProducts ->
                        SearchAction.LoadCompleteDiscoverContents(
                            realtimeKeywords,
                            trendingKeywords,
                            hashtags,
                            bestReview,
                            bestProducts
                        )
                    }
                        .onErrorReturn { SearchAction.LoadFailDiscoverContents }
                    // The stream's result arrives later as another action, so the screen shows the
                    // loading state in the meantime.
                    bindStream(stream)
                    oldViewData.copy(
                        state = ViewState.DISCOVER_CONTENTS_LOADING
                    )
                }
                is SearchAction.LoadFailDiscoverContents -> {
                    oldViewData.copy(
                        state = ViewState.LOAD_FAIL_DISCOVER_CONTENTS
                    )
                }
                is SearchAction.LoadCompleteDiscoverContents -> {
                    val qnaTrendKeyword =
                        remoteConfigManager.qnaFeedButtonName

                    // The flag is set only when a QnA keyword is configured, which tells the UI
                    // whether to offer the QnA feed.
                    var qnaFeedAvailable = false
                    var keywords = action
                        .trendingKeywords
                        .keywords

                    // Put the configured QnA keyword first, keeping one entry per word
                    if (qnaTrendKeyword.isNotBlank()) {
                        // distinctBy keeps the first entry for each word, so the configured
                        // keyword wins over a duplicate in the server list. For example, config
                        // "QnA" with trends [A, QnA, B] gives [QnA, A, B].
                        keywords = (listOf(TrendKeyword(qnaTrendKeyword)) + keywords)
                            .distinctBy { it.word }
                        qnaFeedAvailable = true
                    }

                    // The wrapper responses are unwrapped to their data lists.
                    // trendKeywordsUpdatedAt is not set here, so it keeps its previous value.
                    oldViewData.copy(
                        state = ViewState.LOAD_COMPLETE_DISCOVER_CONTENTS,
                        trendKeywords = keywords,
                        qnaFeedAvailable = qnaFeedAvailable,
                        realtimeKeywords = action.realtimeKeywords
                            .data,
                        hashtags = action.hashtags,
                        bestReviews = action.bestReviews
                            .data,
                        bestProducts = action.bestProducts
                            .data
                    )
                }
                is SearchAction.UpdateAutoCompleteWords -> {
                    // A keyword that is empty or only whitespace clears the suggestions without
                    // any cache lookup or request.
                    if (action.keyword.isBlank()) {
                        oldViewData.copy(
                            searchKeyword = action.keyword,
                            autoCompleteWords = emptyList(),
                            state = ViewState.SEARCH_KEYWORD_EMPTY
                        )
                    } else {
                        // A broken cache entry is cleared and treated as a miss
                        val cachedWords = try {
                            // The cache is keyed by the exact keyword string, so a keyword
                            // differing only in case or spacing is looked up separately.
                            sharedPreferenceManager.getSearchAutocompleteWords(action.keyword)
                        } catch (e: JsonSyntaxException) {
                            sharedPreferenceManager.clearSearchAutocompleteCache()
                            emptyList<SearchAutoCompleteWord>()
                        }

                        // An empty cached list counts as a miss, so a keyword whose last result
                        // was empty is fetched again.
                        if (cachedWords.isNotEmpty()) {
                            dispatch(SearchAction.SearchAutoCompleteWordsLoadComplete(action.keyword, cachedWords))
                        } else {
                            val stream = search2Repository
                                .getAutoCompleteWords(action.keyword)
                                .map {
                                    // Words are cached before the completion action is emitted, so
                                    // the next lookup for the same keyword is served from the
                                    // cache.
                                    sharedPreferenceManager.cacheSearchAutocomplete(action.keyword, it.data)
                                    SearchAction.SearchAutoCompleteWordsLoadComplete(
                                        keyword = action.keyword,
                                        data = it.data
                                    )
                                }
                            bindStream(stream)
                        }
                        // Both the cache-hit and fetch branches return the loading state. The
                        // words themselves arrive through the SearchAutoCompleteWordsLoadComplete
                        // action.
                        oldViewData.copy(
                            state = ViewState.AUTO_COMPLETE_WORDS_LOADING
                        )
                    }
                }
                is SearchAction.SearchAutoCompleteWordsLoadComplete -> {
                    // The keyword is stored together with its words, so searchKeyword always names
                    // the keyword the shown suggestions belong to.
                    oldViewData.copy(
                        state = ViewState.AUTO_COMPLETE_WORDS_LOAD_COMPLETE,
                        searchKeyword = action.keyword,
                        autoCompleteWords = action.data
                    )
                }
            }
        }
    }

    /**
     * Request actions start work in the reducer, and matching completion or failure actions carry
     * the results back into it.
     */
    sealed class SearchAction {
        object LoadDiscoverContents : SearchAction()

        object LoadFailDiscoverContents : SearchAction()

        /**
         * The defaults let the action be built with empty results, matching what the reducer would
         * store on empty responses.
         */
        data class LoadCompleteDiscoverContents(
            val realtimeKeywords: SearchRealtimeKeywords = SearchRealtimeKeywords(),
            val trendingKeywords: TrendKeywords = TrendKeywords(),
            val hashtags: List<Hashtag> = emptyList(),
            val bestReviews: BestReviews = BestReviews(),
            val bestProducts: BestProducts = BestProducts()
        ) : SearchAction()

        data class UpdateAutoCompleteWords(val keyword: String = IdUtils.empty()) : SearchAction()

        data class SearchAutoCompleteWordsLoadComplete(
            val keyword: String = IdUtils.empty(),
            val data: List<SearchAutoCompleteWord> = emptyList()
        ) : SearchAction()
    }

    /**
     * The defaults describe the first screen: discover contents loading, with no keyword and no
     * results.
     */
    data class ViewData(
        val state: ViewState = ViewState.DISCOVER_CONTENTS_LOADING,
        val searchKeyword: String = IdUtils.empty(),
        val trendKeywords: List<TrendKeyword> = emptyList(),
        val trendKeywordsUpdatedAt: String = IdUtils.empty(),
        val autoCompleteWords: List<SearchAutoCompleteWord> = emptyList(),
        val qnaFeedAvailable: Boolean = false,
        val realtimeKeywords: List<SearchRealtimeKeyword> = emptyList(),
        val hashtags: List<Hashtag> = emptyList(),
        val bestReviews: List<StyleOverview> = emptyList(),
        val bestProducts: List<GoodsOverviewContent> = emptyList()
    ) : SharedFeatureMarker

    /**
     * A single state field covers both the discover and autocomplete flows, so the UI reads only
     * the latest phase.
     */
    enum class ViewState {
        DISCOVER_CONTENTS_LOADING,
        LOAD_COMPLETE_DISCOVER_CONTENTS,
        LOAD_FAIL_DISCOVER_CONTENTS,
        AUTO_COMPLETE_WORDS_LOADING,
        AUTO_COMPLETE_WORDS_LOAD_COMPLETE,
        SEARCH_KEYWORD_EMPTY
    }
}
