/*
 * Shows curation keywords as a horizontal list of SearchCurationKeywordItemView items spaced 8dp
 * apart. Through onChangedLastPosition it reports the furthest item position reached so far.
 * showKeywords sets up the RecyclerView only while it has no adapter, handing the list to the
 * adapter's keywords property. The adapter counts and binds from that property rather than from
 * ListAdapter's submitted list. Each view holder creates its own item view, which binds its data
 * and handles its own clicks.
 */
package com.tortefen.android.feature.search.discovery

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.network.model.search.SearchCurationKeyword
import org.jetbrains.anko.dip

class SearchCurationKeywordsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Receives a fixed label and each new highest attached position; while unset, positions are
     * still tracked but not reported.
     */
    var onChangedLastPosition: ((name: String, lastPosition: Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_search_curation_keywords, this)
        layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun showKeywords(keywords: List<SearchCurationKeyword>) {
        val recyclerView = findCachedView(ViewIds.curationList) as RecyclerView
        // Only the first call takes effect; later calls find the adapter already set and leave the
        // shown keywords unchanged.
        if (recyclerView.adapter == null) {
            recyclerView.run {
                layoutManager = LinearLayoutManager(context).also { it.orientation = LinearLayoutManager.HORIZONTAL }
                addItemDecoration(KeywordSpacingDecoration())
                adapter = KeywordAdapter().apply { this.keywords = keywords }
            }
        }
    }

    inner class KeywordAdapter : ListAdapter<SearchCurationKeyword, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<SearchCurationKeyword>() {
            override fun areItemsTheSame(oldItem: SearchCurationKeyword, newItem: SearchCurationKeyword): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: SearchCurationKeyword, newItem: SearchCurationKeyword): Boolean {
                return oldItem.keyword == newItem.keyword
            }
        }
    ) {

        var keywords = listOf<SearchCurationKeyword>()
        // Highest adapter position attached so far; it starts at 0, so position 0 is never
        // reported.
        private var lastPosition = 0

        override fun getItemCount(): Int {
            return keywords.size
        }

        // getOrNull turns an out-of-range position into a null bind, which the item view ignores
        // except for setting its click listener.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as SearchCurationKeywordItemView).bind(keywords.getOrNull(position))
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)

            // Reports only a new maximum: attaching 0, 1, 2 and then scrolling back to 1 reports 1
            // and 2 once each; NO_POSITION (-1) never passes the check.
            holder.adapterPosition.takeIf { it > lastPosition }?.let { position ->
                lastPosition = position
                onChangedLastPosition?.invoke("Search Curation Keyword Last Position", lastPosition)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
            return KeywordViewHolder(parent)
        }

        inner class KeywordViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(SearchCurationKeywordItemView(parent.context))
    }

    inner class KeywordSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every item, including the last, gets 8dp on its right and no other offset.
            outRect.right = context.dip(8)
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Id-to-view map built on first use; an id not found is stored as null and looked up again on
     * the next call.
     */
    private fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var cache = viewCache?.get(viewId)
        if (cache == null) {
            cache = findViewById(viewId)
            viewCache!![viewId] = cache
        }
        return cache
    }
}
