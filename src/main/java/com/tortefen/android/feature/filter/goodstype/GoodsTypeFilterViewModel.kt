/*
 * Drives the goods type filter screen: it loads the available goods types, tracks which one is
 * chosen, and builds the brand list for that choice, reusing the argument brands when the choice
 * is unchanged.
 */
package com.tortefen.android.feature.filter.goodstype

import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.network.model.search.GoodsType

class GoodsTypeFilterViewModel(
    initialState: GoodsTypeFilterState,
    private val getGoodsTypes: GoodsTypeFetcher,
    private val filterBrandsByGoodsType: GoodsTypeBrandFilter
) : MvRxViewModel<GoodsTypeFilterState>(initialState) {

    fun loadGoodsTypes() = withState { state ->
        if (!state.fetchGoodsTypes.shouldLoad) return@withState
        execute(getGoodsTypes.fetchGoodsTypes(state.arguments.categoryIds, state.arguments.themeIds)) {
            copy(fetchGoodsTypes = it)
        }
    }

    /**
     * Acts only while the brand result is Uninitialized, so a loading, loaded or failed result is
     * not replaced.
     */
    fun loadFilterBrands() = withState { state ->
        if (state.filterBrands !is Uninitialized) return@withState
        // The selected brands already match the initial goods type, so no filtering is needed
        if (state.goodsType == state.arguments.goodsType) {
            setState { copy(filterBrands = Success(state.arguments.selectedBrands)) }
            return@withState
        }
        // Falls back to the selected brands when filtering fails
        val single = filterBrandsByGoodsType.filterBrands(state.arguments.selectedBrands, state.goodsType)
            .onErrorReturnItem(state.arguments.selectedBrands)
        execute(single) { copy(filterBrands = it) }
    }

    fun resetGoodsType() {
        // Resets to ALL rather than to the arguments' goods type.
        setState { copy(goodsType = GoodsType.ALL) }
    }

    fun selectGoodsType(goodsType: GoodsType) {
        setState { copy(goodsType = goodsType) }
    }

    companion object : MvRxViewModelFactory<GoodsTypeFilterViewModel, GoodsTypeFilterState>(GoodsTypeFilterViewModel::class)
}
