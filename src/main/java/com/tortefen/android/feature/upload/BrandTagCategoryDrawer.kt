/*
 * Shows a bottom-sheet list with one row per BrandCategory value and reports the tapped category
 * through onCategorySelected. onViewCreated builds the Epoxy list inside the base drawer's content
 * container, and onStart sets the collapsed height when the sheet behavior is available.
 */
package com.tortefen.android.feature.upload

import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView
import com.tortefen.android.R
import com.tortefen.android.ui.component.BaseDrawer
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setTextRes
import com.tortefen.network.model.upload.BrandCategory

/**
 * 카테고리 선택 드로어
 * (가능한) 카테고리 종류는 BrandCategory 값을 참고하세요
 */
class BrandTagCategoryDrawer : BaseDrawer() {

    /**
     * Read at click time, so it can be assigned after the drawer is shown; while it is null, taps
     * on a row do nothing.
     */
    var onCategorySelected: ((BrandCategory) -> Unit)? = null
    private val categories = BrandCategory.values()

    private lateinit var categoryList: EpoxyRecyclerView

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior?.peekHeight =
            ScreenUtils.getScreenHeightCached(context) / 2 // 드로어 보였을 때 높이를 전체의 절반으로 지정
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        categoryList = EpoxyRecyclerView(view.context)
        contentContainer.addView(categoryList)

        title.setTextRes(R.string.brand_tag_select_item_category)

        progressBar.setGone()

        categoryList.withModels {
            categories.forEachIndexed { index, category ->
                brandTagCategoryDrawerItemView {
                    // The array position is the model id, so ids stay stable only as long as the
                    // order of BrandCategory values does not change.
                    id(index)
                    categoryLabel(category.label)
                    clickListener(View.OnClickListener {
                        onCategorySelected?.invoke(category)
                    })
                }
            }
        }
    }

    companion object {
        fun newInstance() = BrandTagCategoryDrawer()
    }
}
