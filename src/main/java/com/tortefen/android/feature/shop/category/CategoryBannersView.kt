/*
 * A horizontal banner carousel that snaps one page at a time and drives a circle indicator. The
 * init block inflates the layout, sets up the layout manager, snap helper and indicator, and adds
 * a scroll listener. When scrolling comes to rest, that listener moves the indicator and posts an
 * impression event for the banner shown. setBanners installs the adapter only on its first call.
 * Each view holder keeps the banner's destination in its view tag, and its click listener reads
 * that tag to navigate, then posts click and analytics events. categoryName, categoryId and
 * imageLoader are lateinit and must be assigned before binding, scrolling or clicking reaches
 * them.
 */
package com.tortefen.android.feature.shop.category

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.feature.shared.BaseViewHolder
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.android.feature.shared.components.CircleRecyclerViewIndicator
import com.tortefen.android.feature.shop.home.StoreBaseRecyclerView
import com.tortefen.android.logging.BannerClickEvent
import com.tortefen.android.logging.BannerImpressionEvent
import com.tortefen.android.analytics.client.tracking.event.AnalyticsEvent
import com.tortefen.android.analytics.client.tracking.event.AnalyticsTracker
import com.tortefen.android.util.navigation.LinkNavigator
import com.tortefen.network.model.shop.banner.StoreBanner
import common.core.text.TitleDefaults
import app.event.bus.EventBus

class CategoryBannersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    private val indicator: CircleRecyclerViewIndicator
    private val bannerRecyclerView: StoreBaseRecyclerView
    lateinit var categoryName: String
    lateinit var categoryId: String
    lateinit var imageLoader: ImageLoader
    init {
        ConstraintLayout.inflate(context, R.layout.item_category_banners, this)
        indicator = findViewById(ViewIds.crvi_indicator)

        bannerRecyclerView = findViewById<StoreBaseRecyclerView>(ViewIds.sbrv_banners).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        // The snap helper lets a fling settle on exactly one banner, so the first visible position
        // at rest is the page being shown.
        PagerSnapHelper().attachToRecyclerView(bannerRecyclerView)

        indicator.setRecyclerView(bannerRecyclerView)
        indicator.gravity = Gravity.START
        indicator.currentPosition = 0
        bannerRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // LinearLayoutManager returns NO_POSITION (-1) when nothing is visible;
                    // getOrNull in trackBannerImpression then yields null and no event is posted.
                    val position = (bannerRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    indicator.currentPosition = position
                    // Impressions are posted only when a scroll settles, so nothing is posted for
                    // the first banner until the list has been scrolled.
                    trackBannerImpression(position)
                }
            }
        })

        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    }

    private fun trackBannerImpression(position: Int){
        // Returns silently when no adapter has been installed yet.
        val adapter = (bannerRecyclerView.adapter as? BannerAdapter)?: return
        val banner = adapter.banners?.getOrNull(position) ?: return
        // For a categoryName of "shoes" the label is "store_category.shoes".
        EventBus.getInstance().post(BannerImpressionEvent(banner.id, "store_category.${categoryName}"))
    }

    fun setBanners(banners: List<StoreBanner>){
        // Only the first list takes effect; later calls leave the existing adapter and its banners
        // unchanged.
        if (bannerRecyclerView.adapter == null) {
            bannerRecyclerView.adapter = BannerAdapter().apply { this.banners = banners }
        }
    }

    inner class BannerAdapter: RecyclerView.Adapter<BaseViewHolder<StoreBanner>>() {
        var banners: List<StoreBanner> = emptyList()
        override fun getItemCount(): Int {
            return banners.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder
                = BannerViewHolder(parent)

        override fun onBindViewHolder(holder: BaseViewHolder<StoreBanner>, position: Int) {
            holder.bind(banners[position])
        }

        /**
         * Each holder builds its own image view, filling the parent and centered without scaling,
         * instead of inflating a layout.
         */
        inner class BannerViewHolder(parent: ViewGroup)
            : BaseViewHolder<StoreBanner>(AppCompatImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER; layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }) {

            // Overwritten on every bind, so clicks always report the banner currently bound to
            // this recycled holder.
            var bannerId: String = TitleDefaults.defaultValue()
                private set

            init {
                itemView.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View) {
                        // The tag is written in bind; a missing, non-String or blank tag skips
                        // navigation, but the events below still run.
                        val destination = (v.tag as? String)?.takeIf { it.isNotBlank() }
                        destination?.let { LinkNavigator.navigate(this@CategoryBannersView.context, it) }
                        // The click event depends on categoryId and the analytics event depends on
                        // bannerId; neither depends on navigation.
                        if(categoryId.isNotBlank()) EventBus.getInstance().post(BannerClickEvent(bannerId, "store_category.${categoryName}"))
                        if (bannerId.isNotBlank()) {
                            AnalyticsTracker.track(AnalyticsEvent(AnalyticsEvent.ClickEventType.ClickCategoryBanner, bannerId))
                        }
                    }
                })
            }
            override fun bind(item: StoreBanner) {
                val imageView = itemView as AppCompatImageView
                val imageUrl = item.imageUrl
                // A null id falls back to the same default that the field starts with.
                bannerId = item.id ?: TitleDefaults.defaultValue()
                // A null or blank URL shows a gray placeholder instead of calling the image
                // loader.
                if (imageUrl == null || imageUrl.isBlank()){
                    imageView.setImageResource(R.drawable.rect_gray50)
                } else {
                    imageLoader.load(imageUrl, imageView)
                }
                // Rebinding replaces the tag, so a recycled holder navigates to its current
                // banner's destination.
                itemView.tag = item.destination
            }
        }
    }
}
