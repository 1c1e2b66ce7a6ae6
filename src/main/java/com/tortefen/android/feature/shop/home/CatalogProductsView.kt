/*
 * Shows one catalog section of the store home: a title, up to five product rows in a vertical
 * list, and a see-more label that opens the catalog's landing link. bind stores the catalog and
 * its index, which the see-more click and onAttachedToWindow later read to post CatalogClickEvent
 * and CatalogImpressionEvent through EventBus. The landing URL travels through the view's tag from
 * bind to the click listener. imageLoader must be assigned before the list creates its first row,
 * since each GoodsViewHolder copies it into its ProductRowView.
 */
package com.tortefen.android.feature.shop.home

import app.event.bus.EventBus
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.feature.shared.BaseViewHolder
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.android.feature.shop.shared.ProductRowView
import com.tortefen.android.common.util.LinkNavigator
import com.tortefen.android.analytics.CatalogClickEvent
import com.tortefen.android.analytics.CatalogImpressionEvent
import com.tortefen.network.model.shop.content.Catalog
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import org.jetbrains.anko.dip

class CatalogProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var imageLoader: ImageLoader

    private val titleView: AppCompatTextView
    private val productsView: StoreBaseRecyclerView
    private val seeMoreView: AppCompatTextView

    /**
     * Gap that SpacingDecoration adds below every product row.
     */
    private val itemSpacing: Int = context.dip(15)
    private val wideTopMargin: Int = context.dip(50)

    private var catalog: Catalog? = null
    /**
     * Index of the catalog as passed to bind; it may be null and is sent as catalogIndex in
     * impressions.
     */
    private var position: Int? = null

    init {
        View.inflate(context, R.layout.view_catalog_products, this)
        titleView = findViewById(ViewIds.tv_title)
        productsView = findViewById(ViewIds.sbrv_products)
        seeMoreView = findViewById(ViewIds.tv_see_more)

        // Default margins are 30dp above and 20dp below; bind may widen the top one to 50dp.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            it.topMargin = context.dip(30)
            it.bottomMargin = context.dip(20)
        }

        seeMoreView.setOnClickListener {
            // The tag is set to landingUrl in bind; a null or blank link skips navigation, but the
            // click event is still posted whenever a catalog has been bound.
            val link = tag as? String
            if (!link.isNullOrBlank()) {
                LinkNavigator.open(context, link)
            }
            catalog?.apply {
                EventBus.instance.post(
                    CatalogClickEvent(
                        catalogId = id,
                        catalogType = type,
                        catalogTheme = theme
                    )
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posts an impression on every attach once a catalog has been bound, so a view that is
        // re-attached while scrolling reports again; before the first bind nothing is sent.
        catalog?.apply {
            EventBus.instance.post(
                CatalogImpressionEvent(
                    catalogId = id,
                    catalogType = type,
                    catalogTheme = theme,
                    catalogIndex = position
                )
            )
        }
    }

    fun bind(catalog: Catalog, catalogIndex: Int?) {
        this.catalog = catalog
        this.position = catalogIndex
        tag = catalog.landingUrl

        // Assumes layoutParams is still the ConstraintLayout LayoutParams set in init, since the
        // cast fails otherwise.
        if (catalog.needWideTopMarginInView) {
            (this.layoutParams as LayoutParams).apply {
                topMargin = wideTopMargin
            }
        }

        with(productsView) {
            // The layout manager, adapter and decoration are created only on the first bind with
            // no adapter; every bind replaces the goods list.
            if (adapter == null) {
                layoutManager =
                    LinearLayoutManager(
                        context
                    )
                adapter = GoodsAdapter()
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        SpacingDecoration()
                    )
                }
            }
            (adapter as GoodsAdapter).apply {
                // Keeps only the last five goods: with eight goods the rows show the items at
                // indices 3 to 7, and a null list shows no rows.
                goods = (catalog.goodsList ?: emptyList()).takeLast(5)
                // The whole list is refreshed because goods is replaced as a whole rather than
                // item by item.
                notifyDataSetChanged()
            }
        }

        titleView.text = catalog.title
        // The label shows goodsCount, the catalog's total, not the number of rows shown.
        seeMoreView.text = "${catalog.goodsCount}개 상품 더 보기"
    }

    inner class GoodsAdapter : RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder>() {
        var goods: List<GoodsOverviewContent> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GoodsViewHolder()

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            // A position outside goods leaves the holder showing whatever it last bound.
            goods.getOrNull(position)?.let { goods ->
                holder.bind(goods)
            }
        }

        override fun getItemCount(): Int = goods.size

        inner class GoodsViewHolder :
            BaseViewHolder<GoodsOverviewContent>(
                ProductRowView(context).apply {
                    /**
                     * Reads the outer view's lateinit imageLoader when the holder is created,
                     * which throws if it was never set.
                     */
                    imageLoader = this@CatalogProductsView.imageLoader
                    previousScreen = "store_home"
                }) {

            override fun bind(item: GoodsOverviewContent) {
                (itemView as ProductRowView).bindProduct(item)
            }
        }
    }

    inner class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Replaces any offsets from super with a bottom-only gap of itemSpacing under every
            // row, the last one included.
            outRect.set(0, 0, 0, itemSpacing)
        }
    }
}
