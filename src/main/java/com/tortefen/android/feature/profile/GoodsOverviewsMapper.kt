/*
 * Turns a paged goods overview response into the liked-products initialization action. The action
 * takes data before total, the reverse of the argument order CollectionsMapper uses.
 */
package com.tortefen.android.feature.profile

import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import io.reactivex.functions.Function

object GoodsOverviewsMapper : Function<PagingGoodsOverviews, UserActivityKore.Action.InitializeLikeProductsComplete> {
    override fun apply(it: PagingGoodsOverviews): UserActivityKore.Action.InitializeLikeProductsComplete =
        UserActivityKore.Action.InitializeLikeProductsComplete(it.data, it.total)
}
