/*
 * Loads goods tags for styles on demand and passes style click rewards to a removal use case.
 * addStyleList first claims new ids in state with empty lists. It then fetches those ids in one
 * comma-joined request and fills in the results. If the request throws, it removes the claimed ids
 * again so a later call can retry them.
 */
package com.tortefen.android.feature.feed.goodstags

import com.tortefen.android.feature.style.factory.StyleRemovalUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.FeedsRepository
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.style.BaseStyle
import kotlinx.coroutines.launch

class GoodsTagsViewModel(
    initialState: GoodsTagsState,
    private val feedsRepository: FeedsRepository,
    private val rewardClickingReviewGoodsTag: StyleRemovalUseCase
) : MvRxViewModel<GoodsTagsState>(initialState) {

    fun rewardStyleClick(styleId: String) {
        // The reducer returns the current state, so running the removal leaves the state
        // unchanged.
        rewardClickingReviewGoodsTag.remove(styleId).execute { this }
    }

    fun addStyleList(styles: List<BaseStyle>) = viewModelScope.launch {
        val state = awaitState()
        // Ids already in the map, even with an empty list, are skipped, so each id is requested at
        // most once unless its request fails.
        val distinctStyleList = styles.filter {
            !state.goodsTags.keys.contains(it.id)
        }
        if (distinctStyleList.isEmpty()) return@launch
        // The placeholders are set before the request, so a second call made while it is still
        // loading skips these ids.
        setState { copy(goodsTags = this.goodsTags + distinctStyleList.map { it.id to emptyList<Old_Goods>() }) }
        val styleIds = distinctStyleList.joinToString(",") { it.id }
        val goodsMap: Map<String, List<Old_Goods>> = try {
            feedsRepository.getOldGoodsMap(styleIds)
        } catch (e: Exception) {
            setState { copy(goodsTags = this.goodsTags - distinctStyleList.map { it.id }) }
            return@launch
        }
        // Only ids present in the response are replaced; every other id keeps its current list,
        // which stays empty if the response left it out.
        setState { copy(goodsTags = this.goodsTags.mapValues { record -> goodsMap[record.key] ?: record.value }) }
    }

    companion object : MvRxViewModelFactory<GoodsTagsViewModel, GoodsTagsState>(GoodsTagsViewModel::class)
}
