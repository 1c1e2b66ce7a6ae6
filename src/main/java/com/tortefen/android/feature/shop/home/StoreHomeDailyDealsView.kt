/*
 * Shows up to three daily deals in a horizontal, snapping carousel with a countdown to the deals'
 * end time, and reports what the user sees through EventBus tracking events. Once attached, the
 * view follows screen, reload and countdown events from kore, and tells kore when the countdown
 * ends. showDeals arranges the deals, positions the list and installs the adapter, decoration and
 * scroll listener. The scroll listener and the spacing decoration both read the view's private
 * snap helper, widths and selected position. kore and imageLoader must be set before the view is
 * attached or any item is created.
 */
package com.tortefen.android.feature.shop.home

import app.event.bus.EventBus
import android.content.Context
import android.graphics.Rect
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.feature.shared.BaseViewHolder
import com.tortefen.android.feature.shared.image.ImageLoader
import com.tortefen.android.util.extension.PriceFormatter
import com.tortefen.android.util.extension.TimeFormatter
import com.tortefen.android.util.extension.ViewUtils
import com.tortefen.android.tracking.DailyDealsShownEvent
import com.tortefen.android.tracking.DailyDealGoodsShownEvent
import com.tortefen.android.tracking.DailyDealsSwipedEvent
import com.tortefen.network.model.shop.DailyDeals
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.content.GoodsStatus
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.dip

