/*
 * Converts a fetched first page into a LoadComplete action for the wish list reducer; a missing
 * paging block gives a null next URL.
 */
package com.tortefen.android.feature.profile.wishlist

import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import io.reactivex.functions.Function

internal object LoadCompleteMapper : Function<PagingGoodsOverviews, WishListKore.Action.LoadComplete> {
    override fun apply(it: PagingGoodsOverviews) = WishListKore.Action.LoadComplete(
        data = it.data,
        nextUrl = it.paging?.next,
        total = it.total
    )
}
