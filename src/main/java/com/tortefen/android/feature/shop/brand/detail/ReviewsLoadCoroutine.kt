package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.tortefen.network.model.PagingApiResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun BrandDetailViewModel.loadReviews(scope: CoroutineScope, reviews: Async<PagingApiResponse>) {
    // Returns without work when reviews holds no value.
    val styleList = reviews() ?: return
    setStyleCommentPreviewAndReactions(scope, styleList)
}
