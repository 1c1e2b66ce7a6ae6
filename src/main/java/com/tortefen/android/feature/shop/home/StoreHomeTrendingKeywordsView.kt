/*
 * Shows trending search keywords as a horizontally paged strip with one page per keyword, each
 * page listing that keyword's first few products. setTrendingKeywords stores the list in
 * trendingKeywords. The pager adapter, the tab titles and the view-all label all read that field
 * directly, so replacing it and notifying the adapter refreshes all three. The view-all button and
 * the page listener both index the list by the pager's current item, which ties the label and the
 * opened search to the visible page. Showing the strip and keyword and product clicks are posted
 * as events on the event bus.
 */
package com.tortefen.android.feature.shop.home

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.data.preference.PreferenceManager
import com.tortefen.android.feature.shared.components.ComponentTabLayout
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.shop.StoreBaseViewPager
import com.tortefen.android.feature.shop.components.StoreHomeTrendingProductItemView
import com.tortefen.android.feature.shop.shared.ProductsActivity
import com.tortefen.android.util.extensions.onPageSelected
import com.tortefen.android.events.KeywordClickEvent
import com.tortefen.android.events.ProductClickEvent
import com.tortefen.android.events.TrendingKeywordsShownEvent
import com.tortefen.network.model.shop.StoreHomeTrendingKeywords
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import app.event.bus.EventBus
import org.jetbrains.anko.dip

class StoreHomeTrendingKeywordsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Copied onto each product item view when it is bound, so a change reaches only rows bound
     * afterwards.
     */
    var enableTrackingClickRankEvent: Boolean = false

    var sharedPreferenceManager: PreferenceManager = TorteFenApp.AppInstance.get().appComponent.getPreferenceManager()

    private var trendingKeywords: List<StoreHomeTrendingKeywords.TrendingKeyword> = emptyList()

    /**
     * Side padding on the pager leaves room beside the current page. pageMargin is half of it, so
     * with 20dp padding, pages sit 10dp apart.
     */
    private val horizontalPadding = dip(20)
    private val pageMargin = dip(20) / 2

    private lateinit var viewPager: ViewPager
    private lateinit var viewAllButton: AppCompatTextView

    init {
        setBackgroundResource(R.color.white)
        clipToPadding = false

        inflate(context, R.layout.view_store_home_trending_keywords, this)

        // Takes the full width and wraps its height, with a 30dp gap above.
        val params = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.topMargin = dip(30)
        layoutParams = params

        viewPager = findViewById(R.id.viewPager)
        viewAllButton = findViewById(R.id.tv_view_all_button)

        // Pages are inset by the horizontal padding and separated by pageMargin.
        viewPager = findViewById<StoreBaseViewPager>(R.id.viewPager).apply {
            pageMargin = this@StoreHomeTrendingKeywordsView.pageMargin
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            // Keep the "view all" label in sync with the selected keyword page
            onPageSelected {
                viewAllButton.text = productsViewAllLabel
            }
        }

        // Reads the keyword of the page on screen by index, so a click assumes setTrendingKeywords
        // has already supplied a non-empty list. For the keyword "coat", the search path is
        // /search/goods?keyword=coat. A null keyword falls back to a fixed title.
        viewAllButton.setOnClickListener {
            val keyword = trendingKeywords[viewPager.currentItem].keyword
            val query = "keyword=$keyword"
            context.startActivity(ProductsActivity.intent(
                context = context,
                title = keyword ?: "모두 보기",
                viewAllURL = "/search/goods?${query}"
            ))

            EventBus.get().post(KeywordClickEvent(keyword))
        }

        findViewById<AppCompatImageView>(R.id.iv_information).setOnClickListener {
            WebViewActivity.launch(context, "http://blog.store.example/221622734315")
        }
    }

    /**
     * Fires on every attach, so a view that is detached and attached again reports being shown
     * again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.get().post(TrendingKeywordsShownEvent())
    }

    /**
     * Uses the generic label when no keywords are set. Otherwise it puts the current page's
     * keyword in front, so it must be read again after each page change or data change.
     */
    private val productsViewAllLabel: String
        get() = if (trendingKeywords.isEmpty()) {
            "상품 모두 보기"
        } else {
            "${trendingKeywords[viewPager.currentItem].keyword} 상품 모두 보기"
        }

    /**
     * Empty lists are ignored, so the previous keywords stay on screen instead of the strip being
     * cleared.
     */
    fun setTrendingKeywords(keywordRankings: List<StoreHomeTrendingKeywords.TrendingKeyword>) {
        if (keywordRankings.isEmpty()) {
            return
        }
        trendingKeywords = keywordRankings
        // Only the first non-empty list builds the adapter and tabs. Later lists replace
        // trendingKeywords and refresh the existing adapter, which reads it directly.
        if (viewPager.adapter != null) {
            viewPager.adapter?.notifyDataSetChanged()
            viewAllButton.text = productsViewAllLabel
            return
        }
        // The adapter is set before the tab layout is linked, so the pager already has its pages
        // and titles at that point.
        viewPager.adapter = TrendingKeywordPagerAdapter()
        findViewById<ComponentTabLayout>(R.id.keywordTabLayout).setupWithViewPager(findViewById(R.id.viewPager))
        viewAllButton.text = productsViewAllLabel
    }

    /**
     * Has no list of its own. Count, pages and titles are all read live from the outer view's
     * trendingKeywords.
     */
    inner class TrendingKeywordPagerAdapter : PagerAdapter() {
        private val itemSpacing = context.dip(16)

        override fun getCount(): Int = trendingKeywords.size

        /**
         * POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
         * a replaced keyword list reaches pages that were already built.
         */
        override fun getItemPosition(obj: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val keyword = trendingKeywords[position]
            // A page holds at most the first three products. A keyword with none gets a blank
            // View, which is returned without being added to the container.
            val trendingKeywordItems = keyword.data.take(3)
            if (trendingKeywordItems.isEmpty()) {
                return View(context)
            }
            // Inflated without a parent and then added to the container by hand, as a PagerAdapter
            // page must be.
            val view = LayoutInflater.from(context).inflate(R.layout.item_store_home_trending_keywords, null, false)
            val recyclerView = view.findViewById<RecyclerView>(R.id.productList)
            val adapter = TrendingProductAdapter().also {
                it.items = trendingKeywordItems
            }
            recyclerView.adapter = adapter
            // Each page has its own RecyclerView, so each one gets its own decoration.
            recyclerView.addItemDecoration(SpacingItemDecoration(itemSpacing))
            container.addView(view)
            return view
        }

        /**
         * Pages are keyed by their View, so the returned object is the view to remove.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            (obj as? View)?.also {
                container.removeView(it)
            }
        }

        override fun getPageTitle(position: Int): String? {
            return trendingKeywords[position].keyword
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }
    }

    inner class TrendingProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Assigning a list notifies the adapter, so the rows redraw without a separate call.
         */
        var items: List<GoodsOverviewContent> = listOf()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingProductViewHolder {
            return TrendingProductViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val trendingProductItemView = holder.itemView as StoreHomeTrendingProductItemView
            // An out-of-range position leaves the row unbound instead of throwing.
            items.getOrNull(position)?.let { item ->
                trendingProductItemView.enableTrackingClickRankEvent = enableTrackingClickRankEvent
                trendingProductItemView.event = ProductClickEvent(productId = item.id)
                trendingProductItemView.bind(
                    item,
                    "store_home",
                    "store_home_trendy_kewords"
                )
            }
        }

        inner class TrendingProductViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            StoreHomeTrendingProductItemView(parent.context)
        )
    }

    inner class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Adds only a bottom gap, 16dp as passed by the pager adapter, below every item, the
            // last one included.
            outRect.set(
                0,
                0,
                0,
                spacing
            )
        }
    }

    companion object
}
