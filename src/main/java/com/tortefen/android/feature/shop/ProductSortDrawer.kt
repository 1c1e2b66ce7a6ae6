/*
 * A bottom sheet drawer that lists six product sort types in a RecyclerView added to the base
 * drawer's content container. The currently selected type is read from the arguments, defaults to
 * HOTTEST, and its row is marked selected. Tapping a row posts a tracking event if a screen name
 * argument is present, reports the choice to the target fragment if it implements SortListener,
 * and then dismisses the drawer. Subclasses can override getSortTitle to replace row labels.
 */
package com.tortefen.android.feature.shop

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickGoodsSortComponent
import com.tortefen.android.feature.shared.BindableViewHolder
import com.tortefen.android.feature.shop.category.SelectDrawerItemView
import com.tortefen.android.ui.component.BaseSheetDrawer
import com.tortefen.common.util.dipToPxInt
import com.tortefen.network.model.shop.ProductSortType

open class ProductSortDrawer : BaseSheetDrawer() {

    /**
     * Implemented by the target fragment to receive the tapped sort type.
     */
    interface SortListener {
        fun onSortTypeSelected(productSortType: ProductSortType)
    }

    /**
     * Computed once on first use. Missing arguments or a missing key give HOTTEST, and a stored
     * name that matches no enum constant makes valueOf throw.
     */
    private val sortTypeLazy = lazy {
        arguments?.let {
            it.getString(EXTRA_ENUM_SELECTED_SORT_TYPE)?.let { ProductSortType.valueOf(it) } ?: ProductSortType.HOTTEST
        } ?: ProductSortType.HOTTEST
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView(view)
    }

    private fun setupRecyclerView(view: View) {
        val content = contentContainer
        val recyclerView = RecyclerView(view.context).apply {
            layoutManager = LinearLayoutManager(view.context)
            addItemDecoration(SortItemDecoration(view.context))
            adapter = SortAdapter()
        }
        // The list is built in code and added to the container provided by BaseSheetDrawer.
        content.addView(recyclerView)
    }

    private fun getSelectedSortType() = sortTypeLazy.value

    /**
     * Shows the drawer under the fragment tag "SortDrawer".
     */
    fun showSortDrawer(manager: FragmentManager) {
        super.show(manager, "SortDrawer")
    }

    inner class SortItemDecoration(context: Context) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
        init {
            ContextCompat.getDrawable(context, R.drawable.shape_vertical_item_divider)?.let { drawable ->
                this.setDrawable(drawable)
            }
        }

        /**
         * Every row except the last gets a 1dp bottom gap for the divider, so no divider space
         * follows the final row.
         */
        override fun getItemOffsets(outRect: Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val itemCount = parent.adapter?.itemCount ?: 0
            if (position == itemCount - 1) {
                outRect.setEmpty()
            } else {
                outRect.set(0, 0, 0, dipToPxInt(1))
            }
        }
    }

    inner class SortAdapter : RecyclerView.Adapter<SortAdapter.SortViewHolder>() {

        /**
         * The order here is both the display order and the index used by clicks and binding.
         */
        private val sortTypes = listOf(
            ProductSortType.HOTTEST,
            ProductSortType.PRICE_ASC,
            ProductSortType.PRICE_DESC,
            ProductSortType.SALE_COUNT_DESC,
            ProductSortType.DISCOUNT_RATE,
            ProductSortType.NEWEST
        )

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SortViewHolder(parent)

        override fun getItemCount() = sortTypes.size

        override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
            holder.bind(sortTypes[position])
        }

        inner class SortViewHolder(parent: ViewGroup) : BindableViewHolder<ProductSortType>(SelectDrawerItemView(parent.context)) {
            init {
                itemView.setOnClickListener {
                    // adapterPosition can be NO_POSITION while the layout is changing; getOrNull
                    // then returns null and the click is ignored.
                    val sortType = sortTypes.getOrNull(adapterPosition) ?: return@setOnClickListener
                    val arguments = arguments
                    // The tracking event is posted only when this argument is present and not
                    // blank.
                    val screenName = arguments?.getString("EXTRA_STRING_CURRENT_SCREEN")
                    if (!screenName.isNullOrBlank()) {
                        TrackerHolder.eventTracker.post(ClickGoodsSortComponent(screenName, sortType.rawValue))
                    }
                    (targetFragment as? SortListener)?.onSortTypeSelected(sortType)
                    dismiss()
                }
            }

            override fun bind(item: ProductSortType) {
                (itemView as? SelectDrawerItemView)?.apply {
                    // An override title takes priority; otherwise the enum's own title is used.
                    text = this@ProductSortDrawer.getSortTitle(item) ?: item.title
                    isSelected = getSelectedSortType() == item
                }
            }

        }

    }

    /**
     * By default returns null, so every row uses the enum title.
     */
    @Suppress("UNUSED_PARAMETER")
    open fun getSortTitle(sortType: ProductSortType): String? = null

    companion object {
        const val EXTRA_ENUM_SELECTED_SORT_TYPE = "EXTRA_ENUM_SELECTED_SORT_TYPE"
    }

}
