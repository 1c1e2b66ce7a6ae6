/*
 * Assembles a ranking section from a label row, a topic strip and a pager, and keeps the strip and
 * the pager in step. bindRanking finds the three children by id and pushes the title, topic names
 * and rankings into them. It also registers a single page listener that moves the topic strip to
 * match the current page. Topic selections travel the other way, through the event bus, while the
 * view is attached. A refresh analytics event is posted, and the pager reset, whenever new data is
 * bound or refreshIfOnScreen runs while the container lies inside the visible band.
 */
package com.tortefen.android.feature.feed.beauty.ranking

import analytics.event.tracking.hub.AnalyticsHub
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.tortefen.android.R
import com.tortefen.android.events.RankingRefreshEvent
import com.tortefen.android.feature.shared.bus.EventBus
import com.tortefen.android.feature.shared.bus.TopicSelectedEvent
import com.tortefen.common.util.dp
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.mapper.BeautyRankingListViewData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class BeautyRankingContainer: LinearLayout {

  /**
   * Captured by the create methods so the page listener and the bus subscriber can reach the
   * children without an id lookup.
   */
  private var topicScrollView: BeautyRankingTopicScrollView? = null
  private var viewPager: BeautyRankingViewPager? = null
  private var rankingData: BeautyRankingListViewData? = null
  /**
   * Holds the bus subscription. It is cleared on detach so it can be added again on the next
   * attach.
   */
  private val disposables = CompositeDisposable()
  /**
   * Stops a second page listener from stacking up when bindRanking later runs with different data.
   */
  private var pageListenerAdded = false

  private fun createViewPager(): View {
    val view = BeautyRankingViewPager(context)
    view.id = R.id.beautyRankingViewPagerId
    view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            view.dp(385)
    )
      .apply {
        topMargin = view.dp(16)
        view.clipToPadding = false
        view.overScrollMode = View.OVER_SCROLL_NEVER
        bottomMargin = view.dp(14)
        // The 32dp side padding, together with clipToPadding off, lets the neighbouring pages show
        // at each edge.
        view.setPadding(view.dp(32), 0, view.dp(32), 0)
      }
    viewPager = view
    return view
  }

  private fun createLabelView(): View {
    val view = BeautyRankingLabelView(context)
    view.id = R.id.beautyRankingLabelId
    view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            view.dp(48)
    )
      .apply {
        leftMargin = view.dp(16)
        rightMargin = view.dp(16)
      }
    return view
  }

  private fun createTopicScrollView(): View {
    val view = BeautyRankingTopicScrollView(context)
    view.id = R.id.beautyRankingTopicScrollId
    view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
    )
    topicScrollView = view
    return view
  }

  // Visible when the top or bottom edge lies between the threshold and the screen height.
  private fun isOnScreen(): Boolean {
    // The band starts at twice 48dp. For example, at 3x density the threshold is 288px, so on a
    // 2000px-tall screen an edge must fall between 288 and 2000 to count.
    val threshold = dp(48) * 2
    val screenHeight = ScreenUtils.DisplayHelper.getScreenHeight(context)
    val location = IntArray(2)
    getLocationOnScreen(location)
    // getLocationOnScreen fills x then y, so index 1 is the top edge in screen pixels.
    return location.getOrNull(1)?.let { top ->
      val bottom = top + height
      (threshold <= top && screenHeight >= top)
              || (threshold <= bottom && screenHeight >= bottom)
    } ?: false
  }

  private fun subscribeToUpdates() {
    // Subscribes only when nothing is held, so repeated attaches without a detach do not add a
    // second subscriber.
    if(disposables.size() == 0) {
      disposables.add(
              EventBus.listen(TopicSelectedEvent::class.java)
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe({ event ->
                        viewPager?.selectTopic(event.topic)
                      }, { it.printStackTrace() })
      )
    }
  }

  private fun postRefreshEvent() {
    AnalyticsHub.getInstance().post(RankingRefreshEvent())
  }

  private fun resetPager() = viewPager?.resetPage()

  fun bindRanking(data: BeautyRankingListViewData?) {
    // Null or empty ranking lists are ignored and the previous content stays. Data equal to the
    // current binding is also skipped, so rebinding the same list does no work.
    if((data?.ranking?.size ?: 0) != 0) {
      if(rankingData != data) {
        rankingData = data
        val labelView = findViewById<BeautyRankingLabelView>(R.id.beautyRankingLabelId)
        labelView.bindTitle(data?.title, data?.termsOfRankingUrl)

        val topicScrollView = findViewById<BeautyRankingTopicScrollView>(R.id.beautyRankingTopicScrollId)
        // Null topics become empty strings, so the strip gets exactly one entry per ranking, in
        // the same order as the pager pages.
        topicScrollView.setTopics(data?.ranking?.map { rankingViewData ->
          rankingViewData.topic ?: ""
        })

        val viewPager = findViewById<BeautyRankingViewPager>(R.id.beautyRankingViewPagerId)
        viewPager.setRankings(data?.ranking)
        if(!pageListenerAdded) {
        pageListenerAdded = true
        viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
          override fun onPageScrollStateChanged(state: Int) = Unit

          override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

          // Each page change converts the page through getScrollPosition before selecting the
          // topic, falling back to 0 if the pager field is unset. It then resets the pager.
          override fun onPageSelected(position: Int) {
            this@BeautyRankingContainer.topicScrollView?.selectPosition(
                    this@BeautyRankingContainer.viewPager?.getScrollPosition(position) ?: 0
            )
            resetPager()
          }
        })
        }

        // New data triggers the refresh event and pager reset only if the container is currently
        // in the visible band.
        refreshIfOnScreen()
      }
    }
  }

  fun refreshIfOnScreen() {
    if(isOnScreen()) {
      postRefreshEvent()
      resetPager()
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    subscribeToUpdates()
  }

  override fun onDetachedFromWindow() {
    // clear rather than dispose keeps the CompositeDisposable usable, so subscribeToUpdates can
    // add to it again after a reattach.
    disposables.clear()
    super.onDetachedFromWindow()
  }

  constructor(context: Context): super(context) {
    setBackgroundRes(R.drawable.ranking_component_bg)
    orientation = VERTICAL
    // The order of addView sets the vertical order: label, then topic strip, then pager.
    addView(createLabelView())
    addView(createTopicScrollView())
    addView(createViewPager())
  }

  constructor(
          context: Context,
          attrs: AttributeSet,
          defStyles: Int
  ): super(context, attrs, defStyles) {
    setBackgroundRes(R.drawable.ranking_component_bg)
    orientation = VERTICAL
    addView(createLabelView())
    addView(createTopicScrollView())
    addView(createViewPager())
  }
}
