/*
 * Handles a click on a Q&A row by asking the detail fragment's view model to toggle the entry
 * whose id the bound data carries.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.view.View
import com.tortefen.network.model.goods.Qna

/**
 * [Qna] view 클릭 리스너
 */
internal class QnaClickListener(
    private val data: Qna.Data,
    private val builder: GoodsDetailEpoxyBuilder,
    private val model: com.airbnb.epoxy.EpoxyController,
    private val state: GoodsDetailState
) : View.OnClickListener {
    override fun onClick(view: View) {
        builder.fragment.viewModel.toggleQna(data.id)
    }
}
