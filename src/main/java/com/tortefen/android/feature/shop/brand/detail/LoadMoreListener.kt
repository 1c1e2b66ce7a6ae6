/*
 * When the endless scroll listener asks for more items, this requests the next page for whichever
 * tab is selected in the view model's state.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.withState
import com.tortefen.android.widget.recyclerview.EndlessScrollListener

class LoadMoreListener internal constructor(internal val listenerFactory: ListenerFactory) : EndlessScrollListener() {
    override fun onLoadMore() {
        // withState reads the state at the moment of the call. Tabs other than GOODS and STYLES
        // load nothing.
        withState(listenerFactory.fragment.viewModel) { state ->
            when (state.selectedTab) {
                BrandDetailState.BrandDetailTab.GOODS -> {
                    listenerFactory.fragment.viewModel.getNextGoodsList()
                }
                BrandDetailState.BrandDetailTab.STYLES -> {
                    listenerFactory.fragment.viewModel.getNextStyleList()
                }
                else -> Unit
            }
        }
    }
}
