/*
 * Backs the beauty feed screen by loading the hot feed, best-selling beauty goods and top banners
 * into one shared BeautyFeedState. initialFetch records its result in initialFetchRequest, and
 * fetch records its result in fetchRequest; both replace the contents list and the next-page URL.
 * observeStateForMoreContents appends later pages, but only once initialFetchRequest has left
 * Uninitialized. deleteStyle and updateStyleDescription edit the items already in contents,
 * matching them by style id.
 */
package com.tortefen.android.feature.feed.beauty

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.feed.beauty.data.BeautyContentLoader
import com.tortefen.android.feature.feed.beauty.data.BeautyFeedLoader
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.CommunityRepository
import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.feed.banner.v1.Banners
import com.tortefen.network.model.feed.beauty.BestBeautyGoodsOverviews
import com.tortefen.network.model.style.BaseStyle
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class BeautyFeedViewModel(
    initialState: BeautyFeedState,
    private val getBeautyFeeds: BeautyFeedLoader,
    private val getBeautyContents: BeautyContentLoader,
    private val deleteStyleUseCase: DeleteStyleUseCase,
    private val shopGatewayRepository: ShopRepository,
    private val firebaseRemoteConfigManager: RemoteConfigManager,
    private val communityRepository: CommunityRepository
) : MvRxViewModel<BeautyFeedState>(initialState) {

    fun fetch(force: Boolean = false) = viewModelScope.launch {
        // The check reads the latest state inside the coroutine, and passing force = true skips it
        // so the feed reloads no matter what fetchRequest holds.
        if (!force && !awaitState().fetchRequest.shouldLoad) return@launch

        // The goods request runs in its own child coroutine. If it fails, the result becomes null,
        // so the feed can still load with empty goods.
        val bestBeautyProductsDeferred = async {
            try {
                fetchBestBeautyGoodsOverviews()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        try {
            // The goods result is awaited first, so the hot feed request below only starts once
            // the goods call has finished or failed.
            val bestBeautyProductDeferred = bestBeautyProductsDeferred.await()

            val hotStyleExperimentId = firebaseRemoteConfigManager.beautyHotFeedType
            // The experiment value from remote config is sent as the exp query parameter. For
            // example, a value of B gives feeds/beauty/hot?exp=B.
            val requestHotFeedUrl = "feeds/beauty/hot?exp=${hotStyleExperimentId}"
            val hotFeedsResponse = getBeautyFeeds.fetchFeeds(requestHotFeedUrl)
                .await()

            setState {
                // A preview comment is dropped only when blockedUsers is non-null and contains its
                // authorId. If blockedUsers is null, containsKey yields null, which is not true,
                // so the comment stays. A null previewComments list stays null.
                val newContents = hotFeedsResponse.contents.map { content ->
                    when (content) {
                        is BaseStyle -> {
                            content.copy(
                                previewComments = content.previewComments
                                    ?.filter { TorteFenApp.getInstance().blockedUsers?.containsKey(it.authorId) != true }
                            )
                        }
                        else -> content
                    }
                }

                // Contents are replaced, not appended, so a forced fetch resets paging to the new
                // contentsNextUrl.
                copy(
                    fetchRequest = Success(hotFeedsResponse),
                    bestBeautyGoodsOverviews = bestBeautyProductDeferred,
                    contents = newContents,
                    contentsNextUrl = hotFeedsResponse.contentsNextUrl)
            }
        } catch (e: Exception) {
            // This catch only sees failures from the hot feed request or building the state,
            // because goods errors were already turned into null.
            e.printStackTrace()
            setState { copy(fetchRequest = Fail(e)) }
        }
    }

    /**
     * Paging is skipped before any initial fetch has begun and while a next page is still loading,
     * so the same page is never requested twice at once.
     */
    fun observeStateForMoreContents() = withState { state ->
        if (state.initialFetchRequest is Uninitialized || state.fetchNextRequest is Loading) {
            return@withState
        }

        val nextContentsUrl = state.contentsNextUrl
        // A null or blank next URL marks the end of the feed.
        if (nextContentsUrl.isNullOrBlank()) return@withState

        execute(getBeautyContents(nextContentsUrl)) { response ->
            val nextFeedResponse = response()
            // response() only yields a value on Success. While loading or after a failure, only
            // fetchNextRequest changes and contents stay as they are.
            if (nextFeedResponse != null) {
                val newContents = nextFeedResponse.contents.map { content ->
                    if (content is BaseStyle) {
                        content.copy(
                            previewComments = content.previewComments?.filter { comment ->
                                TorteFenApp.getInstance().blockedUsers?.containsKey(comment.authorId) != true
                            }
                        )
                    } else {
                        content
                    }
                }
                // The new page is appended. The next cursor comes from nextUrl here, while the hot
                // feed responses use contentsNextUrl.
                copy(
                    fetchNextRequest = response,
                    contents = contents + newContents,
                    contentsNextUrl = nextFeedResponse.nextUrl
                )
            } else {
                copy(fetchNextRequest = response)
            }
        }
    }

    private suspend fun fetchBestBeautyGoodsOverviews(): BestBeautyGoodsOverviews {
        return shopGatewayRepository.getBestBeautyGoods()
    }

    fun initialFetch(force: Boolean = false) = viewModelScope.launch {
        if (!force && !awaitState().initialFetchRequest.shouldLoad) return@launch

        // The banner and goods requests run at the same time. A banner failure quietly becomes an
        // empty Banners object.
        val topBannerDeferred = async {
            try {
                communityRepository.getMainBanners()
            } catch (e: Exception) {
                Banners()
            }
        }

        val bestBeautyProductsDeferred = async {
            try {
                fetchBestBeautyGoodsOverviews()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        try {
            val topBannerResponse = topBannerDeferred.await()
            val bestBeautyProductDeferred = bestBeautyProductsDeferred.await()

            val hotStyleExperimentId = firebaseRemoteConfigManager.beautyHotFeedType
            val requestHotFeedUrl = "feeds/beauty/hot?exp=${hotStyleExperimentId}"
            val hotFeedsResponse = getBeautyFeeds.fetchFeeds(requestHotFeedUrl)
                .await()

            // initialFetchRequest stores this load time in Success rather than the response
            // itself.
            val timeStamp = System.currentTimeMillis()

            setState {
                // If the response has null banners, the state gets an empty list.
                val topBanners = topBannerResponse.banners.orEmpty()

                val newContents = hotFeedsResponse.contents.map { content ->
                    when (content) {
                        is BaseStyle -> {
                            content.copy(
                                previewComments = content.previewComments
                                    ?.filter { TorteFenApp.getInstance().blockedUsers?.containsKey(it.authorId) != true }
                            )
                        }
                        else -> content
                    }
                }

                copy(
                    initialFetchRequest = Success(timeStamp),
                    bestBeautyGoodsOverviews = bestBeautyProductDeferred,
                    contents = newContents,
                    contentsNextUrl = hotFeedsResponse.contentsNextUrl,
                    topBanners = topBanners
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only hot feed failures reach this catch, because banner and goods errors were
            // absorbed above.
            setState { copy(initialFetchRequest = Fail(e)) }
        }
    }

    fun deleteStyle(styleId: String) {
        // The style leaves contents only after the delete succeeds. Loading and Fail results
        // return the state unchanged.
        execute(deleteStyleUseCase.deleteStyle(styleId)) { request ->
            if (request is Success) {
                copy(
                    contents = contents.filterNot { content ->
                        content is BaseStyle && content.id == styleId
                    }
                )
            } else {
                this
            }
        }
    }

    fun setSelectedIndex(index: Int) {
        // The index is stored as given, with no range check against topBanners.
        setState { copy(currentTopBannerPosition = index) }
    }

    /**
     * Updates the description of the matching style in the state
     */
    fun updateStyleDescription(style: BaseStyle) {
        setState {
            // Every BaseStyle with the same id takes only the new description; all its other
            // fields are kept. Items that don't match are left untouched.
            val updatedContents = contents.map { content ->
                if (content is BaseStyle && content.id == style.id) {
                    content.copy(description = style.description)
                } else {
                    content
                }
            }
            copy(contents = updatedContents)
        }
    }

    /**
     * The companion acts as the Mavericks factory that builds this view model for its state class.
     */
    companion object : MvRxViewModelFactory<BeautyFeedViewModel, BeautyFeedState>(BeautyFeedViewModel::class)
}
