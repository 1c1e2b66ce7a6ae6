package com.tortefen.android.feature.style

import com.airbnb.mvrx.Loading
import com.tortefen.android.feature.style.factory.StyleUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory

class ItemTagViewModel(
        initialState: ItemTagState,
        private val getStyle: StyleUseCase
) : MvRxViewModel<ItemTagState>(initialState) {
    /**
     * Fetches unless a request is loading, so calls made while one loads do not start another,
     * and each later style gets its own tags.
     */
    fun fetchItemTags(styleId: String) {
        withState { state ->
            if (state.styleRequest is Loading) return@withState

            suspend {
                getStyle.fetchStyle(styleId)
            }.execute(reducer = StateReducer)
        }
    }

    companion object : MvRxViewModelFactory<ItemTagViewModel, ItemTagState>(ItemTagViewModel::class)
}
