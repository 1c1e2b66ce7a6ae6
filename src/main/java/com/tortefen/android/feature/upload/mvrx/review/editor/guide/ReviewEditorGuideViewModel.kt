/*
 * Holds the guide screen state. At creation it reads comma-separated image id lists for both tabs
 * from remote config and marks every id as not loaded. Image views report finished loads through
 * the mark methods, and each tab switch resets both maps.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.guide

import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import kotlinx.coroutines.launch

class ReviewEditorGuideViewModel(
    initialState: ReviewEditorGuideState,
    private val firebaseRemoteConfigManager: RemoteConfigManager
) : MvRxViewModel<ReviewEditorGuideState>(initialState) {
    companion object : MvRxViewModelFactory<ReviewEditorGuideViewModel, ReviewEditorGuideState>(ReviewEditorGuideViewModel::class)

    init {
        viewModelScope.launch {
            val fashionImageIds = firebaseRemoteConfigManager.reviewCreateTipFashionImageIds.split(",")
            val beautyImageIds = firebaseRemoteConfigManager.reviewCreateTipBeautyImageIds.split(",")

            setState {
                copy(
                    fashionImageIdToLoadedMap = linkedMapOf(*fashionImageIds.map { it to false }.toTypedArray()),
                    beautyImageIdToLoadedMap = linkedMapOf(*beautyImageIds.map { it to false }.toTypedArray())
                )
            }
        }
    }

    fun markFashionImageLoaded(imageId: String) {
        setState {
            // Copies into a new map instead of mutating, so the new state holds a fresh map. An id
            // not already present is added as loaded.
            val newMap = LinkedHashMap(fashionImageIdToLoadedMap)
            newMap[imageId] = true
            copy(fashionImageIdToLoadedMap = newMap)
        }
    }

    fun markBeautyImageLoaded(imageId: String) {
        setState {
            val newMap = LinkedHashMap(beautyImageIdToLoadedMap)
            newMap[imageId] = true
            copy(beautyImageIdToLoadedMap = newMap)
        }
    }

    fun selectTab(tab: ReviewEditorGuideTabLayout.Tab) {
        setState {
            // Every loaded flag goes back to false on each call, even when the tab is already
            // selected.
            copy(
                tab = tab,
                fashionImageIdToLoadedMap = LinkedHashMap(fashionImageIdToLoadedMap).mapValues { false },
                beautyImageIdToLoadedMap = LinkedHashMap(beautyImageIdToLoadedMap).mapValues { false }
            )
        }
    }
}
