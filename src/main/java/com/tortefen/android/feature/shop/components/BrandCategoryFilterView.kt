/*
 * Shows a brand's minor- and sub-category filter as two tappable labels, and opens a
 * BrandCategoryFilterFragment dialog when one is tapped. The host passes callbacks through
 * setCategoryListeners and fills the labels with bindSelection. No click listener exists until
 * bindSelection runs, and each tap hands the matching callback to the dialog.
 */
package com.tortefen.android.feature.shop.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.feature.shop.brand.BrandCategoryFilterFragment
import com.tortefen.android.util.navigation.LinkNavigator
import com.tortefen.network.model.shop.category.Category

class BrandCategoryFilterView : ConstraintLayout {

    /**
     * Both callbacks start as no-op objects, so a tap before setCategoryListeners opens the dialog
     * with a callback that ignores the chosen category.
     */
    private var minorCategoryChanged: (category: Category) -> Unit = EmptyMinorCategoryCallback
    private var subCategoryChanged: (category: Category) -> Unit = EmptySubCategoryCallback

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attributeSet, defStyleAttr) {
        init()
    }

    private lateinit var brandId: String

    /**
     * Click handlers read these properties when tapped, not when bound, so this may be called
     * before or after bindSelection and the latest pair is used.
     */
    fun setCategoryListeners(minorCategoryChanged: (category: Category) -> Unit, subCategoryChanged: (category: Category) -> Unit) {
        this.minorCategoryChanged = minorCategoryChanged
        this.subCategoryChanged = subCategoryChanged
    }

    fun bindSelection(
        majorCategoryId: String?,
        minorCategoryId: String?,
        subCategoryId: String?,
        majorCategory: Category?,
        brandId: String?) {
        // A null brandId becomes blank, which later makes showFilterDialog open nothing.
        this.brandId = brandId ?: ""

        // With no minor category chosen, both labels show the all string and the sub-category
        // label is disabled.
        if (minorCategoryId.isNullOrBlank()) {
            findViewById<AppCompatTextView>(ViewIds.minorCategoryLabel).run {
                text = context.resources.getString(R.string.cmrc_tr_all)
            }
            findViewById<AppCompatTextView>(ViewIds.subCategoryLabel).run {
                text = context.resources.getString(R.string.cmrc_tr_all)
                isEnabled = false
            }
        } else {
            // If majorCategory is null or none of its subcategories has this id, neither label
            // changes and the sub label keeps its earlier text and enabled state.
            majorCategory?.subcategories?.find { it.id == minorCategoryId }?.let { minorCategory ->
                findViewById<AppCompatTextView>(ViewIds.minorCategoryLabel).run {
                    text = minorCategory.displayName
                }

                findViewById<AppCompatTextView>(ViewIds.subCategoryLabel).run {
                    if (subCategoryId.isNullOrBlank()) {
                        text = context.resources.getString(R.string.cmrc_tr_all)
                    } else {
                        // An unmatched subCategoryId keeps the previous text, while the label is
                        // still enabled below.
                        minorCategory.subcategories?.find { it.id == subCategoryId }?.let { subCategory ->
                            text = subCategory.displayName
                        }
                    }

                    isEnabled = true
                }
            }
        }

        findViewById<AppCompatTextView>(ViewIds.minorCategoryLabel).run {
            // The dialog lists children of the major category, so a tap does nothing without a
            // majorCategoryId.
            setOnClickListener { _ ->
                if (!majorCategoryId.isNullOrBlank()) {
                    showFilterDialog(majorCategoryId, minorCategoryChanged)
                }
            }
        }

        findViewById<AppCompatTextView>(ViewIds.subCategoryLabel).run {
            // The ids come from this call, so a later bindSelection replaces the listener with one
            // using the new ids.
            setOnClickListener { _ ->
                if (!minorCategoryId.isNullOrBlank()) {
                    showFilterDialog(minorCategoryId, subCategoryChanged)
                }
            }
        }
    }

    private object EmptyMinorCategoryCallback : (category: Category) -> Unit {
        override fun invoke(@Suppress("UNUSED_PARAMETER") p1: Category) {
            // no-op
        }
    }

    private object EmptySubCategoryCallback : (category: Category) -> Unit {
        override fun invoke(@Suppress("UNUSED_PARAMETER") p1: Category) {
            // no-op
        }
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.view_brand_category_filter, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * The dialog needs a FragmentActivity's supportFragmentManager; if the context doesn't resolve
     * to one, or brandId is blank, nothing opens.
     */
    private fun showFilterDialog(categoryId: String, callback: (category: Category) -> Unit) {
        (LinkNavigator.findActivity(context) as? FragmentActivity)?.let { activity ->
            if (brandId.isNotBlank()) {
                BrandCategoryFilterFragment.newInstance(brandId, categoryId, callback).show(activity.supportFragmentManager, "brand_category_filter_fragment")
            }
        }
    }
}
