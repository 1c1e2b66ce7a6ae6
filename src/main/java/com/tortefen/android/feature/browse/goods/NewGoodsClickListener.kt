/*
 * Handles a tap on a single new-goods item. It opens that item's goods detail screen under the
 * fragment's screen name, then posts the new-arrival click event keyed by the goods id.
 */
package com.tortefen.android.feature.browse.goods

import android.view.View
import com.airbnb.epoxy.ModelCollector
import com.tortefen.android.analytics2.ClickStoreHomeNewArrival
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.newgoods.NewGoodsOverview
import com.tortefen.network.model.shop.newgoods.NewGoodsOverviews

internal class NewGoodsClickListener(
    private val content: GoodsOverviewContent,
    private val overview: NewGoodsOverview,
    private val model: ModelCollector,
    private val fragment: BrowseGoodsFragment,
    private val overviews: NewGoodsOverviews,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // requireContext() throws IllegalStateException if the fragment is detached when the click
        // arrives; unlike DailyDealClickListener, this launch passes no source tag.
        GoodsDetailActivity.launch(fragment.requireContext(), content.id, fragment.screen.screenName)
        fragment.eventTracker.post(ClickStoreHomeNewArrival(goodsId = content.id))
    }
}
