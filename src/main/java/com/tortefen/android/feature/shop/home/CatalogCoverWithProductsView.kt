/*
 * Shows a catalog as a cover image and title, up to three of its products in a vertical list, and
 * a see-more label with the catalog's goods count. bind stores the catalog, position and landing
 * URL, loads the cover, and feeds the product list through ProductAdapter, whose holders each wrap
 * a ProductRowView. Both the see-more label and the whole view open the landing URL, but only the
 * whole-view click posts a catalog click event. Attaching to a window posts an impression event
 * once a catalog is bound. imageLoader must be set before the first bind, because product rows
 * copy it when their holders are created and the cover uses it for any non-blank URL.
 */
package com.tortefen.android.feature.shop.home

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.event.bus.EventBus
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.feature.shared.BaseViewHolder
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.android.feature.shop.shared.ProductRowView
import com.tortefen.android.common.view.resolveColor
import com.tortefen.android.common.link.LinkNavigator
import com.tortefen.android.event.CatalogClickEvent
import com.tortefen.android.event.CatalogImpressionEvent
import com.tortefen.network.model.shop.content.Catalog
import com.tortefen.network.model.shop.content.GoodsOverviewContent

import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource

/**
 * 카탈로그 커버와 상품 리스트로 이루어진 커버 뷰입니다.
 */
class CatalogCoverWithProductsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val itemSpacing = context.dip(15)
    private val borderWidth = context.dip(1)

    private val placeholderColor = resolveColor(R.color.gray100)

    lateinit var imageLoader: ImageLoader

    private val coverWidth = 640
    private val coverHeight = 320

    /**
     * Read by both click handlers; a null or blank value means a click opens nothing.
     */
    private var landingUrl: String? = null
    private var catalog: Catalog? = null
    private var position: Int? = null

    //region Views

    private val coverImage: AppCompatImageView
    private val titleView: AppCompatTextView
    private val productsView: StoreBaseRecyclerView
    private val seeMoreView: AppCompatTextView

    //endregion

    init {
        View.inflate(context, R.layout.view_catalog_cover_with_products, this)

        coverImage = findViewById(ViewIds.iv_cover_image)
        titleView = findViewById(ViewIds.tv_title)
        productsView = findViewById(ViewIds.sbrv_products)
        seeMoreView = findViewById(ViewIds.tv_see_more)

        val lp = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = context.dip(30)
            bottomMargin = context.dip(20)
        }
        layoutParams = lp

        // The see-more label opens the landing URL but posts no click event, unlike a click on the
        // whole view.
        seeMoreView.setOnClickListener {
            landingUrl?.let {
                if (it.isNotBlank()) {
                    LinkNavigator.open(context, it)
                }
            }
        }

        setOnClickListener {
            landingUrl?.let {
                if (it.isNotBlank()) {
                    LinkNavigator.open(context, it)
                }
            }

            catalog?.let {
                EventBus.instance.bus().post(CatalogClickEvent(it.id, it.type, it.theme))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view attached before its first bind posts no impression.
        val catalog = this.catalog ?: return
        EventBus.instance.bus().post(CatalogImpressionEvent(
                catalog.id,
                catalog.type,
                catalog.theme,
                position
        ))
    }

    fun bind(catalog: Catalog, position: Int?) {
        this.catalog = catalog
        this.position = position
        landingUrl = catalog.landingUrl

        val coverImageUrl = catalog.getCoverImageUrl(coverWidth, coverHeight)
        if (coverImageUrl.isNullOrBlank()) {
            coverImage.imageResource = R.drawable.rounded_rect_8dp_gray100
        } else {
            imageLoader.load(coverImageUrl, coverImage, context.dip(8), borderWidth, placeholderColor)
        }

        // The layout manager and adapter are set up once, on the first bind; each bind lists its
        // catalog's products.
        if (productsView.adapter == null) {
            productsView.layoutManager = LinearLayoutManager(productsView.context)
            productsView.adapter = ProductAdapter()

            // Stops a second spacing decoration from being added, which would double the 15dp gap
            // between rows.
            if (productsView.itemDecorationCount == 0) {
                productsView.addItemDecoration(ItemSpacingDecoration())
            }
        }
        (productsView.adapter as ProductAdapter).apply {
            // Only the first three products are shown: five goods give three rows, and a null list
            // gives none. notifyDataSetChanged redraws every row because the whole list is
            // replaced.
            items = catalog.goodsList.orEmpty().take(3)
            notifyDataSetChanged()
        }

        titleView.text = catalog.title
        // Uses the catalog's total goods count, so 12 gives "12개 상품 더 보기", not the number left
        // after the three shown rows.
        seeMoreView.text = "${catalog.goodsCount}개 상품 더 보기"
    }

    inner class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

        var items: List<GoodsOverviewContent> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            // getOrNull leaves the holder unbound instead of throwing when the position is out of
            // range.
            items.getOrNull(position)?.let {
                holder.bind(it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder = ProductViewHolder()

        /**
         * Each holder builds its own ProductRowView and copies the outer view's imageLoader when
         * it is created, so a later change to imageLoader does not reach rows that already exist.
         */
        inner class ProductViewHolder : BaseViewHolder<GoodsOverviewContent>(
                ProductRowView(this@CatalogCoverWithProductsView.context).apply {
                    imageLoader = this@CatalogCoverWithProductsView.imageLoader
                    previousScreen = "store_home"
                }
        ) {
            override fun bind(item: GoodsOverviewContent) {
                (itemView as ProductRowView).bindProduct(item)
            }
        }
    }

    inner class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Replaces whatever the super call set with a 15dp bottom gap on every item, the last
            // one included.
            outRect.set(0, 0, 0, itemSpacing)
        }
    }

    companion object
}
