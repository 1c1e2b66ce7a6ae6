/*
 * Passes a loaded review page on to setStyleCommentPreviewAndReactions in the given scope.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.style.BaseStyle
import kotlinx.coroutines.CoroutineScope

internal suspend fun BrandDetailViewModel.loadReviews(scope: CoroutineScope, reviews: Async<PagingApiResponse<BaseStyle>>) {
    // Returns at once when reviews holds no data, such as Loading or Fail.
    val styleList = reviews() ?: return
    setStyleCommentPreviewAndReactions(scope, styleList)
}
