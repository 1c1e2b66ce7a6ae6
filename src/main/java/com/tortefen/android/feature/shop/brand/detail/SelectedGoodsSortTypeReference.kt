package com.tortefen.android.feature.shop.brand.detail

/**
 * Property reference to the selected goods sort type of a brand detail state.
 */
private object SelectedGoodsSortTypeReference {
    /**
     * Unbound property reference; invoke with a BrandDetailState to read its sort type.
     */
    val selectedGoodsSortTypeRef = BrandDetailState::selectedGoodsSortType
}
