/*
 * Shows store categories in a two-column grid with one extra brand tile at position 5, and posts a
 * view event each time it is attached to a window. bindCategories installs the grid layout
 * manager, the spacing decoration and the adapter once. The adapter maps each category id to a
 * local icon drawable and builds the brand tile as its own view type. imageLoader must be assigned
 * before the grid creates holders, since both holder kinds read it.
 */
package com.tortefen.android.feature.shop.home

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.android.tracking.StoreCategoryWidgetViewEvent
import com.tortefen.network.model.shop.category.Category
import app.event.bus.EventBus

class StoreHomeCategoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, which would
     * happen in the view holders if they are built before it is set.
     */
    lateinit var imageLoader: ImageLoader

    private lateinit var categoryRecyclerView: RecyclerView

    private val itemSpacing: Int = org.jetbrains.anko.c_2.a(context, 5)
    private val sideMargin: Int = org.jetbrains.anko.c_2.a(context, 20)
    /**
     * Icons keyed by category id; ids not listed fall back to the women icon in onBindViewHolder.
     */
    private val categoryIcons: Map<String, Int> = mapOf(
            Pair("282", R.drawable.img_cate_widget_women),
            Pair("350", R.drawable.img_cate_widget_unisex),
            Pair("498", R.drawable.img_cate_widget_beauty),
            Pair("396", R.drawable.img_cate_widget_bag_n_acc),
            Pair("455", R.drawable.img_cate_widget_shoes)
    )

    init {
        // With this view as root, View.inflate attaches the layout and returns this view, so the
        // params below apply to the whole widget; -1 is MATCH_PARENT.
        val view = View.inflate(context, R.layout.view_store_home_categoreis, this)
        view.layoutParams = LayoutParams(-1, LayoutParams.WRAP_CONTENT).apply {
            topMargin = org.jetbrains.anko.c_2.a(view.context, 30)
            marginStart = sideMargin
            marginEnd = sideMargin
            bottomMargin = org.jetbrains.anko.c_2.a(view.context, 15)
        }
        categoryRecyclerView = findViewById(ViewIds.rv_categories)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Fires on every attach, so re-attaching the same view posts the event again.
        EventBus.getDefault().post(StoreCategoryWidgetViewEvent())
    }

    fun bindCategories(categories: List<Category>) {
        categoryRecyclerView.apply {
            // Only the first call sets things up; while an adapter exists, later lists are not
            // applied.
            if (adapter == null) {
                layoutManager = GridLayoutManager(context, 2)
                addItemDecoration(GridSpacingDecoration())
                adapter = CategoryAdapter().apply {
                    this.categories = categories
                }
            }
        }
    }

    inner class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Even positions (left column) get spacing on the right and odd ones on the left, so
            // the gap between columns is 2 * itemSpacing and the outer edges get none. A view
            // without a position yields -1, and -1 % 2 is -1 in Kotlin, so it gets empty offsets.
            when (parent.getChildAdapterPosition(view) % 2) {
                0 -> outRect.set(0, itemSpacing, itemSpacing, itemSpacing)
                1 -> outRect.set(itemSpacing, itemSpacing, 0, itemSpacing)
                else -> outRect.setEmpty()
            }
        }
    }

    inner class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Position 5 is the brand tile whatever the list size; every other position is a category.
         */
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                5 -> TYPE_BRAND
                else -> TYPE_CATEGORY
            }
        }

        var categories: List<Category> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                TYPE_BRAND -> BrandViewHolder(parent)
                else -> CategoryViewHolder(parent)
            }
        }

        override fun getItemCount(): Int {
            // One slot more than the list for the brand tile: 5 categories give 6 items, positions
            // 0 to 4 for categories and 5 for the brand.
            return categories.size + 1
        }

        /**
         * Binds only category tiles that have a list entry; the brand tile sets itself up in its
         * own init, so nothing is bound for it here.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.apply {
                categories.getOrNull(position)?.let {
                    if (this is StoreHomeCategoryItemView) {
                        bind(it, categoryIcons[it.id]
                            ?: R.drawable.img_cate_widget_women)
                    }
                }
            }
        }

        /**
         * Both holder kinds copy the outer imageLoader at creation time, which is why it must be
         * set first.
         */
        inner class CategoryViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(StoreHomeCategoryItemView(parent.context).apply {
                imageLoader = this@StoreHomeCategoriesView.imageLoader
            })

        inner class BrandViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(StoreHomeCategoryBrandItemView(parent.context,
                imageLoader = this@StoreHomeCategoriesView.imageLoader))
    }

    companion object {
        private const val TYPE_CATEGORY: Int = 0
        private const val TYPE_BRAND: Int = 1
    }
}
