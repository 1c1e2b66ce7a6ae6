/*
 * Closes the category popup, folds the third-row expand icon back, and reselects the state's
 * current type using the stored tab position, with withState reading the view-model state once at
 * call time.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import com.airbnb.mvrx.withState
import com.google.android.material.tabs.TabLayout
import com.tortefen.network.model.shop.goodsbundle.GoodsBundle

/**
 * 카테고리 팝업을 닫고 현재 상태의 타입을 다시 선택하기 위한 함수
 */
private class CategoryRestoreAction(
    private val layout: TabLayout,
    private val fragment: GoodsBundleDetailFragment,
    private val position: Int,
    private val bundle: GoodsBundle,
    private val nextBundle: GoodsBundle?
) : () -> Unit {
    /** 타입 복구 */
    override fun invoke() {
        fragment.getCategoryPopup().dismiss()
        fragment.collapseIcon(fragment.binding.thirdCategoryExpandIcon)
        withState(fragment.viewModel) { s ->
            fragment.selectTypeOf(s.type, position)
        }
    }
}
