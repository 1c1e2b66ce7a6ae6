/*
 * Bottom sheet that lists the question feed's sort orders and reports the user's choice.
 * newInstance stores the current order in the arguments, and the lazily read sortType marks that
 * row as selected. onViewCreated adds a RecyclerView of SelectDrawerItemView rows to the sheet's
 * content container. Tapping a row hands its SortType to the target fragment if that fragment
 * implements OnSortTypeSelectedListener, then dismisses the sheet.
 */
package com.tortefen.android.feature.feed.qna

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
import com.tortefen.android.R
import com.tortefen.android.feature.shared.BindableViewHolder
import com.tortefen.android.feature.shop.category.SelectDrawerItemView
import com.tortefen.android.ui.component.BaseSheetDrawer
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.putEnum

/**
 * QuestionFeed 정렬기준 선택하는 Drawer
 */
class QuestionFeedSortDrawer : BaseSheetDrawer() {

    interface OnSortTypeSelectedListener {
        fun onSortTypeSelected(sortType: SortType)
    }

    companion object {
        fun newInstance(sortType: SortType): QuestionFeedSortDrawer {
            return QuestionFeedSortDrawer().apply {
                arguments = Bundle().apply {
                    putEnum("EXTRA_ENUM_SELECTED_SORT_TYPE", sortType)
                }
            }
        }
    }

    private val sortType by lazy {
        // Reads the value stored under the same key as a string and converts it with valueOf; with
        // no arguments or no stored value it falls back to NEWEST.
        arguments?.getString("EXTRA_ENUM_SELECTED_SORT_TYPE")?.let { SortType.valueOf(it) } ?: SortType.NEWEST
    }

    fun showSortDrawer(manager: FragmentManager) = super.show(manager, "SortDrawer")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView(view)
    }

    private fun setupRecyclerView(view: View) {
        val container = contentContainer
        RecyclerView(view.context).apply {
            layoutManager = LinearLayoutManager(view.context)
            addItemDecoration(DividerDecoration(view.context))
            adapter = SortTypeAdapter()
            container.addView(this)
        }
    }

    fun getSortTypeTitle(sortType: SortType): String? {
        return null
    }

    inner class SortTypeAdapter : RecyclerView.Adapter<SortTypeAdapter.SortTypeViewHolder>() {

        /**
         * Row order and count come from this list: NEWEST first, then HOTTEST.
         */
        private val sortTypes = listOf(SortType.NEWEST, SortType.HOTTEST)

        override fun getItemCount(): Int = sortTypes.size

        override fun onBindViewHolder(holder: SortTypeViewHolder, position: Int) {
            holder.bind(sortTypes[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortTypeViewHolder = SortTypeViewHolder(parent)

        inner class SortTypeViewHolder(parent: ViewGroup) : BindableViewHolder<SortType>(SelectDrawerItemView(parent.context)) {

            init {
                itemView.setOnClickListener {
                    // While a row has no adapter position, getOrNull returns null and the tap is
                    // ignored, so the listener never receives an out-of-range item.
                    sortTypes.getOrNull(bindingAdapterPosition)?.apply {
                        (targetFragment as? OnSortTypeSelectedListener)?.onSortTypeSelected(this)
                        dismiss()
                    }
                }
            }

            override fun bind(item: SortType) {
                (itemView as? SelectDrawerItemView)?.apply {
                    // The enum's label is shown whenever getSortTypeTitle returns null.
                    text = getSortTypeTitle(item) ?: item.label
                    isSelected = sortType == item
                }
            }
        }
    }

    inner class DividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {

        init {
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(context, R.drawable.shape_vertical_item_divider)?.apply {
                setDrawable(this)
            }
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Example with two rows: position 0 gets a 1dp bottom offset, and position 1, which is
            // itemCount minus 1, gets none, so no gap follows the last row.
            if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.setEmpty()
            } else {
                outRect.set(0, 0, 0, fragmentDipToPxInt(1))
            }
        }
    }
}
