/*
 * Shows curated hashtags as a horizontal RecyclerView strip of SearchHashtagItemView cells.
 * setHashtags sets up the layout manager, spacing and adapter once, and hands the adapter the link
 * template. Each cell's bind receives that template. As cells attach, the adapter reports the
 * furthest position reached through onChangedLastPosition.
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
import com.tortefen.android.binding.SearchHashtagsBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.network.model.hashtag.Hashtag

class SearchHashtagsView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = SearchHashtagsBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Only the first call, made while no adapter is set, applies; later calls ignore both the new
     * list and the new template, since the template is fixed in the adapter's constructor.
     */
    fun setHashtags(hashtags: List<Hashtag>, hashtagWebLinkTemplate: String) {
        with(binding.hashtagList) {
            if (adapter == null) {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                addItemDecoration(SpacingDecoration())
                adapter = HashtagAdapter(hashtagWebLinkTemplate).apply {
                    this.hashtags = hashtags
                }
            }
        }
    }

    /**
     * Receives a fixed tracking event name and the highest adapter position attached so far; null
     * disables reporting.
     */
    var onChangedLastPosition: ((trackingEventName: String, lastPosition: Int) -> Unit)? = null

    inner class HashtagAdapter(
        private val hashtagWebLinkTemplate: String
    ) : ListAdapter<Hashtag, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Hashtag>() {
        override fun areItemsTheSame(oldItem: Hashtag, newItem: Hashtag): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Hashtag, newItem: Hashtag): Boolean = oldItem.hashtag == newItem.hashtag
    }) {
        // Starts at 0, so position 0 is never reported.
        private var lastPosition = 0

        var hashtags = listOf<Hashtag>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HashtagViewHolder {
            return HashtagViewHolder(parent)
        }

        // Unlike the review strip, there is no trailing extra cell: 4 hashtags give exactly 4
        // items.
        override fun getItemCount(): Int = hashtags.size

        // getOrNull passes null for an out-of-range position, and bind then keeps the cell's old
        // content.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as SearchHashtagItemView).bind(hashtags.getOrNull(position), hashtagWebLinkTemplate)
        }

        // Reports only when a newly attached position exceeds every earlier one; scrolling back
        // reports nothing, and a holder with position -1 is ignored.
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            val currentPosition = holder.adapterPosition
            if (currentPosition > lastPosition) {
                lastPosition = currentPosition
                onChangedLastPosition?.invoke("Search Curation Keyword Last Position", lastPosition)
            }
        }

        // Every view type maps to this one holder, which wraps a SearchHashtagItemView built in
        // code.
        inner class HashtagViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(SearchHashtagItemView(parent.context))
    }

    /**
     * Adds an 8dp right gap after every item, the last one included.
     */
    inner class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.right = dipIntToPixels(8)
        }
    }
}
