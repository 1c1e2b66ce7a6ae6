/*
 * Accepts only view data whose state marks a finished first-page load, either loaded or failed, so
 * subscribers can react once the initial page settles.
 */
package com.tortefen.android.feature.profile.mypage

import com.tortefen.android.feature.shop.brand.list.BrandListViewModel
import io.reactivex.functions.Predicate

internal object InitStatePredicate : Predicate<BrandListViewModel.BrandListViewData> {
    override fun test(t: BrandListViewModel.BrandListViewData): Boolean {
        return t.state == BrandListViewModel.BrandListState.BRAND_INIT_LOADED ||
            t.state == BrandListViewModel.BrandListState.BRAND_INIT_ERROR
    }
}
