/*
 * Reducer that builds the goods category list from the fetched categories.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.tortefen.common.IdUtils
import com.tortefen.network.model.shop.goodsbundle.Category

/**
 * 카테고리 설정
 */
class SetCategoriesReducer(
    private val categories: List<Category>?
) : (BrandDetailState) -> BrandDetailState {

    override fun invoke(state: BrandDetailState): BrandDetailState {
        // CategoryFactory.create() is always placed first. For example, two fetched categories
        // give three entries, and an empty list gives just that one entry. A null list keeps the
        // current categories.
        val goodsCategories = categories?.let { list ->
            mutableListOf(BrandDetailState.CategoryFactory.create()).also {
                // A missing name is replaced with IdUtils.empty().
                it.addAll(list.map { category ->
                    BrandDetailState.GoodsCategory(category.id, category.name ?: IdUtils.empty())
                })
            }.toList()
        } ?: state.goodsCategories

        return state.copy(
                goodsCategories = goodsCategories
        )
    }

}
