/*
 * Shows product rankings as horizontally paged category lists, with category tabs and a view-all
 * button that follows the selected page. setRankings stores the list in a field that the inner
 * pager adapter reads directly for its count, tab titles and pages. Each page holds a RecyclerView
 * whose ProductListAdapter renders that ranking's GoodsRank entries as
 * StoreHomeTrendingProductItemView rows. The view-all click and its label both use the pager's
 * currentItem to pick a category from the same list. enableTrackingEvent should be set before the
 * view is attached and before pages build rows, because it is read at attach time and copied into
 * each row when that row is created.
 */
package com.tortefen.android.feature.shop.components

import android.annotation.SuppressLint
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
import com.tortefen.android.R
import com.tortefen.android.feature.shared.components.ComponentTabLayout
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.shop.StoreBaseViewPager
import com.tortefen.android.feature.shop.shared.ProductsActivity
import com.tortefen.android.tracking.GoodsClickEvent
import com.tortefen.android.tracking.ViewImpressionEvent
import com.tortefen.android.util.extensions.onPageSelected
import com.tortefen.network.model.shop.ranking.GoodsRank
import com.tortefen.network.model.shop.ranking.GoodsRankings
import app.event.bus.EventBus
import core.common.text.TitleDefaults
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip

class StoreHomeProductRankingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val sbvp_contents: StoreBaseViewPager
  private val tv_view_all_button: AppCompatTextView
  private val sidePadding = context.dip(20)
  /**
   * Half of the 20dp side padding, so adjacent pages sit 10dp apart.
   */
  private val pageMargin = context.dip(20) / 2
  var enableTrackingEvent = false
  /**
   * Stays empty until setRankings gets a non-empty list, and can never go back to empty because
   * empty input returns early.
   */
  private var rankings = listOf<GoodsRankings>()

  init {
    View.inflate(context, R.layout.view_store_home_product_rankings, this)
    layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
      topMargin = context.dip(24)
    }
    backgroundColorResource = R.color.white
    clipToPadding = false

    sbvp_contents = findViewById<StoreBaseViewPager>(R.id.sbvp_contents).apply {
      pageMargin = this@StoreHomeProductRankingsView.pageMargin
      setPadding(sidePadding, 0, sidePadding, 0)
    }
    tv_view_all_button = findViewById<AppCompatTextView>(R.id.tv_view_all_button).apply {
      setOnClickListener {
        // Acts only when a ranking exists at the current page and has a category with a non-null
        // id. The title falls back to TitleDefaults when displayName is null. For id "12" the url
        // is "categories/12/goods?sort=score-desc".
        rankings.getOrNull(sbvp_contents.currentItem)?.let {
          it.category?.let {
            val id = it.id
            val name = it.displayName
            if (id != null) {
              val title = name ?: TitleDefaults.defaultTitle()
              if (enableTrackingEvent) {
                EventBus.instance.post(GoodsClickEvent(categoryId = id, type = "Category"))
              }
              val url = String.format("categories/%s/goods?sort=score-desc", id)
              ProductsActivity.launch(context, title, url)
            }
          }
        }
      }
    }

    // Keeps the button label in step with the selected page.
    sbvp_contents.onPageSelected {
      tv_view_all_button.text = productsViewAllLabel
    }
    findViewById<AppCompatImageView>(R.id.iv_information).setOnClickListener {
      WebViewActivity.launch(context, "http://blog.example/221622734315")
    }
  }

  /**
   * Gives the fixed label while there are no rankings; otherwise it puts the current page's
   * categoryName in front of that same text.
   */
  private val productsViewAllLabel: String
    get() {
      return if (rankings.isEmpty()) {
        "상품 모두 보기"
      } else {
        "${rankings[sbvp_contents.currentItem].categoryName} 상품 모두 보기"
      }
    }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Posts again on every attach while tracking is enabled, so a detach followed by a reattach
    // yields a second impression.
    if (enableTrackingEvent) {
      EventBus.instance.post(ViewImpressionEvent())
    }
  }

  @SuppressLint("SetTextI18n")
  fun setRankings(rankings: List<GoodsRankings>) {
    // An empty list is ignored, so the pages from the previous call stay on screen.
    if (rankings.isEmpty()) return
    this.rankings = rankings

    // Adapter, tabs and first label are set up on the first non-empty call only. Later calls
    // replace the list the adapter reads through this view and refresh the adapter and label.
    if (sbvp_contents.adapter == null) {
      sbvp_contents.adapter = RankingPagerAdapter()
      findViewById<ComponentTabLayout>(R.id.categoryTabLayout).setupWithViewPager(sbvp_contents)
      tv_view_all_button.text = productsViewAllLabel
    } else {
      sbvp_contents.adapter?.notifyDataSetChanged()
      tv_view_all_button.text = productsViewAllLabel
    }
  }

  @SuppressLint("SetTextI18n")
  fun addOnPageSelectedListener(onPageSelected: (Int) -> Unit) {
    sbvp_contents.onPageSelected {
      onPageSelected(it)
    }
  }

  /**
   * Reads the outer rankings field on each call, so replacing that field and notifying is enough
   * to change the pages.
   */
  inner class RankingPagerAdapter : PagerAdapter() {

    private val itemSpacing = context.dip(16)

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
      return view == `object`
    }

    override fun getCount(): Int {
      return rankings.size
    }

    override fun getPageTitle(position: Int): String? {
      return rankings[position].categoryName
    }

    // Pages built from an earlier list are rebuilt when setRankings notifies a change.
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    /**
     * Inflates without a parent and adds the page to the container itself. The returned view is
     * also the key that isViewFromObject matches and destroyItem removes.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): View {
      val view = LayoutInflater.from(context)
          .inflate(R.layout.item_category_ranking_products, null, false)

      val productRankings = view.findViewById<RecyclerView>(R.id.productList)
      // Each page's list adapter keeps the data list of its ranking as it was when the page was
      // created.
      productRankings.adapter = ProductListAdapter(rankings[position].data)
      productRankings.addItemDecoration(SpacingItemDecoration(itemSpacing))

      container.addView(view)

      return view
    }

    inner class ProductListAdapter(private val items: List<GoodsRank>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(parent)
      }

      override fun getItemCount() = items.size

      override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows whose goods is null are not bound and are hidden.
        holder.itemView.visibility = if (items[position].goods != null) View.VISIBLE else View.INVISIBLE
        items[position].goods?.let {
          (holder.itemView as StoreHomeTrendingProductItemView).bind(it, "store_home")
        }
      }

      /**
       * The tracking flag is copied when the row is created, so later changes to
       * enableTrackingEvent do not reach rows that already exist.
       */
      inner class ProductViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(StoreHomeTrendingProductItemView(parent.context).apply {
        enableTrackingClickRankEvent = this@StoreHomeProductRankingsView.enableTrackingEvent
      })
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
      (`object` as? View)?.let {
        container.removeView(it)
      }
    }
  }

  /**
   * Puts bottomSpacing below every row, the last row included. The pager adapter passes 16dp.
   */
  inner class SpacingItemDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
      outRect.set(0, 0, 0, bottomSpacing)
    }
  }
}
