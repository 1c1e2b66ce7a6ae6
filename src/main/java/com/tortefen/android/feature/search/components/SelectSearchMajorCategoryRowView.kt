/*
 * Builds one major-category row with a name and a count TextView, and decides in bind whether a
 * tap expands subcategories, only selects, or does nothing. Selecting goes through
 * setCategorySelected, which stores the flag, notifies listeners and restyles the row. The first
 * expansion lazily creates a SelectSearchMinorCategoryContainer below the name, and later taps
 * flip its visibility. Subscriptions are created on demand and disposed when the row leaves the
 * window.
 */
package com.tortefen.android.feature.search.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.network.model.shop.category.Category
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class SelectSearchMajorCategoryRowView : RelativeLayout, CategoryRow {

    /**
     * The category is null here, so bind returns at once and an XML-built row stays empty with no
     * children or click listener.
     */
    constructor(context: Context, inflate: AttributeSet, defStyle: Int) : super(context, inflate, defStyle) {
        bind(null, "0", categorySelected, null)
    }

    constructor(context: Context,
                category: Category?,
                count: String?,
                categorySelected: Boolean,
                subcategoryCounts: MutableMap<String, String>?,
                hasSubcategorySelected: Boolean,
                selectedCategoryPath: ArrayList<String>?) : super(context) {

        this.bind(category, count, categorySelected, subcategoryCounts, hasSubcategorySelected, selectedCategoryPath)
    }

    /**
     * Ids along the selected path; bind auto-expands this row when it holds this row's id, and the
     * minor container receives it too.
     */
    private var selectedCategoryPath: ArrayList<String>? = null
    /**
     * Counts keyed by subcategory id, stored only so they can be handed to the minor container.
     */
    private var subcategoryCounts: MutableMap<String, String>? = null
    private var categorySelected: Boolean = false
    /**
     * Stays null until the first expansion of a category that has subcategories.
     */
    private var minorCategoryContainer: SelectSearchMinorCategoryContainer? = null
    private var subscriptions: CompositeDisposable? = null

    /**
     * Only set when the count is not "0", so zero-count rows report a null category and an empty
     * path.
     */
    override var category: Category? = null
        private set

    override val currentCategoryLevel: CategoryRow.CategoryLevel
        get() = CategoryRow.CategoryLevel.Major

    override val parentCategory: Category?
        get() = null

    /**
     * A one-element path holding this row's id, or null while the category is unset.
     */
    override val currentCategoryPathList: ArrayList<String>?
        get() = this.category?.id?.let { arrayListOf(it) }

    override val parentCategoryLevel: CategoryRow.CategoryLevel?
        get() = null

    override val currentSubscriptions: CompositeDisposable
        get() {
            // Created on first access; after clearSubscriptions nulls it, the next access builds a
            // fresh one, because a disposed CompositeDisposable would dispose anything added to
            // it.
            if (subscriptions == null) {
                subscriptions = CompositeDisposable()
            }
            return subscriptions!!
        }

    override fun clearSubscriptions() {
        subscriptions?.let {
            it.dispose()
            it.clear()
        }
        subscriptions = null
    }

    /**
     * Subscriptions are released before the view detaches so no callbacks reach a detached row.
     */
    override fun onDetachedFromWindow() {
        this.clearSubscriptions()
        super.onDetachedFromWindow()
    }

    override fun isCategorySelected(): Boolean = this.categorySelected

    fun setCategorySelected(flag: Boolean) {
        this.categorySelected = flag
        this.notifySelectionChanged(flag)
        this.updateStyles(flag)
    }

    fun bind(category: Category?,
             count: String?,
             categorySelected: Boolean,
             subcategoryCounts: MutableMap<String, String>?,
             hasSubcategorySelected: Boolean = false,
             selectedCategoryPath: ArrayList<String>? = null) {
        // A null category leaves the row untouched: no views, no listener, no style change.
        if (category == null) return

        this.subcategoryCounts = subcategoryCounts
        this.selectedCategoryPath = selectedCategoryPath
        // A missing count is treated as "0", which keeps the row unclickable and its category
        // unset.
        val countValue = count ?: "0"
        addView(this.createNameView(category.displayName ?: ""))
        addView(this.createCountView(countValue))
        if (countValue != "0") {
            isClickable = true
            this.category = category
            setOnClickListener { toggleMinorCategories() }
        }

        // This second listener replaces the toggle one, so a row with a selected subcategory only
        // selects on tap and never collapses or expands.
        if (hasSubcategorySelected) {
            isClickable = true
            setOnClickListener { selectIfUnselected() }
        }

        // Expanding also selects the row, so the categorySelected argument is ignored in this
        // branch; for a zero-count row the category is null and the expansion stops after
        // selecting.
        if (selectedCategoryPath != null && selectedCategoryPath.contains(category.id)) {
            this.toggleMinorCategories()
        } else {
            this.setCategorySelected(categorySelected)
        }
    }

    /**
     * The name view's id is the anchor for the count view's RIGHT_OF rule, the container's BELOW
     * rule and the lookups in updateStyles.
     */
    private fun createNameView(name: String): View {
        return TextView(context).apply {
            id = R.id.searchGoodsMajorCategoryNameId
            val heightPx = context.dip(48)
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, heightPx)
            params.leftMargin = context.dip(16)
            layoutParams = params
            gravity = Gravity.CENTER_VERTICAL
            text = name
        }
    }

    private fun createCountView(count: String): View {
        return TextView(context).apply {
            id = R.id.searchGoodsMajorCategoryCountId
            val heightPx = context.dip(48)
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, heightPx)
            params.leftMargin = context.dip(8)
            params.addRule(RelativeLayout.RIGHT_OF, R.id.searchGoodsMajorCategoryNameId)
            layoutParams = params
            // Starts with the unselected count style, matching what updateStyles applies for
            // false.
            TextViewCompat.setTextAppearance(this, R.style.Caption2Gray400)
            gravity = Gravity.CENTER_VERTICAL
            text = count
        }
    }

    private fun createMinorContainer(category: Category?): SelectSearchMinorCategoryContainer {
        return SelectSearchMinorCategoryContainer(context).apply {
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.BELOW, R.id.searchGoodsMajorCategoryNameId)
            layoutParams = params
            // The container gets this row's one-id path as its current path, plus the counts and
            // selected path stored by bind.
            bind(category, this@SelectSearchMajorCategoryRowView.subcategoryCounts, currentCategoryPathList, selectedCategoryPath)
        }
    }

    private fun setMinorContainerVisible(visible: Boolean) {
        // Does nothing until a container has been created.
        val container = this.minorCategoryContainer ?: return
        if (visible) {
            container.show()
        } else {
            container.hide()
        }
    }

    /**
     * Never deselects: the row is selected if needed, then with subcategories the first call adds
     * a new visible container, and each later call flips it, so taps go create, hide, show, hide.
     */
    private fun toggleMinorCategories() {
        val wasSelected = this.categorySelected
        if (!wasSelected) {
            this.setCategorySelected(true)
        }
        val subcategoriesSize = this.category?.subcategories?.size ?: 0
        if (subcategoriesSize == 0) return

        val container = this.minorCategoryContainer
        if (container == null) {
            val newContainer = this.createMinorContainer(this.category)
            this.minorCategoryContainer = newContainer
            addView(newContainer)
        } else {
            this.setMinorContainerVisible(container.visibility != View.VISIBLE)
        }
    }

    private fun selectIfUnselected() {
        // Skips the call when already selected so listeners are not notified twice.
        if (!this.isCategorySelected()) {
            this.setCategorySelected(true)
        }
    }

    override fun setSelectedFromParent(flag: Boolean) = this.setCategorySelected(flag)

    override fun updateStyles(categorySelected: Boolean) {
        // Both text lookups are null-safe because a row whose bind returned early has no children.
        backgroundResource = if (categorySelected) R.drawable.rect_e5faf4_bottom_0_5dp_gray else R.drawable.rect_white_bottom_0_5dp_gray

        this.findViewById<TextView>(R.id.searchGoodsMajorCategoryNameId)?.apply {
            TextViewCompat.setTextAppearance(this, if (categorySelected) R.style.Body2BoldGray800 else R.style.Body2Gray800)
        }

        this.findViewById<TextView>(R.id.searchGoodsMajorCategoryCountId)?.apply {
            TextViewCompat.setTextAppearance(this, if (categorySelected) R.style.Caption2BoldGray800 else R.style.Caption2Gray400)
        }
    }

    fun select() = selectIfUnselected()
}
