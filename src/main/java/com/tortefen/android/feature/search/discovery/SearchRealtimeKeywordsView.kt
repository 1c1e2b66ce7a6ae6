/*
 * Shows realtime search keywords in a vertical RecyclerView of RealtimeKeywordItemView rows, with
 * a divider below each row but the last. The first bind attaches the divider decoration and the
 * adapter. Every bind then replaces the adapter's whole list and redraws all rows with
 * notifyDataSetChanged. keywordTargetable is set by bind and copied into each row when its holder
 * is made. The view fills its parent's width, wraps its height, and has 16dp side margins.
 */
package com.tortefen.android.feature.search.discovery

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.binding.RealtimeKeywordsBinding
import com.tortefen.common.Persistable
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.network.model.search.SearchRealtimeKeyword

class SearchRealtimeKeywordsView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = RealtimeKeywordsBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    var keywordTargetable: Persistable? = null

    init {
        binding.realtimeList.apply {
            layoutManager = LinearLayoutManager(context)
        }
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = dipIntToPixels(16)
            rightMargin = dipIntToPixels(16)
        }
    }

    fun bind(words: List<SearchRealtimeKeyword>, targetable: Persistable?) {
        // This is set before the words are given so that rows created for them copy it. Rows
        // that already exist keep the value they copied.
        keywordTargetable = targetable

        with(binding.realtimeList) {
            // Only the first bind builds the adapter. Every bind, later ones included, gives it
            // the words.
            if (adapter == null) {
                // The decoration is added together with the adapter so that it is attached only
                // once. Adding it on every bind would stack dividers and their offsets.
                addItemDecoration(RealtimeDividerDecoration())
                adapter = RealtimeKeywordAdapter()
            }
            (adapter as RealtimeKeywordAdapter).setKeywords(words)
        }
    }

    inner class RealtimeKeywordAdapter : ListAdapter<SearchRealtimeKeyword, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<SearchRealtimeKeyword>() {

        /**
         * Items match only when they are fully equal, and matching items count as unchanged when
         * their word is equal.
         */
        override fun areItemsTheSame(oldItem: SearchRealtimeKeyword, newItem: SearchRealtimeKeyword): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: SearchRealtimeKeyword, newItem: SearchRealtimeKeyword): Boolean = oldItem.word == newItem.word
    }) {

        // This is the list that getItemCount and onBindViewHolder read, in place of the
        // ListAdapter's own list.
        private var keywords: List<SearchRealtimeKeyword> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RealtimeKeywordViewHolder = RealtimeKeywordViewHolder(parent)

        override fun getItemCount(): Int = keywords.size

        fun setKeywords(words: List<SearchRealtimeKeyword>) {
            keywords = words
            // The whole list is treated as changed, so every visible row is rebound even when only
            // one keyword differs.
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as RealtimeKeywordItemView).bind(keywords.getOrNull(position), position)
        }

        // The targetable is copied when the row is created, from the one the last bind gave.
        inner class RealtimeKeywordViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(RealtimeKeywordItemView(parent.context).apply {
            keywordTargetable = this@SearchRealtimeKeywordsView.keywordTargetable
        })

    }

    inner class RealtimeDividerDecoration : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
        init {
            ContextCompat.getDrawable(context, R.drawable.realtime_keywords_divider)?.let { setDrawable(it) }
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // With five keywords the last position is 4. That row gets an empty rect, so no space
            // is left for a divider below it.
            if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount
                    ?: 0) - 1) {
                outRect.setEmpty()
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

}
