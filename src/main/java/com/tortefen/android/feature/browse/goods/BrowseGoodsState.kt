/*
 * Holds the immutable MvRx state of the browse goods screen: the initial fetch request, a
 * timestamp, and the loaded sections, which are each null by default. It also holds the selected
 * new-goods category and the selected catalogs hashtag.
 */
package com.tortefen.android.feature.browse.goods

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.feature.shop.storehome.StoreHomeCatalogsDisplay
import com.tortefen.common.IdUtils
import com.tortefen.network.model.browse.BrowseHomeShortcuts
import com.tortefen.network.model.personalize.PopularGoods
import com.tortefen.network.model.shop.DailyDeals
import com.tortefen.network.model.shop.bestordered.BestOrderedGoodsOverviews
import com.tortefen.network.model.shop.newgoods.NewGoodsOverviews

data class BrowseGoodsState(
    val initialFetchRequest: Async<Long> = Uninitialized,
    val currentTimeMillis: Long = System.currentTimeMillis(),
    val browseHomeShortcuts: BrowseHomeShortcuts? = null,
    val bestOrderedGoodsOverviews: BestOrderedGoodsOverviews? = null,
    val recentGoodsInCartItem: PopularGoods? = null,
    val dailyDeals: DailyDeals? = null,
    val selectedNewGoodsCategoryId: Int = 281,
    val newGoodsOverviews: NewGoodsOverviews? = null,
    val selectedCatalogsHashtag: String = IdUtils.empty(),
    val catalogs: StoreHomeCatalogsDisplay? = null,
) : MvRxState
