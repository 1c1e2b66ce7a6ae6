/*
 * Vertical list of category rows for the search category screen. renderCategories first adds a
 * synthetic all-categories row with the total count, initially selected. It then adds one row for
 * each category that has an id and a count other than "0". The count map is kept in a field so
 * every row receives it, and resetSelection reselects the first child.
 */
package com.tortefen.android.feature.search.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.tortefen.network.model.shop.category.Category

import java.util.ArrayList

class SearchMajorCategoryContainer : LinearLayout {
    private var categoryCountMap: Map<String, String>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defaultStyle: Int) : super(context, attributeSet, defaultStyle)

    init {
        orientation = LinearLayout.VERTICAL
    }

    fun renderCategories(
            categoryList: List<Category>,
            categoryCountMap: Map<String, String>?,
            totalCount: String?,
            categoryIdList: ArrayList<String>?) {
        // Set before any row is built because createCategoryRow passes this field, not the
        // parameter.
        this.categoryCountMap = categoryCountMap
        val allCategory = Category("전체", "전체")
        // The total falls back to "0" when missing; this row is shown even then.
        addView(createCategoryRow(
                category = allCategory,
                countText = totalCount ?: "0",
                initialSelect = true,
                firstLevelCategoryFlag = true,
                categoryIdList = categoryIdList))
        categoryList.forEach {
            if (it.id != null) {
                // Example: the map {"A":"5"} gives "5" for id A and "0" for id B, so B is skipped.
                // With a null map, count is null, which is not "0", so the row is still added.
                var count = categoryCountMap?.let { countMap -> countMap[it.id!!] ?: "0" }
                if (count != "0") {
                    addView(createCategoryRow(
                            category = it,
                            countText = count,
                            initialSelect = false,
                            firstLevelCategoryFlag = false,
                            categoryIdList = categoryIdList))
                }
            }
        }
    }

    private fun createCategoryRow(
            category: Category,
            countText: String?,
            initialSelect: Boolean,
            firstLevelCategoryFlag: Boolean,
            categoryIdList: ArrayList<String>?): View {
        return SelectSearchMajorCategoryRowView(context,
                category = category,
                countText = countText,
                initialSelect = initialSelect,
                categoryCountMap = categoryCountMap,
                firstLevelCategoryFlag = firstLevelCategoryFlag,
                categoryIdList = categoryIdList).apply {
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun resetSelection() {
        // Does nothing when no rows have been rendered.
        if (childCount > 0) {
            (getChildAt(0) as? SelectSearchMajorCategoryRowView)?.select()
        }
    }
}
