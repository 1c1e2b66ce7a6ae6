/*
 * A full-screen, two-column grid of products loaded from a landing URL through ProductsStore.
 * start packs the title, landing URL, tracking screen name and gateway flag into the intent.
 * onCreate reads them back, sets up the store, grid and toolbar, subscribes to the store's view
 * data and then dispatches the first LoadProducts. Each emitted state toggles the progress bar,
 * retry view and list. The first success creates the adapter and an endless-scroll listener that
 * dispatches LoadMoreProducts, and later pages replace the adapter's items. The subscription is
 * disposed in onDestroy, and the enter and exit animations are both turned off.
 */
package com.tortefen.android.feature.shop.shared

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tracking.TrackerHolder
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.android.R
import com.tortefen.android.analytics2.VisitProductList
import com.tortefen.android.binding.ActivityProductsBinding
import com.tortefen.android.cart.AppResources
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.shared.MapViewModelFactory
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.getScreenWidth
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.ui.widgets.RetryGuideView
import com.tortefen.ui.widgets.showToast
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ProductsActivity : BaseDiActivity() {

  companion object {
    private const val EXTRA_STRING_TITLE = "EXTRA_STRING_TITLE"
    private const val EXTRA_STRING_LANDING_URL = "EXTRA_STRING_LANDING_URL"
    private const val EXTRA_STRING_TRACKING_SCREEN_NAME = "EXTRA_STRING_TRACKING_SCREEN_NAME"
    private const val EXTRA_BOOLEAN_USE_SHOP_GATEWAY = "EXTRA_BOOLEAN_USE_SHOP_GATEWAY"

    /**
     * useShopGateway is copied onto the store in onCreate, before any load is dispatched.
     */
    fun start(context: Context, title: String, landingUrl: String, trackingScreenName: String, useShopGateway: Boolean) {
      val intent = Intent(context, ProductsActivity::class.java).apply {
        putExtra(EXTRA_STRING_TITLE, title)
        putExtra(EXTRA_STRING_LANDING_URL, landingUrl)
        putExtra(EXTRA_STRING_TRACKING_SCREEN_NAME, trackingScreenName)
        putExtra(EXTRA_BOOLEAN_USE_SHOP_GATEWAY, useShopGateway)
      }
      ContextCompat.startActivity(context, intent, null)
    }
  }

  /**
   * Assigned only when a landing URL is present; the early-exit path in onCreate leaves it
   * uninitialised.
   */
  lateinit var kore: ProductsStore
  private lateinit var productList: RecyclerView
  private lateinit var progressBar: ProgressBar
  private lateinit var retryView: RetryGuideView
  private var disposable: Disposable? = null

  @Inject
  lateinit var koreFactory: MapViewModelFactory

  @Inject
  lateinit var imageManager: AppResources
  private val binding by lazy { ActivityProductsBinding.inflate(layoutInflater) }

  /**
   * Clearing the transition here removes the exit animation for every close, including the early
   * exit in onCreate.
   */
  override fun finish() {
    super.finish()
    overridePendingTransition(0, 0)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Without a landing URL there is nothing to load, so the activity closes right after super.onCreate
    // and before any view or store is set up.
    val landingUrl = intent.getStringExtra(EXTRA_STRING_LANDING_URL)
    if (landingUrl.isNullOrBlank()) {
      super.onCreate(savedInstanceState)
      finish()
      return
    }

    super.onCreate(savedInstanceState)
    overridePendingTransition(0, 0)

    // The gateway flag is set on the store every time onCreate runs, before the first dispatch.
    kore = ViewModelProvider(this, koreFactory).get(ProductsStore::class.java).apply {
      useShopGateway = intent.getBooleanExtra(EXTRA_BOOLEAN_USE_SHOP_GATEWAY, false)
    }

    setContentView(binding.root)

    productList = binding.rvProducts.apply {
      layoutManager = GridLayoutManager(context, 2)
      addItemDecoration(SpacingDecoration())
    }

    progressBar = binding.pbProgress
    retryView = binding.rgvRetry

    binding.toolbar.setNavigationOnClickListener { finish() }

    // A missing title extra falls back to a fixed default title.
    binding.toolbar.title = intent.getStringExtra(EXTRA_STRING_TITLE) ?: "모두 보기"

    // A retry repeats the first-page load with the same landing URL.
    retryView.onRetry = {
      kore.dispatch(ProductsStore.Action.LoadProducts(landingUrl))
    }

    disposable = kore.subscribeViewData {
      when (it.state) {
        // The loading state only shows the spinner; it leaves the retry view and list as they
        // were.
        ProductsStore.LoadState.LOADING_PRODUCTS -> {
          progressBar.visibility = View.VISIBLE
        }
        ProductsStore.LoadState.LOADED_PRODUCTS_FAILED -> {
          progressBar.visibility = View.GONE
          retryView.visibility = View.VISIBLE
          productList.visibility = View.GONE
        }
        ProductsStore.LoadState.LOADED_PRODUCTS -> {
          progressBar.visibility = View.GONE
          retryView.visibility = View.GONE
          productList.visibility = View.VISIBLE

          // Each LOADED_PRODUCTS state installs a new adapter holding it.products. screenName is
          // set inside apply, before any view holder can be created, because ProductViewHolder
          // reads that lateinit.
          productList.adapter = ProductAdapter().apply {
            screenName = intent.getStringExtra(EXTRA_STRING_TRACKING_SCREEN_NAME) ?: "product_list"
            items = it.products
          }

          // The store decides which page LoadMoreProducts fetches; the activity only signals that
          // the scroll has reached the end.
          productList.addOnScrollListener(object : EndlessScrollListener() {
            override fun onLoadMore() {
              kore.dispatch(ProductsStore.Action.LoadMoreProducts)
            }
          })
        }
        // A failed later page keeps the current list on screen and only shows a toast.
        ProductsStore.LoadState.LOADED_MORE_PRODUCTS_FAILED -> {
          showToast(R.string.failed)
        }
        ProductsStore.LoadState.LOADED_MORE_PRODUCTS -> {
          progressBar.visibility = View.GONE

          (productList.adapter as? ProductAdapter)?.apply {
            items = it.products
          }
        }
        ProductsStore.LoadState.END_OF_PRODUCTS -> {
          progressBar.visibility = View.GONE
        }
        else -> {}
      }
    }

    // The first load is dispatched only after the subscription is in place.
    kore.dispatch(ProductsStore.Action.LoadProducts(landingUrl))
  }

  override fun onResume() {
    super.onResume()
    // The visit is tracked on every resume, so returning from a detail screen counts again.
    TrackerHolder.eventTracker.track(VisitProductList())
  }

  override fun onDestroy() {
    // The disposable is still null here if onCreate finished early.
    disposable?.dispose()
    disposable = null
    super.onDestroy()
  }

  private inner class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var screenName: String
    // Two columns: screen width minus both side paddings and the gap between columns
    private val itemWidth = (getScreenWidth() - (dipToPxInt(20) * 2 + dipToPxInt(5) * 1)) / 2
    /**
     * Every assignment redraws the whole list, not just the changed range.
     */
    var items = emptyList<GoodsOverviewContent>()
      set(value) {
        field = value
        notifyDataSetChanged()
      }

    override fun getItemCount(): Int {
      return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
      return ProductViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // getOrNull skips binding when the position is out of range.
      items.getOrNull(position)?.let {
        (holder.itemView as ProductColumnView).bind(it)
      }
    }

    /**
     * Every holder's view is a ProductColumnView, which the cast in onBindViewHolder relies on.
     * imageLoader is set here so the lateinit is ready before bind.
     */
    inner class ProductViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
      ProductColumnView(parent.context, width = itemWidth).apply {
        imageLoader = imageManager.sharedResources
        screenName = this@ProductAdapter.screenName
      }
    )
  }

  private inner class SpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      super.getItemOffsets(outRect, view, parent, state)

      val position = parent.getChildAdapterPosition(view)
      val layoutManager = parent.layoutManager as GridLayoutManager
      // With a span count of 2 and one span per item, the span index is 0 for the left column and
      // 1 for the right.
      val spanIndex: Int  = layoutManager.spanSizeLookup.getSpanIndex(position, 2)

      // The left column gets 5dp on its right side and the right column 5dp on its left side. Only
      // positions 0 and 1 get a 24dp top inset. For example, position 3 is in span 1, so it gets
      // left 5dp and top 0.
      outRect.set(
        if (spanIndex == 0) 0 else dipToPxInt(5), // left
        if (position >= 2) 0 else dipToPxInt(24), // top
        if (spanIndex == 0) dipToPxInt(5) else 0, // right
        0 // bottom
      )
    }
  }
}
