/*
 * Converts a fetched follow-up page into a LoadMoreComplete action; no total is carried, so the
 * reducer keeps the earlier count.
 */
package com.tortefen.android.feature.profile.wishlist

import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import io.reactivex.functions.Function

internal object LoadMoreCompleteMapper : Function<PagingGoodsOverviews, WishListKore.Action.LoadMoreComplete> {
    override fun apply(it: PagingGoodsOverviews) = WishListKore.Action.LoadMoreComplete(
        data = it.data,
        nextUrl = it.paging?.next
    )
}
