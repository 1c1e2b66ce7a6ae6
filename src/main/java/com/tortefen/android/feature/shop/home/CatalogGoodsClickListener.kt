/*
 * Handles a tap on a goods entry in the store home. It starts the goods detail screen for that
 * item's id, with the store-home screen name as the referer, and then logs a detail-click event
 * for the same id through the fragment's event tracker.
 */
package com.tortefen.android.feature.shop.home

import android.view.View
import com.tortefen.android.analytics.AnalyticsScreen
import com.tortefen.android.events.GoodsDetailClicked
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.common.model.GoodsItem

class CatalogGoodsClickListener(
    private val goods: GoodsItem,
    private val goodsList: List<*>,
    private val fragment: StoreHomeFragment,
    private val catalogGoods: List<*>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        GoodsDetailActivity.start(
            fragment.requireContext(),
            goodsId = goods.id,
            referer = AnalyticsScreen.STORE_HOME.screenName
        )

        fragment.eventTracker.log(GoodsDetailClicked(goods.id))
    }
}
