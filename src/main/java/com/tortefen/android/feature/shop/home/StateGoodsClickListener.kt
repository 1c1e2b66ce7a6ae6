package com.tortefen.android.feature.shop.home

import android.view.View
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.AnalyticsScreen
import com.tortefen.android.events.GoodsDetailClicked
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.common.model.GoodsItem

class StateGoodsClickListener(
    private val goods: GoodsItem,
    private val fragment: StoreHomeFragment,
    private val goodsList: List<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The view model state is read when the click happens, not when the listener is built. If
        // the state has no goods item matching the tapped one, the click does nothing.
        withState(fragment.storeHomeViewModel) { state ->
            state.goodsItems?.firstOrNull { it.id == goods.id }?.let { goodsModel ->
                GoodsDetailActivity.start(fragment.requireContext(),
                    goodsId = goodsModel.id,
                    referer = AnalyticsScreen.STORE_HOME.screenName
                )

                // The click is logged only after the detail screen has been started for that same
                // tapped item.
                fragment.eventTracker.log(GoodsDetailClicked(goodsModel.id))
            }
        }
    }
}
