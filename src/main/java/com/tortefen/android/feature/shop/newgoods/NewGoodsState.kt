/*
 * Holds the new-goods screen's Mavericks state: the cart count, the category list and selected
 * category, the free-delivery flag, and the request status and paged results for the first goods
 * fetch and the ones that follow.
 */
package com.tortefen.android.feature.shop.newgoods

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import com.tortefen.network.model.shop.goodsbundle.Categories
import com.tortefen.network.model.shop.goodsbundle.Category

data class NewGoodsState(
    val cartCount: Int = 0,
    val initialCategoryId: Int = allCategory.id,
    val initialFetchRequest: Async<Categories> = Uninitialized,
    val categories: List<Category>? = null,
    val selectedCategory: Category = allCategory,
    val isFreeDelivery: Boolean = false,
    val goodsFetchRequest: Async<PagingGoodsOverviews> = Uninitialized,
    val goodsList: PagingGoodsOverviews? = null,
    val goodsNextFetchRequest: Async<PagingGoodsOverviews> = Uninitialized
) : MavericksState {
    /**
     * Builds the initial state from the screen arguments; a null category id falls back to
     * allCategory's id, so initialCategoryId is never null.
     */
    constructor(args: NewGoodsArgs) : this(
        initialCategoryId = args.categoryId ?: allCategory.id
    )

    companion object {

        val allCategory: Category = Category(281, "전체")
    }
}
