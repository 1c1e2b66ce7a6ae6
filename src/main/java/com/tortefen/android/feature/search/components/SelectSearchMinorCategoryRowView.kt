/*
 * Builds one selectable row for a minor category entirely in code: an icon, the category's display
 * name and its item count, laid out left to right in a RelativeLayout. The constructor records the
 * parent path plus this category's id. Only a row whose count is not "0" keeps its category and
 * reacts to taps. Taps, a matching CategorySelectedEvent from the event bus, or an id already
 * present in categoryIds all go through toggleSubCategoryContainer. That method marks the row
 * selected and lazily adds a SelectSearchSubCategoryContainer below the name. Selection changes
 * flow through setCategorySelected into updateSelectionState and applySelectionStyle.
 */
package com.tortefen.android.feature.search.components

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import com.tortefen.android.R
import com.tortefen.android.feature.shared.event.CategorySelectedEvent
import app.event.bus.EventBus
import com.tortefen.network.model.shop.category.Category
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class SelectSearchMinorCategoryRowView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0, category: Category? = null,
    path: ArrayList<String>? = null,
    categorySelected: Boolean = false,
    categoryCounts: Map<String, String>? = null,
    categoryIds: ArrayList<String>? = null
) :
    RelativeLayout(context, attributeSet, defStyle), CategoryRow {
    /**
     * Left null when the count is "0", so such a row ignores matching events and never builds a
     * sub-category container.
     */
    override var category: Category? = null
        private set
    private var categorySelected = false
    /**
     * Holds the parent path followed by this row's own id, filled once in init by addCategoryPath;
     * it is exposed through currentCategoryPathList and handed to the sub-category container as
     * the path for its rows.
     */
    private val categoryPathList = arrayListOf<String>()
    /**
     * Cleared by disposeSubscriptions and on detach; the event-bus listener lives in
     * selectionSubscriptions instead.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Holds the CategorySelectedEvent listener; it is replaced with a fresh composite in init and
     * cleared only on detach.
     */
    private var selectionSubscriptions = CompositeDisposable()
    override val parentCategory: Category?
        get() = null
    override val currentCategoryLevel = CategoryRow.CategoryLevel.Minor
    override val parentCategoryLevel = CategoryRow.CategoryLevel.Major
    override fun isCategorySelected() = categorySelected
    override val currentSubscriptions = subscriptions
    override val currentCategoryPathList = categoryPathList

    private var categoryCounts: Map<String, String>? = null
    private var categoryIds: ArrayList<String>? = null
    /**
     * Created on the first toggle that finds subcategories, then reused and only shown or hidden.
     */
    private var subCategoryContainer: SelectSearchSubCategoryContainer? = null

    init {
        this.categoryCounts = categoryCounts
        this.categoryIds = categoryIds
        isClickable = true
        // A row without a category or id stays an empty clickable view with no children and no
        // listeners.
        if (category != null && category.id != null) {
            addCategoryPath(path, category.id)
            // Without a count map the count stays null and the row remains clickable
            val count = categoryCounts?.let { it[category.id] ?: "0" }
            addView(createIconView())
            addView(createNameView(category.displayName ?: ""))
            addView(createCountView(count ?: "0"))
            // Example: counts {"a" to "3"} with id "a" give "3", so the row is tappable; id "b"
            // gives "0", so the row is display only.
            if (count != "0") {
                this.category = category
                setOnClickListener {
                    toggleSubCategoryContainer()
                }
            }
            // Registered for every row with an id, including rows whose count is "0"; those never
            // match because category stays null.
            selectionSubscriptions = CompositeDisposable().apply {
                add(observeCategoryChanges())
            }
            // A preselected id expands the row at once, which also selects it; otherwise only the
            // passed-in selection flag is applied and no container is built.
            if (categoryIds?.contains(category.id) == true) {
                toggleSubCategoryContainer()
            } else {
                setCategorySelected(categorySelected)
            }
        }
    }

    /**
     * Builds an 8dp icon inset 28dp from the left and 19dp from the top; its id anchors the name
     * view to its right.
     */
    private fun createIconView(): View {
        return ImageView(context).apply {
            id = R.id.searchGoodsMinorCategoryIconId
            layoutParams = RelativeLayout.LayoutParams(
                dip(8),
                dip(8)
            ).apply {
                leftMargin = dip(28)
                topMargin = dip(19)
            }
            setImageResource(R.drawable.ic_com_inquiry_reply)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    /**
     * Events are handled on the main thread, where the handler changes views; a matching id
     * toggles the container, any other id is ignored, and errors are only printed.
     */
    private fun observeCategoryChanges(): Disposable {
        return EventBus.getInstance().listen(CategorySelectedEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<CategorySelectedEvent> { categorySelectedEvent ->
                val id = categorySelectedEvent.category.id
                if (id != null && id == category?.id) {
                    toggleSubCategoryContainer()
                }
            }, Consumer<Throwable> { t ->
                t.printStackTrace()
            })
    }

    /**
     * Restyles existing children by id, and a child that is not found is skipped. Selected rows
     * get a tinted background, bold name and count, and the icon multiplied with gray800;
     * unselected rows restore the defaults and clear the tint.
     */
    override fun applySelectionStyle(categorySelected: Boolean) {
        backgroundResource =
            if (categorySelected) R.drawable.rect_e5faf4_bottom_0_5dp_gray else R.drawable.rect_gray50_bottom_0_5dp_gray
        findViewById<TextView>(R.id.searchGoodsMinorCategoryNameId)?.let {
            TextViewCompat.setTextAppearance(
                it,
                if (categorySelected) R.style.Body2BoldGray800 else R.style.Body2Gray800
            )
        }
        findViewById<TextView>(R.id.searchGoodsMinorCategoryCountId)?.let {
            TextViewCompat.setTextAppearance(
                it,
                if (categorySelected) R.style.Caption2BoldGray800 else R.style.Caption2Gray400
            )
        }
        findViewById<ImageView>(R.id.searchGoodsMinorCategoryIconId)?.apply {
            if (categorySelected) {
                setColorFilter(
                    ContextCompat.getColor(context, R.color.gray800),
                    PorterDuff.Mode.MULTIPLY
                )
            } else {
                colorFilter = null
            }
        }
    }

    override fun disposeSubscriptions() {
        subscriptions.clear()
    }

    /**
     * Stores the flag first, then passes it to updateSelectionState and applySelectionStyle; it
     * does not touch the sub-category container.
     */
    fun setCategorySelected(categorySelected: Boolean) {
        this.categorySelected = categorySelected
        updateSelectionState(categorySelected)
        applySelectionStyle(categorySelected)
    }

    override fun selectCategory(categorySelected: Boolean) {
        setCategorySelected(categorySelected)
    }

    /**
     * Clears both composites so the bus listener stops once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        disposeSubscriptions()
        selectionSubscriptions.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Receives the display name despite the parameter name. Its 48dp height sets the row's height,
     * and the count view and the container both anchor on this view's id.
     */
    private fun createNameView(count: String): View {
        return TextView(context).apply {
            id = R.id.searchGoodsMinorCategoryNameId
            layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    dip(48)
                ).apply {
                    addRule(RelativeLayout.RIGHT_OF, R.id.searchGoodsMinorCategoryIconId)
                    setMargins(dip(6), 0, 0, 0)
                }
            gravity = Gravity.CENTER_VERTICAL
            text = count

        }
    }

    /**
     * Starts with the same Caption2Gray400 appearance that applySelectionStyle uses for an
     * unselected row.
     */
    private fun createCountView(count: String): View {
        return TextView(context).apply {
            id = R.id.searchGoodsMinorCategoryCountId
            layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    dip(48)
                ).apply {
                    addRule(RelativeLayout.RIGHT_OF, R.id.searchGoodsMinorCategoryNameId)
                    setMargins(dip(8), 0, 0, 0)
                }
            TextViewCompat.setTextAppearance(this, R.style.Caption2Gray400)
            gravity = Gravity.CENTER_VERTICAL
            text = count
        }
    }

    /**
     * Only ever selects and never deselects. With no subcategories it stops after selecting.
     * Otherwise the first call creates and adds a visible container, and later calls flip its
     * visibility: the second call hides it, the third shows it, and so on.
     */
    private fun toggleSubCategoryContainer() {
        if (!isCategorySelected()) {
            setCategorySelected(true)
        }
        val subCategorySize = category?.subcategories?.size ?: 0
        if (subCategorySize == 0) {
            return
        }
        if (this.subCategoryContainer == null) {
            subCategoryContainer = createSubCategoryContainer(category)
            addView(subCategoryContainer)
        } else {
            subCategoryContainer?.run {
                setSubCategoryVisible(visibility != View.VISIBLE)
            }
        }
    }

    private fun setSubCategoryVisible(visible: Boolean) {
        if (visible) {
            subCategoryContainer?.show()
        } else {
            subCategoryContainer?.hide()
        }
    }

    /**
     * Example: path ["food", "fruit"] with id "apple" gives ["food", "fruit", "apple"]; a null
     * path leaves only the id, and a null id adds nothing.
     */
    private fun addCategoryPath(categoryPath: ArrayList<String>?, categoryId: String?) {
        categoryPath?.run {
            categoryPathList.addAll(categoryPath)
        }
        categoryId?.run {
            categoryPathList.add(categoryId)
        }
    }

    /**
     * Places the container below the name view so it spans the full width under the 48dp row;
     * bindCategory receives the same counts and ids this row got, plus this row's full path.
     */
    private fun createSubCategoryContainer(category: Category?): SelectSearchSubCategoryContainer {
        return SelectSearchSubCategoryContainer(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.BELOW, R.id.searchGoodsMinorCategoryNameId)
            }
            bindCategory(category, categoryCounts, categoryPathList, categoryIds)
        }
    }
}
