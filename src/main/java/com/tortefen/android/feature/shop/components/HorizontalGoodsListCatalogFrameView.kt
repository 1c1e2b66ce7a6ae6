/*
 * A titled, horizontally scrolling goods row for a catalog, with an optional see-all link. init
 * inflates the layout and installs a GoodsOverviewAdapter once. bind first stores the referrer,
 * which both the adapter and the see-all tracking read. It then sets the title, pushes the goods
 * and catalog data into the adapter and sets up the see-all view. While the list scrolls, the last
 * visible position is reported through onChangedLastPosition.
 */
package com.tortefen.android.feature.shop.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickCatalogSeeAll
import com.tortefen.android.feature.shop.GoodsOverviewAdapter
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.android.widget.recyclerview.HorizontalRecyclerView
import com.tortefen.network.model.shop.content.Catalog
import com.tortefen.network.model.shop.content.GoodsOverviewContent

class HorizontalGoodsListCatalogFrameView : FrameLayout {

    /**
     * Both constructors require an AttributeSet, so code that creates this view must supply one.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    private fun bindGoods(goods: ArrayList<GoodsOverviewContent>, catalog: Catalog?, overlayId: String?) {
        val goodsList = requireViewById<HorizontalRecyclerView>(R.id.goodsList)
        // Clearing first stops repeated binds from stacking scroll listeners, since a new listener
        // is added below on every bind.
        goodsList.clearOnScrollListeners()

        // The cast relies on the adapter installed in init.
        val adapter = goodsList.adapter as GoodsOverviewAdapter
        adapter.setGroupId(catalog?.id)
        adapter.setGroupName(catalog?.type)
        adapter.setTrackingLabel(screenReferrer)
        adapter.setGoods(goods)
        adapter.setOverlayId(overlayId)
        adapter.notifyDataSetChanged()

        goodsList.addOnScrollListener(object : EndlessScrollListener() {
            override fun onLoadMore() {}

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reports the listener's currentPage and the last visible position. The position
                // falls back to 0 when the layout manager is not a LinearLayoutManager.
                onChangedLastPosition?.invoke(
                    currentPage,
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
                )
            }
        })
    }

    private fun bindTitle(title: String?) {
        // A null or empty title falls back to a fixed default title string.
        requireViewById<TextView>(R.id.title).text = if (title.isNullOrEmpty()) {
            "인기 상품"
        } else {
            title
        }
    }

    private fun bindViewAll(viewAllKey: String?, catalog: Catalog?) {
        val viewAll = requireViewById<View>(R.id.viewAll)
        // A null key hides the link with INVISIBLE, so it keeps its space in the layout.
        if (viewAllKey == null) {
            viewAll.visibility = View.INVISIBLE
        } else {
            viewAll.tag = viewAllKey
            // The URL is read back from the tag at click time, so it matches the most recently
            // bound key. The tracking event passes -1 as its last argument.
            viewAll.setOnClickListener {
                val url = viewAll.tag as String
                IntentHelpers.openUrl(it.context, url)
                TrackerHolder.eventTracker
                    .track(ClickCatalogSeeAll(catalog?.id, catalog?.type, screenReferrer, -1))
            }
            viewAll.visibility = View.VISIBLE
        }
    }

    var viewAllClickListener: OnClickListener? = null
    var onChangedLastPosition: ((Int?, Int?) -> Unit)? = null
    var screenReferrer: String? = null

    init {
        // init layout
        addView(LayoutInflater.from(context).inflate(R.layout.goods_horizontal_list, null, false))

        // init horizontal list
        val goodsList = requireViewById<HorizontalRecyclerView>(R.id.goodsList)
        // screenReferrer is still null at this point, so the adapter's tracking label is set
        // properly only when bind reaches bindGoods.
        goodsList.adapter = GoodsOverviewAdapter(goodsList.context).apply { setTrackingLabel(screenReferrer) }
    }

    fun bind(
        goodsList: ArrayList<GoodsOverviewContent>,
        title: String?,
        viewAllKey: String?,
        referrer: String,
        catalog: Catalog?,
        overlayId: String?
    ) {
        screenReferrer = referrer
        bindTitle(title)
        bindGoods(goodsList, catalog, overlayId)
        bindViewAll(viewAllKey, catalog)
    }
}