class StoreHomeDailyDealsView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var dailyDeals: DailyDeals? = null
    private var disposable: Disposable? = null
    private var countDownTimer: CountDownTimer? = null
    private var scrollListener: SnapScrollListener? = null

    private val screenWidth = ViewUtils.getScreenWidth(this)
    private val spacing = context.dip(5)
    /**
     * Each card is 60% of the screen width less two spacings: on a 1080 px screen with spacing 15
     * px, (1080 - 30) * 6 = 6300, times 0.1 gives 630 px.
     */
    private val itemSpacing = ((screenWidth - spacing * 2) * 6 * 0.1).toInt()
    /**
     * Outer padding that lets the first and last cards sit centred: (1080 - 630) / 2 = 225 px in
     * the same example.
     */
    private val edgePadding = (screenWidth - itemSpacing) / 2

    /**
     * Starts at -1 so the first settled position always counts as a change.
     */
    private var selectedPosition = -1
    private val dealsRecyclerView: StoreBaseRecyclerView
    private val timeView: AppCompatTextView
    private val loadingBar: ProgressBar
    private val snapHelper = PagerSnapHelper()

    /**
     * Used as soon as the view is attached and again when the countdown ends, so it must be
     * assigned before then.
     */
    lateinit var kore: StoreHomeDailyDealsKore
    lateinit var imageLoader: ImageLoader

    init {
        View.inflate(context, R.layout.view_store_home_daily_deals, this)
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = context.dip(30) }
        findViewById<AppCompatTextView>(ViewIds.tv_title)
        dealsRecyclerView = findViewById(ViewIds.sbrv_deals)
        timeView = findViewById(ViewIds.tv_time)
        loadingBar = findViewById(ViewIds.pb_loading_indicator)
        // The snap helper makes each fling settle on a single card. The scroll listener reads it
        // to find which card is shown.
        snapHelper.attachToRecyclerView(dealsRecyclerView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new subscription is made on every attach and disposed on detach, so events are only
        // handled while the view is on screen.
        disposable = kore.subscribe {
            when (it.type) {
                StoreHomeDailyDealsKore.ViewType.START_SCREEN        -> if (isAttachedToWindow) resetTimer()
                StoreHomeDailyDealsKore.ViewType.PAUSE_SCREEN        -> countDownTimer?.cancel()
                StoreHomeDailyDealsKore.ViewType.RELOADING_DAILY_DEALS    -> loadingBar.visibility = View.VISIBLE
                StoreHomeDailyDealsKore.ViewType.RELOAD_DAILY_DEALS_FAIL  -> loadingBar.visibility = View.GONE
                StoreHomeDailyDealsKore.ViewType.RELOAD_DAILY_DEALS_COMPLETE -> {
                    it.payloads.find { it is DailyDeals }?.let {
                        if (it is DailyDeals) {
                            // Clearing the adapter makes showDeals rebuild the list, because
                            // showDeals only builds the list when no adapter is set.
                            dealsRecyclerView.adapter = null
                            showDeals(it)
                            resetTimer()
                        }
                    }
                    // Hidden whether or not the payloads held any deals.
                    loadingBar.visibility = View.GONE
                }
            }
        }

        // Restarts the countdown from the current deals, and the shown event is posted again on
        // every attach.
        resetTimer()
        EventBus.getInstance().post(DailyDealsShownEvent())
    }


    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * Cancels any running timer first, so only one countdown updates the text and dispatches its
     * finish.
     */
    private fun resetTimer() {
        countDownTimer?.cancel()
        countDownTimer = createCountDownTimer()
        countDownTimer?.start()
    }

    fun showDeals(dailyDeals: DailyDeals) {
        this.dailyDeals = dailyDeals
        if (dealsRecyclerView.adapter == null) {
            // The deals are reordered so the preferred deal sits at index 1. That middle deal is
            // the first one reported as shown.
            val deals = arrange(dailyDeals.data)
            deals.getOrNull(1)?.let { EventBus.getInstance().post(DailyDealGoodsShownEvent(it.id)) }
            dealsRecyclerView.layoutManager = LinearLayoutManager(dealsRecyclerView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
                // For three deals this scrolls to index 1. spacing + itemSpacing / 3 equals
                // edgePadding apart from integer rounding (15 + 210 = 225), so it matches the
                // padding given to the first card.
                scrollToPositionWithOffset(deals.size / 2, spacing + (itemSpacing / 3)) // around center
            }
            // The decoration is only added when none is present, so reloads that rebuild the
            // adapter don't stack offsets.
            if (dealsRecyclerView.itemDecorationCount == 0) {
                dealsRecyclerView.addItemDecoration(SpacingDecoration())
            }
            dealsRecyclerView.adapter = DealsAdapter().apply { items = deals }
        }
        // The old listener is removed so that each settle posts its events only once.
        scrollListener?.let { dealsRecyclerView.removeOnScrollListener(it) }
        scrollListener = SnapScrollListener(dealsRecyclerView, this, dailyDeals).also { dealsRecyclerView.addOnScrollListener(it) }
    }


    class SnapScrollListener(
            private val dealsRecyclerView: StoreBaseRecyclerView,
            private val owner: StoreHomeDailyDealsView,
            deals: DailyDeals
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only a scroll that has come to rest is counted. Positions passed during a drag or
            // fling are ignored.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                dealsRecyclerView.layoutManager?.let { layoutManager ->
                    owner.snapHelper.findSnapView(layoutManager)?.run {
                        val position = layoutManager.getPosition(this)
                        if (position != owner.selectedPosition) {
                            owner.selectedPosition = position
                            EventBus.getInstance().post(DailyDealsSwipedEvent())
                            val adapter = dealsRecyclerView.adapter as DealsAdapter
                            adapter.items.get(position).id?.let {
                                EventBus.getInstance().post(DailyDealGoodsShownEvent(it))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The first card gets edgePadding on its left and the last card gets it on its right, so
     * either end can be centred. Every other side gets spacing.
     */
    inner class SpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemCount = parent.adapter?.itemCount ?: 0
            val position = parent.getChildAdapterPosition(view)
            val lastPosition = itemCount - 1

            // With a single card, position 0 matches first, so it gets edgePadding on the left and
            // spacing on the right.
            when (position) {
                0 -> outRect.set(edgePadding, 0, spacing, 0)  // first
                lastPosition -> outRect.set(spacing, 0, edgePadding, 0)  // last
                else -> outRect.set(spacing, 0, spacing, 0)
            }
        }
    }

    private fun createCountDownTimer(): CountDownTimer {
        // Read from whatever deals were last passed to showDeals. With none, the fallback below
        // applies.
        val endedAtMillis = PriceFormatter.toMillis(dailyDeals?.endedAt)
        val now = System.currentTimeMillis()
        // a missing or already passed end time falls back to a 3-second countdown
        val endedAt = if (endedAtMillis <= 0 || endedAtMillis <= now) now + 3000 else endedAtMillis
        // The countdown ticks once a second. For an end time 90 s away, onTick shows about 90 s,
        // then 89 s, and so on, and onFinish fires after 90 s. With the 3 s fallback, kore is told
        // the countdown finished shortly after.
        return object : CountDownTimer(endedAt - now, 1000L) {
            override fun onFinish() {
                kore.dispatch(StoreHomeDailyDealsKore.Action.COUNT_DOWN_FINISHED)
            }

            override fun onTick(millisUntilFinished: Long) {
                timeView.text = TimeFormatter.format(millisUntilFinished)
            }
        }
    }

    private fun arrange(deals: List<GoodsOverviewContent>): List<GoodsOverviewContent> {
        // compareValues orders false before true, so deals that are not temporarily sold out come
        // first. The sort is stable, so equal deals keep their order.
        val dealsSortedBySoldOut = deals.sortedWith(SoldOutComparator())
        // the first deal after sorting goes in the middle
        return listOfNotNull(dealsSortedBySoldOut.getOrNull(1), dealsSortedBySoldOut.getOrNull(0), dealsSortedBySoldOut.getOrNull(2))
    }

    class SoldOutComparator : Comparator<GoodsOverviewContent> {
        override fun compare(o1: GoodsOverviewContent, o2: GoodsOverviewContent) =
                compareValues(GoodsStatus.isTemporarilySoldOut(o1.status), GoodsStatus.isTemporarilySoldOut(o2.status))
    }

    inner class DealsAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<BaseViewHolder<GoodsOverviewContent>>() {

        var items: List<GoodsOverviewContent> = emptyList()
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DealViewHolder(parent)
        override fun onBindViewHolder(holder: BaseViewHolder<GoodsOverviewContent>, position: Int) {
            // Because itemCount equals items.size, position is already in range and i equals
            // position.
            val i = position % items.size
            items.getOrNull(i)?.let { holder.bind(it) }
        }

        /**
         * Every card is itemSpacing wide and shares the outer view's imageLoader, so imageLoader
         * must be set before the first card is created.
         */
        inner class DealViewHolder(parent: ViewGroup) : BaseViewHolder<GoodsOverviewContent>(StoreHomeDailyDealItemView(parent.context, itemWidth = itemSpacing).apply {
            imageLoader = this@StoreHomeDailyDealsView.imageLoader
        }) {

            override fun bind(item: GoodsOverviewContent) {
                (itemView as StoreHomeDailyDealItemView).bind(item)
            }
        }
    }

    companion object
}
