/*
 * Shows popular reviews as a horizontal RecyclerView strip, followed by one trailing "view all"
 * cell. setReviews builds the layout manager, the spacing and the adapter on its first call. The
 * adapter picks a cell type by position and binds SearchBestReviewItemView or SearchViewAllView.
 * As cells attach, it reports the furthest position reached through onChangedLastPosition.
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
import com.tortefen.android.binding.SearchBestReviewsBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.network.model.feed.hot.featured.StyleOverview

class SearchBestReviewsView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The ordinals are used as the RecyclerView view-type ints, so reordering the entries changes
     * which holder each type creates.
     */
    enum class ViewType {
        REVIEW,
        VIEW_ALL
    }

    private val binding = SearchBestReviewsBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Only the first call, made while no adapter is set, takes effect; later calls leave the list
     * as it was first given.
     */
    fun setReviews(reviews: List<StyleOverview>) {
        with(binding.reviewList) {
            if (adapter == null) {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                addItemDecoration(SpacingDecoration())
                adapter = ReviewAdapter().apply {
                    this.reviews = reviews
                }
            }
        }
    }

    /**
     * Receives a fixed tracking event name and the highest adapter position attached so far; null
     * disables reporting.
     */
    var onChangedLastPosition: ((trackingEventName: String, lastPosition: Int) -> Unit)? = null

    inner class ReviewAdapter : ListAdapter<StyleOverview, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<StyleOverview>() {
        override fun areItemsTheSame(oldItem: StyleOverview, newItem: StyleOverview): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: StyleOverview, newItem: StyleOverview): Boolean = oldItem.id == newItem.id
    }) {
        // Starts at 0, so attaching position 0 never triggers a report.
        private var lastPosition = 0

        var reviews = listOf<StyleOverview>()

        // One extra slot for the view-all cell: 5 reviews give 6 items, positions 0 to 4 are
        // reviews and position 5 is view all.
        override fun getItemCount(): Int = reviews.size + 1

        // Only the position one past the last review is VIEW_ALL; with an empty list, position 0
        // is that cell.
        override fun getItemViewType(position: Int): Int {
            return if (position == reviews.size) {
                ViewType.VIEW_ALL.ordinal
            } else {
                ViewType.REVIEW.ordinal
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (ViewType.VIEW_ALL.ordinal == viewType) {
                ViewAllViewHolder(parent)
            } else {
                ReviewViewHolder(parent)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getOrNull hands bind a null for an out-of-range position, which bind ignores; the
            // view-all cell always gets the same fixed path and the STYLES type.
            if (holder is ReviewViewHolder) {
                (holder.itemView as SearchBestReviewItemView).bind(reviews.getOrNull(position))
            } else if (holder is ViewAllViewHolder) {
                (holder.itemView as SearchViewAllView).bind("/store/best-reviews?limit=30", SearchViewAllView.SearchViewAllType.STYLES)
            }
        }

        // Reports only forward progress: attaching 1, 2, 3 and then 1 again reports 1, 2 and 3
        // once each. A holder with no adapter position (-1) never passes the check.
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            val currentPosition = holder.adapterPosition
            if (currentPosition > lastPosition) {
                lastPosition = currentPosition
                onChangedLastPosition?.invoke("Search Popular Review Last Position", lastPosition)
            }
        }

        // Holders wrap views built in code, so no layout is inflated from parent.
        inner class ReviewViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(SearchBestReviewItemView(parent.context))
        inner class ViewAllViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(SearchViewAllView(parent.context))
    }

    /**
     * Puts an 8dp gap to the right of every item, the last one included.
     */
    inner class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.right = dipIntToPixels(8)
        }
    }

    companion object
}
