/*
 * Replaces the held Q&A with the loaded one. When the Async carries no value, only qnaRequest
 * changes and the previous Q&A stays.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.mvrx.Async
import com.tortefen.network.model.goods.Qna

object QnaReplaceUpdate : (GoodsDetailState, Async<Qna>) -> GoodsDetailState {

    override fun invoke(state: GoodsDetailState, qnaAsync: Async<Qna>): GoodsDetailState {
        val qna = qnaAsync()
        return if (qna != null) {
            state.copy(
                qnaRequest = qnaAsync,
                qna = qna
            )
        } else {
            state.copy(qnaRequest = qnaAsync)
        }
    }
}
