/*
 * Displays a horizontal strip of popular products followed by a view-all tile, and reports how far
 * the user has scrolled. The first call to showProducts installs the layout manager, the spacing
 * decoration and the adapter. The adapter keeps its own product list and adds one extra position
 * for the view-all tile. Product cells get a fixed width computed once in init. Attach events pass
 * the highest position reached to onChangedLastPosition.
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
import com.tortefen.android.analytics2.ClickSearchPopularProduct
import com.tortefen.android.binding.SearchBestProductsBinding
import com.tortefen.android.feature.shop.components.GoodsUnwrapView
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.utils.ScreenUtils
import app.tracking.TrackerHolder
import com.tortefen.network.model.shop.content.GoodsOverviewContent

class SearchBestProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0
) : ConstraintLayout(context, attrs, defaultStyle) {

    private val binding: SearchBestProductsBinding
    private val itemWidth: Int
    /**
     * Receives a category label and the highest adapter position seen so far; while it is null,
     * nothing is reported.
     */
    var onChangedLastPosition: ((category: String, lastPosition: Int) -> Unit)? = null
    var bestProductViewAllUrl: String

    init {
        binding = SearchBestProductsBinding.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                this
        )

        // 상품 너비 계산
        val totalMargin = dipIntToPixels(16) + dipIntToPixels(8) * 3 + dipIntToPixels(8)
        // The margins passed to dipIntToPixels add up to 16 + 8 * 3 + 8 = 48 units. If those come
        // to 144 pixels on a screen 1080 pixels wide, each item is (1080 - 144) / 3 = 312 pixels
        // wide.
        itemWidth = (ScreenUtils.getScreenWidthCached(context) - totalMargin) / 3

        // 상품 더보기 url
        bestProductViewAllUrl = String.format("categories/%s/goods", "best") + "?sort=score-desc&limit=30"

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun showProducts(products: List<GoodsOverviewContent>) {
        binding.productList.apply {
            // Setup runs only while no adapter is attached, so the decoration is added once and
            // products passed on later calls are not shown.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
                addItemDecoration(ItemSpacingDecoration())
                adapter = ProductAdapter().apply {
                    setProducts(products)
                }
            }
        }
    }

    inner class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every cell, the view-all tile included, gets dipIntToPixels(8) of right spacing and
            // no other offset.
            outRect.right = this@SearchBestProductsView.dipIntToPixels(8)
        }
    }

    /**
     * Item count and binding read the products field set by setProducts, not the ListAdapter's own
     * list.
     */
    inner class ProductAdapter : ListAdapter<GoodsOverviewContent, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<GoodsOverviewContent>() {
        override fun areItemsTheSame(oldItem: GoodsOverviewContent, newItem: GoodsOverviewContent): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: GoodsOverviewContent, newItem: GoodsOverviewContent): Boolean = oldItem.id == newItem.id
    }) {
        private var products: List<GoodsOverviewContent> = emptyList()
        private var lastReportedPosition: Int = 0

        fun setProducts(products: List<GoodsOverviewContent>) {
            this.products = products
        }

        // The extra item is the trailing view-all tile: 5 products give 6 items, and position 5
        // becomes VIEW_ALL.
        override fun getItemCount(): Int = products.size + 1

        // The enum ordinal serves as the view type, and product cells use REVIEW.
        override fun getItemViewType(position: Int): Int {
            if (position == products.size) {
                return ItemType.VIEW_ALL.ordinal
            } else {
                return ItemType.REVIEW.ordinal
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == ItemType.VIEW_ALL.ordinal) {
            ViewAllViewHolder(parent)
        } else {
            ProductViewHolder(parent)
        }

        // A product cell gets the item at its position, which may be null because of getOrNull,
        // along with a click listener that only posts a tracking event. The view-all cell is bound
        // with categories/best/goods?sort=score-desc&limit=30.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ProductViewHolder -> {
                    val content = products.getOrNull(position)
                    (holder.itemView as GoodsUnwrapView).bind(content, "search_discovery", ProductClickListener(content),
                            R.style.Body2Gray800,
                            R.style.Body2BoldGray800,
                            R.style.Body2BoldGray800
                    )
                }
                is ViewAllViewHolder -> (holder.itemView as SearchViewAllView).bind(bestProductViewAllUrl, SearchViewAllView.SearchViewAllType.PRODUCTS)
            }
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)

            // A position is reported only when it is higher than the highest so far, which starts
            // at 0, so scrolling back never reports again.
            val currentPosition = holder.adapterPosition

            if (currentPosition > lastReportedPosition) {
                lastReportedPosition = currentPosition
                onChangedLastPosition?.invoke("Search Popular Product Last Position", lastReportedPosition)
            }
        }

        // Each product cell is fixed to the width computed in init.
        inner class ProductViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(GoodsUnwrapView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

        inner class ViewAllViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(SearchViewAllView(parent.context))

        private inner class ProductClickListener(private val content: GoodsOverviewContent?) : View.OnClickListener {
            override fun onClick(v: View?) {
                TrackerHolder.eventTracker.post(ClickSearchPopularProduct(content?.id))
            }
        }
    }

    enum class ItemType {
        REVIEW,
        VIEW_ALL
    }

    companion object
}
