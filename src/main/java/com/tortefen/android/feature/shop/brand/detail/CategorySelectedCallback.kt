package com.tortefen.android.feature.shop.brand.detail

/**
 * A goods category picked in the category bar filters the goods list.
 */
internal class CategorySelectedCallback(val modelBuilder: ModelBuilder, val brandDetailState: BrandDetailState) : (BrandDetailState.GoodsCategory) -> Unit {
    override fun invoke(category: BrandDetailState.GoodsCategory) {
        modelBuilder.fragment.viewModel.setGoodsCategory(category)
    }
}
