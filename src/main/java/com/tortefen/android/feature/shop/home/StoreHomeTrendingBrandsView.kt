/*
 * Shows a horizontally paged carousel of trending brands with a link to the full brand list, and
 * posts a view event each time it is attached to a window. The constructor inflates the layout,
 * styles the section, wires the link and attaches a PagerSnapHelper. bindBrands adds the spacing
 * decoration and a BrandAdapter on its first non-empty call. The adapter binds each
 * StoreHomeTrendingBrandItemView with its brand and position, which the card then uses for
 * navigation and click tracking.
 */
package com.tortefen.android.feature.shop.home

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.event.bus.EventBus
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.common.helper.LinkNavigator
import com.tortefen.android.tracking.TrendingBrandsViewEvent
import com.tortefen.network.model.shop.brand.BrandListItem
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip

class StoreHomeTrendingBrandsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val brandList: RecyclerView

    init {
        View.inflate(context, R.layout.view_store_home_trending_brands, this)

        brandList = findViewById(ViewIds.brandList)

        layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = dip(30)
        }

        backgroundColorResource = R.color.white

        findViewById<AppCompatTextView>(ViewIds.tv_brand_view_all_button).setOnClickListener {
            // Opens the in-app link for the store's brand list.
            LinkNavigator.open(context, "stsh://store/brand")
        }

        // Makes one card settle in place after each fling, as a pager does.
        PagerSnapHelper().attachToRecyclerView(brandList)
    }

    fun bindBrands(brands: List<BrandListItem>) {
        // An empty list returns before any adapter is made, so a later non-empty call can still
        // set one up.
        if (brands.isEmpty()) return
        brandList.apply {
            // Only the first non-empty call sets up the list; later calls are ignored even when
            // the brands differ.
            if (adapter == null) {
                addItemDecoration(BrandItemDecoration())
                adapter = BrandAdapter().also { adapter ->
                    adapter.setBrands(brands)
                }
            }
        }
    }

    inner class BrandItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * 5dp on each side of every item gives 10dp between two neighbouring cards and 5dp at each
         * end of the row.
         */
        private val spacing = dip(5)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(spacing, 0, spacing, 0)
        }
    }

    private class BrandAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var brands: List<BrandListItem> = listOf()

        /**
         * Replaces the whole list and redraws every item, since this adapter does no diffing.
         */
        fun setBrands(brands: List<BrandListItem>) {
            this.brands = brands
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return brands.size
        }

        /**
         * The position is passed on so the card can report it with its click event.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as StoreHomeTrendingBrandItemView).bind(brands[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
            return BrandViewHolder(parent)
        }

        inner class BrandViewHolder(parent: ViewGroup) :
                RecyclerView.ViewHolder(StoreHomeTrendingBrandItemView(parent.context)) {
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted on every attach, so a view that is detached and then attached again reports a
        // second time.
        EventBus.getInstance().post(TrendingBrandsViewEvent())
    }

}
