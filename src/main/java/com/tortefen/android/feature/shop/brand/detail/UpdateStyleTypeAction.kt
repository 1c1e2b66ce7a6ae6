/*
 * Returns the state with selectedStyleType replaced by the style type given at construction.
 */
package com.tortefen.android.feature.shop.brand.detail

internal class UpdateStyleTypeAction(
        private val styleType: BrandDetailState.StyleType) : (BrandDetailState) -> BrandDetailState {

    override fun invoke(state: BrandDetailState) =
            state.copy(selectedStyleType = styleType)
}
