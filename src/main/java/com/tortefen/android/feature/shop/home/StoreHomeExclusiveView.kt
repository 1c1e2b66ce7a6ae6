/*
 * Builds the store home's exclusive-products section: a header with a "view all" link and an info
 * icon above a horizontal list of product columns. `bind` stores the landing URL in the view's tag
 * for the "view all" click, and fills a `ProductAdapter` whose holders wrap `ProductColumnView`s
 * sized to `itemWidth`. The holders read `imageLoader` when they are created, so it must be
 * assigned before the list lays out its first items. An impression event is posted on the bus each
 * time the view is attached to a window.
 */
package com.tortefen.android.feature.shop.home

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.bus.EventBus
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.event.ExclusiveProductEvent
import com.tortefen.android.event.StoreHomeExclusiveImpressionEvent
import com.tortefen.android.feature.shared.BaseViewHolder
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.shop.shared.ProductColumnView
import com.tortefen.android.util.extension.ColorResolver
import com.tortefen.android.util.link.LinkNavigator
import com.tortefen.network.model.shop.ExclusiveProducts
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import org.jetbrains.anko.dip

class StoreHomeExclusiveView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
{
    companion object
    {
        // Page opened in the in-app web view by `InfoClickListener` when the info icon is tapped.
        private const val INFO_BLOG_URL = "http://blog.shop.example/221622734315"
    }

    private val screenWidth = ColorResolver.getScreenWidth(this)
    private val edgePadding = context.dip(20)
    /**
     * `gap` is counted once between the two columns; e.g. at density 3 with a 1080 px screen,
     * `edgePadding` is 60 and `gap` is 15, so `itemWidth` = (1080 - 135) / 2 = 472 (integer
     * division).
     */
    private val gap = context.dip(5)
    // Width of one product column so that two columns fit between the edge paddings
    private val itemWidth = (screenWidth - (edgePadding * 2 + gap * 1)) / 2

    /**
     * Horizontal product list. Its layout manager, decoration and adapter are attached on the
     * first `bind`.
     */
    private val productsView: StoreBaseRecyclerView

    init
    {
        View.inflate(context, R.layout.view_store_home_exclusive, this)
        // Sets this section's own layout params, so any params a parent passes in `addView`
        // replace them.
        layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            topMargin = context.dip(30)
        }

        productsView = findViewById(ViewIds.sbrv_products)

        findViewById<AppCompatTextView>(ViewIds.tv_view_all).setOnClickListener {
            // The tag holds the landing URL written by `bind`. Before the first bind, or when the
            // URL is blank, the click does nothing.
            val landingUrl = tag as? String
            if (!landingUrl.isNullOrBlank())
            {
                LinkNavigator.openUrl(context, landingUrl)
            }
        }
        findViewById<AppCompatImageView>(ViewIds.iv_information).setOnClickListener(InfoClickListener(context))
    }

    private class InfoClickListener(private val context: Context) : View.OnClickListener
    {
        override fun onClick(view: View?)
        {
            WebViewActivity.launcher.start(context, INFO_BLOG_URL)
        }
    }

    override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()

        // Posts again on every re-attach, for example when a parent list scrolls this view off and
        // back on.
        EventBus.getInstance().post(StoreHomeExclusiveImpressionEvent())
    }

    /**
     * Gives each item `gap` on its inner sides, so adjacent columns are 2 × `gap` apart. Outer
     * edges get `edgePadding - gap`; with the numbers above, the first item's left offset is 45
     * px.
     */
    inner class SpacingDecoration : RecyclerView.ItemDecoration()
    {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State)
        {
            super.getItemOffsets(outRect, view, parent, state)

            val lastIndex = (parent.adapter?.itemCount ?: 0) - 1
            // For a view being removed this is NO_POSITION (-1). That only matches `lastIndex`
            // when the adapter is empty; otherwise it falls to the middle case.
            val position = parent.getChildAdapterPosition(view)
            // With a single item, position 0 is also `lastIndex`, and this branch wins. That item
            // gets the edge inset on its left and only `gap` on its right.
            if (position == 0)
            {
                outRect.set(edgePadding - gap, 0, gap, 0)
            }
            else if (position == lastIndex)
            {
                outRect.set(gap, 0, edgePadding - gap, 0)
            }
            else
            {
                outRect.set(gap, 0, gap, 0)
            }
        }
    }

    fun bind(exclusiveProducts: ExclusiveProducts)
    {
        // Read by the "view all" click listener.
        tag = exclusiveProducts.landingUrl

        // The adapter and layout manager are set only on the first bind. Later calls update the
        // tag and replace the adapter's items.
        if (productsView.adapter == null)
        {
            productsView.layoutManager = LinearLayoutManager(productsView.context,
                    LinearLayoutManager.HORIZONTAL, false)
            // Guards against stacking a second decoration, which would add its offsets again.
            if (productsView.itemDecorationCount == 0)
            {
                productsView.addItemDecoration(SpacingDecoration())
            }
            productsView.adapter = ProductAdapter().apply {
                items = exclusiveProducts.products
            }
        }
        else
        {
            (productsView.adapter as? ProductAdapter)?.let {
                // If the adapter is not a `ProductAdapter`, the cast yields null and the items are
                // left unchanged.
                it.items = exclusiveProducts.products
                // Rebinds every visible holder, since no per-item diff is computed.
                it.notifyDataSetChanged()
            }
        }
    }


    /**
     * Must be assigned before any `ProductViewHolder` is created; reading it unset throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var imageLoader: ImageLoader

    inner class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>()
    {
        var items: List<GoodsOverviewContent> = listOf()

        override fun getItemCount(): Int
        {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder
        {
            return ProductViewHolder(parent)
        }

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int)
        {
            // A position outside `items` skips the bind and leaves the holder's previous content.
            items.getOrNull(position)?.let { holder.bind(it) }
        }

        /**
         * Each holder creates its own `ProductColumnView` at the shared `itemWidth`, handing it
         * this section's `imageLoader`.
         */
        inner class ProductViewHolder(
                parent: ViewGroup
        ) : BaseViewHolder<GoodsOverviewContent>(
                ProductColumnView(parent.context, itemWidth = itemWidth).apply {
                    imageLoader = this@StoreHomeExclusiveView.imageLoader
                })
        {
            // Shows the item and attaches an `ExclusiveProductEvent` carrying the item's id.
            override fun bind(item: GoodsOverviewContent)
            {
                (itemView as ProductColumnView).bind(item)
                (itemView as ProductColumnView).setEvent(ExclusiveProductEvent(item.id))
            }
        }
    }
}
