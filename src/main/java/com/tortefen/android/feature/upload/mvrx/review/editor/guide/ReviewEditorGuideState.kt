/*
 * Holds the selected guide tab and, for each tab, a map from image id to whether it has loaded.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.guide

import com.airbnb.mvrx.MvRxState

data class ReviewEditorGuideState(
    val tab: ReviewEditorGuideTabLayout.Tab = ReviewEditorGuideTabLayout.Tab.FASHION,
    val fashionImageIdToLoadedMap: Map<String, Boolean> = mapOf(),
    val beautyImageIdToLoadedMap: Map<String, Boolean> = mapOf()
) : MvRxState
