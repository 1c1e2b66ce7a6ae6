/*
 * A titled horizontal row of product cards, each sized so that two cards fill the screen width,
 * with an optional view-all link. bindProducts stores the analytics values, sets the title,
 * installs the adapter on its first call and keeps the view-all destination in the button's tag.
 * The button's click listener reads that tag to navigate. onAttachedToWindow posts a section view
 * event using the stored analytics values, so they are null unless bindProducts ran before the
 * view was attached. SpacingItemDecoration adds edge padding and gaps between cards, and
 * ProductAdapter creates card views at the precomputed width.
 */
package com.tortefen.android.feature.shop.category

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.feature.shared.BaseViewHolder
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.android.feature.shop.home.StoreBaseRecyclerView
import com.tortefen.android.feature.shop.shared.ProductColumnView
import com.tortefen.android.util.view.ColorResolver
import com.tortefen.android.util.navigation.LinkNavigator
import com.tortefen.android.logging.ProductSectionViewEvent
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import app.event.bus.EventBus
import org.jetbrains.anko.dip

/**
 * A View that displays products with a horizontal list in a fixed size
 */
class CategoryFeaturedProductsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    private val edgePadding = context.dip(20)
    private val itemSpacing = context.dip(5)
    /**
     * Computed once at construction. Example: a display width of 1080 px at density 3 gives
     * edgePadding 60 and itemSpacing 15, so (1080 - 135) / 2 = 472 px after integer division.
     */
    private val itemWidth = (ColorResolver.displayWidth(this) - (edgePadding * 2 + itemSpacing * 1)) / 2
    private val productRecycler: StoreBaseRecyclerView
    private val titleView: AppCompatTextView
    private val viewAllButton: AppCompatTextView
    lateinit var imageLoader: ImageLoader
    private var analyticsId: String? = null
    private var analyticsName: String? = null

    init {
        inflate(context, R.layout.view_category_featured_products, this)
        productRecycler = findViewById<StoreBaseRecyclerView>(ViewIds.sbrv_products).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration())
        }
        titleView = findViewById(ViewIds.tv_title)
        viewAllButton = findViewById(ViewIds.tv_view_all)
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        viewAllButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                val destination = v.tag as? String
                // A blank destination also hides the button in bindProducts, so this check only
                // matters if the tag is changed some other way.
                if (!destination.isNullOrBlank()) {
                    LinkNavigator.navigate(context, destination)
                }
            }
        })
    }

    /**
     * Binds a list of [products] to this View if it didn't have products bound.
     *
     * @param title the name of this product section.
     * @param products a list of products to be shown on this View.
     * @param viewAllDestination a destination when user clicks view all button.
     * @param analyticsId An id for sending Analytics.
     * @param analyticsName A name for sending Analytics.
     *
     */
    fun bindProducts(title: String?, products: List<GoodsOverviewContent>, viewAllDestination: String?, analyticsId: String? = null, analyticsName: String? = null) {
        this.analyticsId = analyticsId
        this.analyticsName = analyticsName
        // A null or blank title keeps whatever text the title view already had.
        if (!title.isNullOrBlank()) titleView.text = title
        // Later calls do not replace the products, although the title, analytics values and
        // destination are still updated.
        if (productRecycler.adapter == null) {
            productRecycler.adapter = ProductAdapter().apply {
                this.products = products
            }
        }
        viewAllButton.tag = viewAllDestination
        // The button is hidden when there is no destination and shown again when a later call
        // supplies one.
        viewAllButton.isVisible = !viewAllDestination.isNullOrBlank()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted on every attach, so a section that is detached and reattached posts again.
        EventBus.getInstance().post(ProductSectionViewEvent(analyticsId, analyticsName))
    }

    inner class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemCount = parent.adapter?.itemCount ?: 0
            // At 5 dp spacing and 20 dp edge padding, the first card gets 15 dp on the left,
            // neighbouring cards are 10 dp apart and the last gets 15 dp on the right. The when
            // branches are checked in order, so in a single-item list only the first branch
            // applies.
            when (parent.getChildAdapterPosition(view)) {
                0 -> outRect.set(edgePadding - itemSpacing, 0, itemSpacing, 0)
                itemCount - 1 -> outRect.set(itemSpacing, 0, edgePadding - itemSpacing, 0)
                else -> outRect.set(itemSpacing, 0, itemSpacing, 0)
            }
        }
    }

    inner class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
        var products: List<GoodsOverviewContent> = emptyList()

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            // getOrNull skips binding when a position is past the end of the current list.
            products.getOrNull(position)
                    ?.let(holder::bind)
        }

        override fun getItemCount(): Int = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder = ProductViewHolder(parent)

        /**
         * Each card is created at the shared itemWidth and given imageLoader, so imageLoader must
         * be assigned before the first holder is created.
         */
        inner class ProductViewHolder(parent: ViewGroup): BaseViewHolder<GoodsOverviewContent>(ProductColumnView(parent.context, columnWidth = itemWidth).apply { setImageLoader(imageLoader) }) {

            override fun bind(item: GoodsOverviewContent) {
                (itemView as ProductColumnView).bind(item)
            }
        }
    }
}
