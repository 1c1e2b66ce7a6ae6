/*
 * Lists search-history keywords in a vertical RecyclerView of SearchHistoryKeywordItemView rows,
 * with a divider between rows but none after the last. bind stores the targetable and may replace
 * the adapter. Each new row copies keywordTargetable from this view when its holder is created, so
 * a row keeps whatever value was current at that moment. The view fills its parent's width, wraps
 * its height, and has 16dp side margins and a 12dp bottom margin.
 */
package com.tortefen.android.feature.search.discovery

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.binding.ViewSearchHistoryKeywordsBinding
import com.tortefen.common.Persistable
import com.tortefen.common.util.dipIntToPixels

class SearchHistoryKeywordsView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ViewSearchHistoryKeywordsBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    var keywordTargetable: Persistable? = null

    init {
        binding.searchHistoryList.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(KeywordDividerDecoration())
        }
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = dipIntToPixels(16)
            rightMargin = dipIntToPixels(16)
            bottomMargin = dipIntToPixels(12)
        }

    }

    fun bind(words: List<String>, targetable: Persistable?) {
        // This is set before any new adapter is built so that its rows pick up the value. If the
        // adapter is kept, existing rows keep their older copy.
        keywordTargetable = targetable

        with(binding.searchHistoryList) {
            // The adapter is rebuilt only when none exists or the words differ from those shown.
            if (adapter == null || words != (adapter as? KeywordAdapter)?.keywords) {
                adapter = KeywordAdapter().apply {
                    setKeywords(words)
                }
            }
        }
    }

    inner class KeywordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var keywords: List<String> = emptyList()
            private set

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder = KeywordViewHolder(parent)

        override fun getItemCount(): Int = keywords.size

        fun setKeywords(words: List<String>) {
            keywords = words
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as SearchHistoryKeywordItemView).bind(keywords[position], position)
        }

        inner class KeywordViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(SearchHistoryKeywordItemView(parent.context).apply {
            keywordTargetable = this@SearchHistoryKeywordsView.keywordTargetable
        })

    }

    inner class KeywordDividerDecoration : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

        private var drawable: Drawable? = null

        init {
            drawable = ContextCompat.getDrawable(context, R.drawable.search_history_keyword_divider)

            // If the drawable can't be loaded, DividerItemDecoration keeps its default divider.
            drawable?.let { setDrawable(it) }
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // With three items, itemCount - 1 is 2, so only the row at position 2 gets an empty
            // rect and no divider space. Every other row gets the divider's offset.
            if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount
                    ?: 0) - 1) {
                outRect.setEmpty()
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

}
