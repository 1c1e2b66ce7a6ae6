/*
 * Shows a horizontally paged strip of feed banners with a page indicator, and hides itself when
 * the list is empty. bindBanners swaps in a fresh inner pager adapter only when the list's
 * contents change. The adapter inflates one page per banner, filling the image, titles and button,
 * and gives each page a click that logs a visit and opens the banner's destination. A
 * page-selected listener, attached once per view, calls trackCurrentBanner to log a view event for
 * the banner now shown. The init block sets the pager height from the screen width.
 */
package com.tortefen.android.feature.feed.dailylook

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.VisitBanner
import com.tortefen.android.analytics2.ViewBanner
import com.tortefen.android.binding.DailyLookFeedBannerBinding as ViewDailylookFeedBannerBinding
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.addOnPageSelectedListener
import com.tortefen.common.util.getScreenWidth
import com.tortefen.common.util.setBackgroundColorRes
import com.tortefen.network.model.feed.banner.FeedBanner
import app.tracking.TrackerHolder

class FeedBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewDailylookFeedBannerBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * bindBanners may run many times, but the page-selected listener must be attached to the pager
     * only once, or each bind would add another tracking call per page change.
     */
    private var pageListenerAdded = false

    fun bindBanners(banners: List<FeedBanner>) {
        // An empty list hides the whole view with GONE, so it takes no space; the existing adapter
        // is left in place.
        if (banners.isEmpty()) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            val adapter = binding.bannerViewPager.adapter as? BannerPagerAdapter
            // List equality compares contents, so rebinding the same banners keeps the current
            // adapter and page; on the first bind the adapter is null, so any non-empty list makes
            // a new one.
            if (banners != adapter?.banners) {
                binding.bannerViewPager.adapter = BannerPagerAdapter().also { newAdapter -> newAdapter.banners = banners }

                // With a single banner the indicator is INVISIBLE and keeps its space; only with
                // two or more is it attached to the pager.
                binding.bannerIndicator.visibility = when {
                    banners.size <= 1 -> View.INVISIBLE
                    else -> {
                        binding.bannerIndicator.setViewPager(binding.bannerViewPager)
                        View.VISIBLE
                    }
                }

                this.visibility = View.VISIBLE

                if (!pageListenerAdded) {
                    pageListenerAdded = true
                    binding.bannerViewPager.addOnPageSelectedListener {
                        // Tracking errors are printed and swallowed so that a failed event does
                        // not break paging.
                        try {
                            trackCurrentBanner()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the banner under the pager's current page; a missing adapter, an out-of-range
     * position or a null or blank id skips tracking. Example: on page index 2 of three banners it
     * logs a view event with the third banner's id.
     */
    fun trackCurrentBanner() {
        val position = binding.bannerViewPager.currentItem
        val adapter = binding.bannerViewPager.adapter as? BannerPagerAdapter
        val bannerId = adapter?.banners?.getOrNull(position)?.id
        if (bannerId.isNullOrBlank()) {
            return
        }

        val map = HashMap<String, String>()
        try {
            map["Banner ID"] = bannerId
            TrackerHolder.eventTracker.track(ViewBanner(bannerId))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Null or blank destinations are ignored, so a click on such a banner only does its tracking.
     */
    private fun openBannerLink(url: String?) {
        if (!url.isNullOrBlank()) {
            IntentHelpers.openUrl(context, url, referrer = ScreenType.DAILYLOOK_FEED.screenName)
        }
    }

    /**
     * Inner so that its pages can call openBannerLink on the enclosing view; each page's view also
     * serves as the pager's key object.
     */
    inner class BannerPagerAdapter : PagerAdapter() {
        var banners = emptyList<FeedBanner>()

        override fun getCount(): Int {
            return banners.size
        }

        /**
         * Each page is freshly inflated, so visibility changes below start from the layout's
         * defaults; when no banner exists at the position, the view is returned without being
         * added to the container.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val v = LayoutInflater.from(container.context).inflate(R.layout.shoulder_item, null)
            banners.getOrNull(position)?.let { banner ->

                v.run {
                    requireViewById<View>(R.id.bannerContentLayout).run {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    // colorCode goes straight to Color.parseColor, which throws for strings it
                    // cannot parse.
                    if (!TextUtils.isEmpty(banner.colorCode)) {
                        setBackgroundColor(Color.parseColor(banner.colorCode))
                    }
                    tag = banner

                    requireViewById<AppCompatImageView>(R.id.banner).run {
                        // Loads a quarter-scale thumbnail first, then the resized image with a
                        // cross-fade; without a picture the image is INVISIBLE, so it keeps its
                        // space instead of collapsing.
                        visibility = if (banner.picture != null) {
                            Glide.with(context)
                                .load(banner.picture!!.getResizedRatioUrl(ImageSize.S_480.pixelSize))
                                .thumbnail(0.25f)
                                .centerCrop()
                                .placeholder(R.drawable.shape_placeholder_thumbnail_image_normal)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(this)
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                    }

                    // An empty main title hides the view; it is never set back to VISIBLE, which
                    // relies on the fresh inflation above.
                    requireViewById<TextView>(R.id.main_title).run {
                        if (!TextUtils.isEmpty(banner.mainTitle)) {
                            text = banner.mainTitle
                        } else {
                            visibility = View.GONE
                        }
                    }

                    requireViewById<TextView>(R.id.sub_title).run {
                        if (!TextUtils.isEmpty(banner.subTitle)) {
                            text = banner.subTitle
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }

                    requireViewById<TextView>(R.id.shoulder_button).run {
                        tag = this
                        if (!TextUtils.isEmpty(banner.buttonText)) {
                            text = banner.buttonText
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }

                    // The text layout gets a transparent background only when the image is
                    // visible; otherwise the layout's own background stays.
                    if (v.requireViewById<View>(R.id.banner).visibility == View.VISIBLE) {
                        requireViewById<View>(R.id.text_banner_layout).setBackgroundResource(R.color.transparent)
                    }

                    // The whole page is the click target; a visit event is logged only for a
                    // non-blank id, and the link is opened either way.
                    setOnClickListener {
                        banner.id?.takeIf { id -> id.isNotBlank() }?.let { bannerId ->
                            TrackerHolder.eventTracker.track(VisitBanner(bannerId))
                        }

                        openBannerLink(banner.destination)
                    }

                    container.addView(this)
                }
            }

            return v
        }

        /**
         * Removes the object that instantiateItem returned, which is the page view itself.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }
    }

    companion object {}

    /**
     * Runs after binding is set, because property initializers and init blocks execute in
     * declaration order and binding is declared above.
     */
    init {
        setBackgroundColorRes(R.color.white)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The pager height is the screen width divided by 4.7058825, truncated: a width of 1080
        // gives 229.
        binding.bannerViewPager.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            (getScreenWidth() / 4.7058825f).toInt()
        )
    }
}
