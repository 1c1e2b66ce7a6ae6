/*
 * Returns the state's brand name, or null while the state holds no brand.
 */
package com.tortefen.android.feature.shop.brand.detail

internal object BrandNameSelector : (BrandDetailState) -> String? {
    override fun invoke(state: BrandDetailState): String? {
        return state.brand?.name
    }
}
