/*
 * Shows the sub-category rows of one bound category as a vertical list on a gray50 background,
 * with a thin divider along its top edge. bindCategory stores the category and counts and rebuilds
 * the list with one SelectSearchSubCategoryRowView per subcategory whose count is not "0". It then
 * starts listening for CategoryChangedEvent. Each such event shows the container when its
 * maxCategory id matches the bound category and hides it otherwise, and the owning row also calls
 * show and hide directly. The listener is cleared on detach and registered again by the next
 * bindCategory.
 */
package com.tortefen.android.feature.search.components

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import com.tortefen.android.R
import com.tortefen.android.feature.shared.event.CategoryChangedEvent
import app.event.bus.EventBus
import com.tortefen.network.model.shop.category.Category
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class SelectSearchSubCategoryContainer : RelativeLayout {
    /**
     * Holds at most the one CategoryChangedEvent listener; its size decides whether a new
     * subscription is made.
     */
    private var subscriptions = CompositeDisposable()
    private var category: Category? = null
    /**
     * Set by bindCategory and read by createRowView, so it must be assigned before any rows are
     * created.
     */
    private var categoryCounts: Map<String, String>? = null

    constructor(context: Context) : super(context) {
        backgroundResource = R.color.gray50
        addView(createListLayout())
        addView(createDivider())
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        backgroundResource = R.color.gray50
        addView(createListLayout())
        addView(createDivider())
    }

    /**
     * Carries the id that bindCategory looks up to find and refill the list.
     */
    private fun createListLayout(): View {
        return LinearLayout(context).apply {
            id = R.id.searchGoodsSubCategoryContainerId
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                layoutParams = this
            }
            orientation = LinearLayout.VERTICAL
        }
    }

    /**
     * Added after the list, so it draws over the list's top edge.
     */
    private fun createDivider(): View {
        return View(context).apply {
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                dip(0.5f).toInt()
            ).apply {
                addRule(ALIGN_PARENT_TOP)
                layoutParams = this
            }
            backgroundResource = R.color.gray100
        }
    }

    /**
     * Subscribes only when the composite is empty, so repeated bindCategory calls don't stack
     * listeners; after a detach clears it, the next bind subscribes again.
     */
    private fun subscribeToSubCategoryEvents() {
        if (subscriptions.size() == 0) {
            subscriptions.add(EventBus.getInstance().listen(CategoryChangedEvent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<CategoryChangedEvent> { categorySelectedEvent ->
                    val maxCategory = categorySelectedEvent.maxCategory
                    // Any change whose maxCategory is null or belongs to another category hides
                    // this container.
                    if (maxCategory != null && maxCategory.id == category?.id) {
                        show()
                    } else {
                        hide()
                    }
                }, Consumer<Throwable> { t ->
                    t.printStackTrace()
                })
            )
        }
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        subscriptions.clear()
        super.onDetachedFromWindow()
    }

    fun bindCategory(
        category: Category?,
        categoryCounts: Map<String, String>?,
        parentPath: ArrayList<String>?,
        categoryIds: ArrayList<String>?
    ) {
        // A null category leaves the earlier contents and state untouched.
        category?.run {
            this@SelectSearchSubCategoryContainer.category = this
            this@SelectSearchSubCategoryContainer.categoryCounts = categoryCounts
            val listLayout: LinearLayout =
                findViewById(R.id.searchGoodsSubCategoryContainerId)
            // Clears earlier rows so that rebinding does not duplicate them.
            listLayout.removeAllViews()

            subscribeToSubCategoryEvents()
            subcategories?.run {
                for (index in 0..size - 1) {
                    val subCategory = get(index)
                    subCategory.id?.let {
                        // Without a count map the count stays null and the row is still shown
                        val count = categoryCounts?.let { counts -> counts[it] ?: "0" }
                        // Example: counts {"x" to "4"} with subcategories x and y add a row for x
                        // only, since y is missing and falls back to "0"; subcategories without an
                        // id are skipped.
                        if (count != "0") {
                            listLayout.addView(
                                createRowView(
                                    subCategory,
                                    parentPath,
                                    false,
                                    categoryIds
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each row gets this container's bound category as its parent and the counts stored by
     * bindCategory; the given path is the owning row's path and is passed on unchanged.
     */
    private fun createRowView(
        category: Category?,
        parentPath: ArrayList<String>?,
        categorySelected: Boolean,
        categoryIds: ArrayList<String>?
    ): View {
        return SelectSearchSubCategoryRowView(
            context,
            category = category,
            categorySelected = categorySelected,
            path = parentPath,
            categoryCounts = categoryCounts,
            parentCategory = this.category,
            categoryIds = categoryIds
        ).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
