package com.tortefen.android.feature.style

import com.tortefen.android.feature.style.factory.StyleUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory

class ItemTagViewModel(
        initialState: ItemTagState,
        private val getStyle: StyleUseCase
) : MvRxViewModel<ItemTagState>(initialState) {
    /**
     * Fetches only when styleRequest reports shouldLoad, so calls made while a request is loading
     * do not start another one.
     */
    fun fetchItemTags(styleId: String) {
        withState { state ->
            if (!state.styleRequest.shouldLoad) return@withState

            suspend {
                getStyle.fetchStyle(styleId)
            }.execute(reducer = StateReducer)
        }
    }

    companion object : MvRxViewModelFactory<ItemTagViewModel, ItemTagState>(ItemTagViewModel::class)
}
