/*
 * Stores the initial goods fetch result together with its goods value and resets the option
 * selection.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.mvrx.Async
import com.tortefen.network.model.goods.Goods

class OptionTitlesUpdate(
    private val async: Async<Goods>,
    private val option: Goods.Option?
) : (GoodsDetailState) -> GoodsDetailState {
    override fun invoke(state: GoodsDetailState): GoodsDetailState {
        val goods = async()
        // Goods without option titles get the given option preselected once
        val selectedOptions = if (goods?.optionInfo?.optionTitles.isNullOrEmpty() && option != null) {
            mapOf(option to 1)
        } else emptyMap()
        return state.copy(
            initialFetchRequest = async,
            goods = goods,
            selectedOptions = selectedOptions
        )
    }
}
