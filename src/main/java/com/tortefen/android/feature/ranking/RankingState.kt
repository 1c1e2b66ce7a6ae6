/*
 * Holds the MvRx state of the ranking screen. It keeps the categories from the first fetch, the
 * chosen primary and secondary tabs, and the period and sort filters. It also keeps the loaded
 * goods list and brand rankings, with an Async status for each request that fills them.
 */
package com.tortefen.android.feature.ranking

import android.os.Parcelable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.ranking.BrandRanking
import com.tortefen.network.model.shop.PeriodicalType
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import com.tortefen.network.model.shop.goodsbundle.Categories
import com.tortefen.network.model.shop.ranking.RankingSortType
import kotlinx.android.parcel.Parcelize

data class RankingState(
    val initialTab: Tab? = null,
    val initialFetchRequest: Async<Categories> = Uninitialized,
    val categories: Categories? = null,
    val selectedPrimaryTab: Tab = Tab.Category(),
    val selectedSecondaryTab: Tab.Category? = null,
    val periodicalType: PeriodicalType = PeriodicalType.DAILY,
    val sortType: RankingSortType = RankingSortType.SCORE_DESC,
    val goodsList: PagingGoodsOverviews? = null,
    val brandRankings: List<BrandRanking>? = null,
    val getGoodsListRequest: Async<PagingGoodsOverviews> = Uninitialized,
    val getNextGoodsListRequest: Async<PagingGoodsOverviews> = Uninitialized,
    val getBrandRankingsRequest: Async<List<BrandRanking>> = Uninitialized
) : MvRxState {

    /**
     * Builds the starting state from the screen arguments; only initialTab is taken from them, and
     * every other field keeps its default.
     */
    constructor(args: RankingArgs) : this(initialTab = args.selectTab)

    sealed class Tab : Parcelable {
        // A Category with a null id is the default selectedPrimaryTab.
        @Parcelize
        data class Category(val id: Int? = null) : Tab()

        @Parcelize
        object Brand : Tab()
    }
}
