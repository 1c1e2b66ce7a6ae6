/*
 * A filter bar that inflates three buttons (minor category, sub-minor category, sort), opens
 * drawer fragments to pick values, and reacts to events from a CategoryFilterStore. bindStore must
 * run before any click or store event, because the click handlers and dispatchFilterChange read
 * the lateinit kore. Each handled store event updates button ids, labels and enabled state, then
 * dispatches a FetchCategoryFilterAction built from the most specific chosen category id and the
 * current sort type. Drawers get the same store, so their selections come back through the
 * subscription.
 */
package com.tortefen.android.feature.shop.category

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.network.model.shop.category.CategoryFilters
import kotlinx.android.synthetic.main.item_category_filter.*
import org.jetbrains.anko.dip

class CategoryFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Accessing this before bindStore throws UninitializedPropertyAccessException.
     */
    lateinit var kore: CategoryFilterStore
    private val minorCategoriesButton: CategoryFilterButton
    private val subMinorCategoriesButton: CategoryFilterButton
    private val sortButton: CategorySortButton

    init {
        // Attaches the layout into this view, so the synthetic ids below resolve only after this
        // call.
        inflate(context, R.layout.item_category_filter, this)

        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dip(48)
        )

        minorCategoriesButton = cfb_minor_categories_button
        subMinorCategoriesButton = cfb_sub_minor_categories_button
        sortButton = cfb_sort_button

        minorCategoriesButton.run {
            this.bindCategory(name = "전체")
            // The click does nothing unless the store's current view data carries a
            // CategoryFilters payload.
            setOnClickListener {
                (kore.currentViewData()?.payloads?.firstOrNull { it is CategoryFilters } as? CategoryFilters)?.let {
                    // Level 0 lists the minor categories
                    showCategoryDrawer(
                        categoryLevel = 0,
                        selectedCategoryId = minorCategoriesButton.categoryId
                    )
                }
            }
        }

        subMinorCategoriesButton.run {
            this.bindCategory(name = "소분류")
            // Opens the level-1 drawer only when the minor button's id matches a category in the
            // payload; an id with no match leaves the click without effect.
            setOnClickListener {
                (kore.currentViewData()?.payloads?.firstOrNull { it is CategoryFilters } as? CategoryFilters)?.let { payload ->
                    if (payload.categories?.firstOrNull { it.id == minorCategoriesButton.categoryId } != null) {
                        // Level 1 lists the sub-minor categories of the selected minor category
                        showCategoryDrawer(
                            categoryLevel = 1,
                            filterParentCategoryId = minorCategoriesButton.categoryId,
                            selectedCategoryId = subMinorCategoriesButton.categoryId
                        )
                    }
                }
            }
        }

        sortButton.run {
            // Initial sort used by every dispatch until a SORT_TYPE_CHANGED event replaces it.
            this.sortType = "score-desc"
            setOnClickListener(SortClickListener(this, this@CategoryFilterView, context))
        }
    }

    /**
     * Every handled event ends in dispatchFilterChange, so each fetch sees the ids and sort type
     * just written to the buttons.
     */
    fun bindStore(kore: CategoryFilterStore) {
        this.kore = kore
        this.kore.subscribe { viewData: CategoryFilterStore.CategoryFilterViewData ->
            when (viewData.eventType) {
                // A new minor category clears and enables the sub-minor button, so
                // getFilterCategoryId falls back to the minor id.
                CategoryFilterStore.CategoryFilterEventType.CATEGORY_MINOR_FILTER_IS_CHANGED -> {
                    minorCategoriesButton.bindCategory(viewData.categoryId, viewData.categoryName)
                    subMinorCategoriesButton.run {
                        isEnabled = true
                        bindCategory(null, "전체")
                    }
                    dispatchFilterChange()
                }
                CategoryFilterStore.CategoryFilterEventType.CATEGORY_SUB_MINOR_FILTER_IS_CHANGED -> {
                    subMinorCategoriesButton.bindCategory(viewData.categoryId, viewData.categoryName)
                    dispatchFilterChange()
                }
                // Both ids become null and the sub-minor button is disabled, so the filter id
                // falls back to kore.selectedCategoryId().
                CategoryFilterStore.CategoryFilterEventType.CATEGORY_MINOR_ALL_FILTER_SELECTED -> {
                    minorCategoriesButton.bindCategory(null, "전체")
                    subMinorCategoriesButton.run {
                        isEnabled = false
                        bindCategory(null, "소분류")
                    }
                    dispatchFilterChange()
                }
                CategoryFilterStore.CategoryFilterEventType.CATEGORY_SUB_MINOR_ALL_FILTER_SELECTED -> {
                    subMinorCategoriesButton.bindCategory(null, "전체")
                    dispatchFilterChange()
                }
                CategoryFilterStore.CategoryFilterEventType.SORT_TYPE_CHANGED -> {
                    sortButton.sortType = viewData.sortType
                    dispatchFilterChange()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Picks the most specific id: sub-minor, then minor, then the store's selection; blank counts
     * as missing. Example: minor "12" with sub-minor "" gives "12".
     */
    private fun getFilterCategoryId(): String? = when {
        subMinorCategoriesButton.categoryId.isNullOrBlank() -> {
            if (minorCategoriesButton.categoryId.isNullOrBlank()) {
                kore.selectedCategoryId()
            } else minorCategoriesButton.categoryId
        }
        else -> subMinorCategoriesButton.categoryId
    }

    private fun dispatchFilterChange() = kore.dispatch(
        CategoryFilterStore.CategoryFilterAction.FetchCategoryFilterAction(
            categoryId = getFilterCategoryId(),
            sortType = sortButton.sortType
        )
    )

    /**
     * The store is bound before showing so picks dispatch to it; the view's context must be an
     * AppCompatActivity or the cast throws ClassCastException.
     */
    private fun showCategoryDrawer(categoryLevel: Int, filterParentCategoryId: String? = null, selectedCategoryId: String? = null) {
        CategoryDrawerFragment.newInstance(
            categoryLevel = categoryLevel,
            filterParentCategoryId = filterParentCategoryId,
            selectedCategoryId = selectedCategoryId
        ).apply {
            bindKore(kore)
            show(((this@CategoryFilterView.context) as AppCompatActivity).supportFragmentManager, "CategoryDrawer")
        }
    }

    /**
     * Opens the sort drawer with the button's current sort type as the initial choice.
     */
    private class SortClickListener(
        private val sortButton: CategorySortButton,
        private val filterView: CategoryFilterView,
        private val context: Context
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Reads the lateinit store on each click, so a click before bindStore throws.
            filterView.kore.let { kore ->
                SortDrawerFragment
                    .newInstance(sortButton.sortType)
                    .apply {
                        this.bindKore(kore)
                        show(((this@SortClickListener.context as AppCompatActivity).supportFragmentManager), "SortDrawer")
                    }
            }
        }
    }

    companion object {}
}
