package com.tortefen.android.feature.shop.brand.detail

/**
 * Keeps whether the goods category bar is unfolded.
 */
internal class OpenStateCallback(val modelBuilder: ModelBuilder, val brandDetailState: BrandDetailState) : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        modelBuilder.fragment.viewModel.setFilterEnabled(isOpen)
    }
}
