/*
 * Shows a horizontally paged banner carousel with a page indicator, a timed auto-scroll and an
 * overlay whose alpha follows an outside scroll stream. setBanners installs the adapter, binds the
 * indicator to the banner images and subscribes to that stream. Auto-scroll runs only while the
 * view is attached and its window visible: the attach, detach and window-visibility callbacks
 * start and stop one shared interval subscription, gated by the attached flag. Each scroll applies
 * parallax to the current banner, and each indicator change posts an impression event for the
 * banner at the indicator's position.
 */
package com.tortefen.android.feature.shop.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.util.view.screenWidth
import com.tortefen.android.tracking.BannerImpressionEvent
import com.tortefen.android.model.shop.home.banner.BannerPayload
import app.event.bus.EventBus
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.dip

class StoreHomeBannersView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Integer math on the screen width: a 1080 px width gives 1080 * 4 / 3 = 1440 px.
     */
    private val bannerHeight: Int = screenWidth() * 4 / 3

    /**
     * Holds the auto-scroll subscription; startAutoScroll keeps it while it is not disposed, so
     * repeated starts do not add a second timer.
     */
    private var autoScrollDisposable: Disposable? = null
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; both startAutoScroll and
     * stopAutoScroll do nothing while it is false.
     */
    private var attached: Boolean = false

    private lateinit var bannerRecyclerView: StoreBaseRecyclerView
    private lateinit var indicatorView: StoreHomeBannerIndicatorView
    private lateinit var alphaOverlay: AppCompatImageView

    init {
        View.inflate(context, R.layout.view_store_home_banner, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        bannerRecyclerView = findViewById(ViewIds.rv_banners)
        indicatorView = findViewById(ViewIds.shbiv_indicator)
        alphaOverlay = findViewById(ViewIds.iv_alpha_fg)

        // The snap helper makes each fling settle on a single banner instead of stopping between
        // two.
        PagerSnapHelper().attachToRecyclerView(bannerRecyclerView)
        bannerRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // No parallax work while no banners are bound.
                val itemCount = bannerRecyclerView.adapter?.itemCount ?: 0
                if (itemCount == 0) {
                    return
                }

                // Only the view at the indicator's current position gets parallax; nothing happens
                // when that position is not laid out or its view is not a StoreHomeBannerItemView.
                bannerRecyclerView.layoutManager?.findViewByPosition(indicatorView.currentPosition)
                        .let { it as? StoreHomeBannerItemView }
                        ?.applyParallax(0.7F)
            }
        })

        // Each indicator change reports the newly current banner as an impression.
        indicatorView.onIndicatorChanged = { trackCurrentBanner() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        // Stops before clearing the flag, because stopAutoScroll returns early once attached is
        // false.
        stopAutoScroll()
        attached = false
        super.onDetachedFromWindow()
    }

    /**
     * A hidden window stops the timer and a visible one restarts it; startAutoScroll still refuses
     * to run before attach.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            startAutoScroll()
        } else {
            stopAutoScroll()
        }
    }

    /**
     * Setup happens only while no adapter is set; once one exists, later calls change nothing.
     */
    fun setBanners(banners: List<BannerPayload>, bannerScrollEvent: PublishSubject<Int>) {
        if (bannerRecyclerView.adapter == null) {
            val adapter = BannerAdapter()
            adapter.banners = banners
            bannerRecyclerView.adapter = adapter

            indicatorView.bindBanners(bannerRecyclerView, banners.map { it.imageUrl })

            // Overlay alpha from the scroll value: with bannerHeight 1440 and dip(116) = 348 px at
            // density 3, minHeight is 864 and distanceToHide 516, so a scroll of 348 or less gives
            // alpha 1, 606 gives 0.5 and 864 or more gives 0.
            bannerScrollEvent.subscribe {
                val minHeight = bannerHeight * 0.6F
                val distanceToHide = minHeight - context.dip(116)
                val ratio = ((minHeight - it) / distanceToHide)
                when {
                    ratio < 0F -> alphaOverlay.alpha = 0F
                    ratio in 0F..1F -> alphaOverlay.alpha = ratio
                    else -> alphaOverlay.alpha = 1F
                }
            }
        }
    }

    /**
     * Disposes the timer but keeps the reference, so startAutoScroll sees isDisposed and builds a
     * new one.
     */
    fun stopAutoScroll() {
        if (!attached) {
            return
        }
        autoScrollDisposable?.dispose()
    }

    /**
     * Posts nothing when the adapter is not a BannerAdapter or the indicator position lies outside
     * the banner list.
     */
    fun trackCurrentBanner() {
        (bannerRecyclerView.adapter as? BannerAdapter)
                ?.banners
                ?.getOrNull(indicatorView.currentPosition)
                ?.let { EventBus.getDefault().post(BannerImpressionEvent(it.id, "store_home")) }
    }

    fun startAutoScroll() {
        if (!attached) {
            return
        }

        // A live subscription means the timer already runs, so attach and visibility both calling
        // this do not stack timers.
        if (autoScrollDisposable != null &&
                autoScrollDisposable?.isDisposed == false) {
            return
        }

        // Ticks every 3 seconds; onBackpressureDrop discards ticks that have not been handled yet,
        // and observeOn delivers them on the main thread because scrolling touches views.
        autoScrollDisposable = Flowable.interval(3, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { it.printStackTrace() }, onNext = this::scrollToNextBanner)
    }

    /**
     * Advances one banner and wraps: with 4 banners, position 3 goes to 0. Does nothing while the
     * list is empty.
     */
    private fun scrollToNextBanner(tick: Long) {
        val itemCount = (bannerRecyclerView.adapter?.itemCount ?: 0)
        if (itemCount == 0) {
            return
        }

        bannerRecyclerView.layoutManager
                ?.smoothScrollToPosition(
                        bannerRecyclerView,
                        null,
                        if (indicatorView.currentPosition + 1 != itemCount) indicatorView.currentPosition + 1 else 0
                )
    }

    /**
     * Single view type: every holder wraps a StoreHomeBannerItemView, which makes the cast in
     * onBindViewHolder hold.
     */
    private inner class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var banners: List<BannerPayload> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            return BannerViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return banners.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as StoreHomeBannerItemView).bind(banners[position])
        }


        inner class BannerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(StoreHomeBannerItemView(parent.context))
    }
}
