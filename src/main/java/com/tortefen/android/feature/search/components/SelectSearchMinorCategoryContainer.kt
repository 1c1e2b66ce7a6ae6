/*
 * Shows a vertical list of subcategory rows for one category, with a thin divider over its top
 * edge. bind clears and rebuilds the list, skipping subcategories whose count is "0", and makes
 * sure one event-bus subscription exists. That subscription hides the container when a
 * CategoryChangedEvent arrives for a different category at a level whose value exceeds Minor's.
 * Subscriptions are cleared on detach, so a later bind subscribes again.
 */
package com.tortefen.android.feature.search.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tortefen.android.R
import com.tortefen.android.feature.shared.event.CategoryChangedEvent
import app.event.bus.EventBus
import com.tortefen.network.model.shop.category.Category
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class SelectSearchMinorCategoryContainer : RelativeLayout {

    constructor(context: Context) : super(context) {
        this.addView(this.createListContainer())
        this.addView(this.createDivider())
    }

    constructor(context: Context, inflate: AttributeSet, defStyle: Int) : super(context, inflate, defStyle) {
        this.addView(this.createListContainer())
        this.addView(this.createDivider())
    }

    override fun onDetachedFromWindow() {
        // clear disposes the subscription but keeps the composite usable, leaving its size at 0 so
        // the next bind resubscribes.
        this.subscriptions.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Read by createRow, so bind stores it before any row is built.
     */
    private var subcategoryCounts: Map<String, String>? = null
    private var category: Category? = null
    private var subscriptions = CompositeDisposable()

    fun show() {
        this.visibility = View.VISIBLE
    }

    fun hide() {
        this.visibility = View.GONE
    }

    fun bind(category: Category?, subcategoryCounts: Map<String, String>?, currentCategoryPathList: ArrayList<String>?, selectedCategoryPath: ArrayList<String>?) {
        // A null category keeps whatever rows were already shown.
        if (category == null) return

        this.category = category
        this.subcategoryCounts = subcategoryCounts

        val container: LinearLayout = this.findViewById(R.id.searchGoodsMinorCategoryContainerId)
        // Emptying the list first lets a repeated bind replace the rows instead of appending to
        // them.
        container.removeAllViews()
        // The size check inside stops repeated bind calls from stacking listeners.
        this.subscribeToCategoryChanges()
        category.subcategories?.let { it ->
            for (i in 0 until it.size) {
                val subcategory = it[i]
                if (subcategory.id != null) {
                    // With no map the count is null and the row is shown; with a map a missing id
                    // counts as "0" and is hidden, so counts {"a": "3"} show subcategory a and
                    // hide b.
                    val subcategoryCount = if (subcategoryCounts != null) subcategoryCounts.get(subcategory.id!!) ?: "0" else null
                    if (subcategoryCount != "0") {
                        val rowView = createRow(subcategory, currentCategoryPathList, false, selectedCategoryPath)
                        container.addView(rowView)
                    }
                }
            }
        }
    }

    private fun subscribeToCategoryChanges() {
        if (this.subscriptions.size() == 0) {
            this.subscriptions.add(
                    EventBus.getInstance().toObservable()
                            .ofType(CategoryChangedEvent::class.java)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer<CategoryChangedEvent> { event ->
                                if (category?.id != null && event.category.id != category?.id && event.categoryLevel.value > CategoryRow.CategoryLevel.Minor.value) {
                                    this.hide()
                                }
                            }, Consumer<Throwable> { it.printStackTrace() })
            )
        }
    }

    private fun createListContainer(): View {
        val listContainer = LinearLayout(context)
        // This id is how bind finds the list again.
        listContainer.id = R.id.searchGoodsMinorCategoryContainerId
        listContainer.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        listContainer.orientation = LinearLayout.VERTICAL
        return listContainer
    }

    private fun createDivider(): View {
        return View(context).apply {
            val heightPx = context.dip(0.5f)
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)
            // Both children sit at the top, and the divider, added second, is drawn over the
            // list's upper edge.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            layoutParams = params
            backgroundResource = R.color.gray100
        }
    }

    private fun createRow(category: Category, parentCategoryPath: ArrayList<String>?, subcategorySelected: Boolean, selectedCategoryPath: ArrayList<String>?): View {
        // Every row is built unselected from this container, with the category's current path as
        // its parent path.
        val row = SelectSearchMinorCategoryRowView(context, null, 0, category, parentCategoryPath, subcategorySelected, subcategoryCounts, selectedCategoryPath)
        row.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return row
    }
}
