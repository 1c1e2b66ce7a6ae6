/*
 * Shows a titled horizontal row of review cards, which the caller fills by calling bindReviews
 * once the reviews are ready. The constructor inflates the layout, styles the section and wires
 * the view-all link. bindReviews then gives the RecyclerView a horizontal LinearLayoutManager, the
 * spacing decoration and a ReviewAdapter that holds the list. Each card is a
 * StoreHomePopularReviewItemView built with this view's screenWidth, and ReviewItemDecoration
 * reads the adapter's item count so the row's two ends get wider padding than the gaps between
 * cards.
 */
package com.tortefen.android.feature.shop.home

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.feature.shared.StyleListActivity
import com.tortefen.network.model.feed.hot.featured.StyleOverview
import com.tortefen.network.model.shop.review.ReviewOverview
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip

/**
 * screenWidth defaults to 0 and is only passed on to each card view this row creates.
 */
class StoreHomePopularReviewsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
                                                     val screenWidth: Int = 0) :
        ConstraintLayout(context, attrs, defStyle) {

    private val outerSpacing = dip(20)
    private val innerSpacing = dip(10)

    private val reviewsRecyclerView: StoreBaseRecyclerView

    init {
        View.inflate(context, R.layout.view_store_home_popular_review, this)
        // findViewById finds the list only because the inflate call above has already attached the
        // layout's children to this view.
        reviewsRecyclerView = findViewById(ViewIds.sbrv_reviews)

        backgroundColorResource = R.color.white

        // Replaces any layout params, so the section fills the parent's width, wraps its height
        // and sits 30dp below the view before it.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = dip(30)
        }

        findViewById<AppCompatTextView>(ViewIds.tv_view_all).setOnClickListener {
            // Opens the full list screen for the store/best-reviews path with a fixed title; the
            // false flag is passed on as it is.
            StyleListActivity.start(context, "store/best-reviews", false, "인기 구매 후기")
        }
    }

    fun bindReviews(reviews: List<ReviewOverview>) {
        reviewsRecyclerView.apply {
            // The adapter is created only on the first call; later calls keep the existing adapter
            // and its list, so reviews passed then are not shown.
            if (adapter == null) {
                setLayoutManager(LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                })
                addItemDecoration(ReviewItemDecoration())
                // setReviews runs before the adapter is attached, so the first layout already sees
                // the full count without a notify call.
                adapter = ReviewAdapter().also { adapter ->
                    adapter.setReviews(reviews)
                }
            }
        }
    }

    inner class ReviewAdapter : ListAdapter<StyleOverview, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<StyleOverview>() {
        override fun areContentsTheSame(oldItem: StyleOverview, newItem: StyleOverview): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areItemsTheSame(oldItem: StyleOverview, newItem: StyleOverview): Boolean {
            return oldItem == newItem
        }
    }) {

        // getItemCount and binding both read this list, not the ListAdapter's own list.
        private var reviews: List<ReviewOverview> = listOf()

        fun setReviews(reviews: List<ReviewOverview>) {
            this.reviews = reviews
        }

        override fun getItemCount(): Int {
            return this.reviews.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ReviewViewHolder) {
                // For a position past the end of the list, getOrNull leaves the holder unbound
                // instead of throwing.
                reviews.getOrNull(position)?.let { review ->
                    (holder.itemView as StoreHomePopularReviewItemView).bind(review)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
            return ReviewViewHolder(parent)
        }

        inner class ReviewViewHolder(parent: ViewGroup) :
                RecyclerView.ViewHolder(StoreHomePopularReviewItemView(parent.context, screenWidth = screenWidth).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                })
    }

    // Outer spacing at both ends of the row, inner spacing between items
    inner class ReviewItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Holds the index of the last item, not a count: with 5 reviews it is 4.
            val itemCount = (parent.adapter?.itemCount ?: 0) - 1
            val position = parent.getChildAdapterPosition(view)
            // With 5 items, position 0 gets 20dp on the left and 10dp on the right, positions 1 to
            // 3 get 10dp on the right, and position 4 gets 20dp on the right; a single item
            // matches 0 first and so ends with 10dp on the right.
            when (position) {
                0 -> {
                    outRect.left = outerSpacing
                    outRect.right = innerSpacing
                }
                itemCount -> outRect.right = outerSpacing
                else -> outRect.right = innerSpacing
            }
        }
    }

}
