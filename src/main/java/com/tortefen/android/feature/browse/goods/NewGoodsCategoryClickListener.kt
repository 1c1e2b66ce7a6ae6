/*
 * Handles a tap on a new-goods category: selects its category id in the view model, then logs the
 * tap.
 */
package com.tortefen.android.feature.browse.goods

import android.view.View
import com.tortefen.android.analytics2.ClickStoreHomeNewArrival
import com.tortefen.network.model.shop.newgoods.NewGoodsOverview
import com.tortefen.network.model.shop.newgoods.NewGoodsOverviews

internal class NewGoodsCategoryClickListener(
    private val overview: NewGoodsOverview,
    private val fragment: BrowseGoodsFragment,
    private val overviews: NewGoodsOverviews,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.selectCategory(overview.categoryId)
        // This event carries only categoryId, whereas NewGoodsClickListener sends the same event
        // type with goodsId.
        fragment.eventTracker.post(ClickStoreHomeNewArrival(categoryId = overview.categoryId))
    }
}
