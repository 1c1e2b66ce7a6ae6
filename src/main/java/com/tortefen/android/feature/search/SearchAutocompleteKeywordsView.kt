/*
 * Shows autocomplete keyword suggestions as a vertical list of brand rows and plain text rows on a
 * white background, separated by dividers. showKeywords stores the keyword, callback and word list
 * in the outer view, then passes the list to the inner adapter. The adapter counts and binds rows
 * from its own copy of the list. It picks view types and the position handed to holders from the
 * outer view's list. An empty list is ignored, so the previous suggestions stay on screen.
 */
package com.tortefen.android.feature.search

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.common.IdUtils
import com.tortefen.common.Persistable
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.network.model.search.SearchAutoCompleteWord
import com.tortefen.network.model.search.SearchAutoCompleteWordType

class SearchAutocompleteKeywordsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    companion object

    var supportBrandType = false
    private var searchKeyword: String = IdUtils.empty()
    private var callback: Persistable? = null
    private var words = listOf<SearchAutoCompleteWord>()

    init {
        setBackgroundColorResource(R.color.white)
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(KeywordItemDecoration())
    }

    fun showKeywords(
        searchKeyword: String,
        words: List<SearchAutoCompleteWord>,
        callback: Persistable?
    ) {
        // Returning before any field is set keeps the old keyword, callback and rows displayed.
        if (words.isEmpty()) return

        this.searchKeyword = searchKeyword
        this.callback = callback
        this.words = words
        // The adapter is created on the first non-empty call and reused after that; the cast below
        // relies on no other adapter being set on this view.
        if (adapter == null) {
            adapter = SearchAutoCompleteWordAdapter()
        }
        (adapter as SearchAutoCompleteWordAdapter).updateWords(words)
    }

    inner class KeywordItemDecoration : DividerItemDecoration(context, LinearLayoutManager.VERTICAL) {
        init {
            ContextCompat.getDrawable(context, R.drawable.shape_vertical_item_divider)?.let {
                setDrawable(it)
            }
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val itemPosition = getChildAdapterPosition(view)
            val totalCount = parent.adapter?.itemCount ?: 0
            // Only the last row loses its offset, so no divider space is reserved after it; with 5
            // items, position 4 gets an empty rect.
            if (totalCount != 0 && itemPosition == totalCount - 1) {
                outRect.setEmpty()
            }
        }
    }

    inner class SearchAutoCompleteWordAdapter : Adapter<ViewHolder>() {
        private var words = listOf<SearchAutoCompleteWord>()

        fun updateWords(value: List<SearchAutoCompleteWord>) {
            words = value
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = words.size

        // 0: brand row, 1: plain text row
        override fun getItemViewType(position: Int): Int {
            // Uses the outer list, which showKeywords assigns together with the adapter's list, so
            // the indexes line up.
            return if (this@SearchAutocompleteKeywordsView.words[position].type == SearchAutoCompleteWordType.BRAND) {
                0
            } else {
                1
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, wordPosition: Int) {
            words.getOrNull(wordPosition)?.let { word ->
                val position = this@SearchAutocompleteKeywordsView.words.indexOf(word)
                when (holder) {
                    is SearchAutoCompleteTextViewHolder -> {
                        holder.bind(word, searchKeyword, callback, position)
                    }
                    is SearchAutoCompleteBrandViewHolder -> {
                        // Brand rows get no callback; only text rows receive it.
                        holder.bind(word, searchKeyword, position)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            when (viewType) {
                // Type 0 from getItemViewType becomes a brand holder; any other type becomes a
                // text holder.
                0 -> SearchAutoCompleteBrandViewHolder.create(parent)
                else -> SearchAutoCompleteTextViewHolder.create(parent)
            }
    }
}
