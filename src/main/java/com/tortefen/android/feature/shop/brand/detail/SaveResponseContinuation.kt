/*
 * Passes a successful style page response to the view model to store comment previews and
 * reactions.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.style.BaseStyle
import kotlinx.coroutines.CoroutineScope

/**
 * 미리보기 댓글, 반응 저장
 */
internal class SaveResponseContinuation (
    private val viewModel: BrandDetailViewModel,
    private val result: Async<PagingApiResponse<BaseStyle>>,
    private val scope: CoroutineScope
) {

    /**
     * A non-success result returns without doing anything.
     */
    suspend fun run() {
        // 미리보기 댓글, 반응 기록
        val response = result() ?: return
        viewModel.setStyleCommentPreviewAndReactions(scope, response)

    }
}
