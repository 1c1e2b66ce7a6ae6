/*
 * Appends a newly loaded page of Q&A entries to those already held, taking the new page's paging
 * info.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.mvrx.Async
import com.tortefen.network.model.goods.Qna

object QnaAppendUpdate : (GoodsDetailState, Async<Qna>) -> GoodsDetailState {
    override fun invoke(state: GoodsDetailState, qnaAsync: Async<Qna>): GoodsDetailState {
        val qna = qnaAsync()
        return if (qna != null) {
            val previousQna = state.qna
            state.copy(
                qnaRequest = qnaAsync,
                qna = previousQna?.copy(data = previousQna.data + qna.data, paging = qna.paging)
            )
        } else {
            state.copy(qnaRequest = qnaAsync)
        }
    }
}
